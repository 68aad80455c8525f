/*
 * Inflates the register layout. Where back leads depends on the register flag, as the login screen
 * tests show.
 */
package com.JW99593311.JWQJGamePlaza03.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Registering; back leaves it.
 */
public class DWRegisterView extends DWLoginView2 {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Buttons directly under the root get this fragment as listener; the rest stay without
		// one.
		return inflateScreen(inflater, container, "dw_register_view");
	}
}
