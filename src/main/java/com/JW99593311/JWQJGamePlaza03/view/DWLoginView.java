package com.JW99593311.JWQJGamePlaza03.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.JW99593311.JWQJGamePlaza03.comm.DWResId;

/**
 * Account login: the user and password fields, and buttons that open registering, changing and
 * finding the password.
 */
public class DWLoginView extends DWLoginView2 {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflateScreen(inflater, container, "dw_login_view");
		// Fills the user and password fields that DWLoginView2 declares, so its handlers can read
		// what was typed here.
		m_editUser = view.findViewById(DWResId.getResId(getActivity(), "id", "dw_edit_user"));
		m_editPassword = view.findViewById(DWResId.getResId(getActivity(), "id", "dw_edit_password"));
		return view;
	}
}
