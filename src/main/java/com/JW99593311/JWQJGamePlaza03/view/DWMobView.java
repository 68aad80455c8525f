package com.JW99593311.JWQJGamePlaza03.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Phone login, shown on entry; its icons open registering, changing and finding the password.
 */
public class DWMobView extends DWLoginView2 {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This is the entry screen, and back's target from registering when the register flag is
		// 1.
		return inflateScreen(inflater, container, "dw_mob_view");
	}
}
