/*
 * Inflates the change-password layout. Button handling, including back, comes from DWLoginView2.
 */
package com.JW99593311.JWQJGamePlaza03.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Changing the password; back leaves it.
 */
public class DWModPassView extends DWLoginView2 {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Nested buttons are skipped, since inflateScreen looks only at the root's direct
		// children.
		return inflateScreen(inflater, container, "dw_mod_pass_view");
	}
}
