/*
 * Inflates the find-password layout by name. Its clicks are handled by what it inherits from
 * DWLoginView2, so it adds no listener of its own.
 */
package com.JW99593311.JWQJGamePlaza03.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Finding a lost password; back leaves it.
 */
public class DWFindPasswordView extends DWLoginView2 {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only Button views directly under the layout's root get this fragment as their click
		// listener.
		return inflateScreen(inflater, container, "dw_find_password_view");
	}
}
