package com.JW99593311.JWQJGamePlaza03.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.JW99593311.JWQJGamePlaza03.comm.DWResId;

/**
 * Base of the login screens: it listens to their buttons and swaps screens in a container.
 */
public abstract class DWBaseFragment extends Fragment implements View.OnClickListener {

	/** Inflates the layout of that name and makes this fragment the listener of its buttons. */
	protected View inflateScreen(LayoutInflater inflater, ViewGroup container, String layout) {
		ViewGroup view = (ViewGroup) inflater.inflate(DWResId.getResId(getActivity(), "layout", layout), container, false);
		// Only direct children that are Buttons get the listener. Buttons nested in inner layouts
		// are not wired.
		for (int i = 0; i < view.getChildCount(); i++) {
			if (view.getChildAt(i) instanceof Button) view.getChildAt(i).setOnClickListener(this);
		}
		return view;
	}

	public void replaceFragment(int containerId, Fragment fragment) {
		// commit is asynchronous, so the new screen shows only when the main looper next runs.
		getActivity().getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
	}
}
