/*
 * A fragment with no view of its own. On creation it puts a DWMobView into the "dw_login_activity"
 * container and returns null. Its click handler maps the back, register, change-password and
 * find-password controls to replacement fragments in that same container.
 */
package com.JW99593311.JWQJGamePlaza03.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.JW99593311.JWQJGamePlaza03.comm.DWResId;
import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;

public class DWLoginView2 extends DWBaseFragment {

	protected EditText m_editUser;
	protected EditText m_editPassword;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Returning null means this fragment never shows a layout, so the container only ever
		// holds the fragment swapped in here.
		replaceFragment(DWResId.getResId(getActivity(),"id", "dw_login_activity"), new DWMobView());
 		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		try {
			// Each id below is looked up by name on every click. A view whose id matches none of
			// them leaves the screen unchanged.
			int nId = v.getId();
			
			if (nId == DWResId.getResId(getActivity(),"id", "dw_btn_back")) {
				// Back goes to DWLoginView when the register setting is off, otherwise to
				// DWMobView.
				if (!DWUtil.getSetting(DWUtil.SETTING_REGISTER)) {
					replaceFragment(DWResId.getResId(getActivity(),"id", "dw_login_activity"), new DWLoginView());
				} else {
					replaceFragment(DWResId.getResId(getActivity(),"id", "dw_login_activity"), new DWMobView());
				}
			} else if (nId == DWResId.getResId(getActivity(), "id", "dw_register_button") || nId == DWResId.getResId(getActivity(), "id", "dw_register_icon")) {
				replaceFragment(DWResId.getResId(getActivity(),"id", "dw_login_activity"), new DWRegisterView());
			} else if (nId == DWResId.getResId(getActivity(), "id", "dw_modify_pass_button") || nId == DWResId.getResId(getActivity(), "id", "dw_mob_pwd_icon")) {
				replaceFragment(DWResId.getResId(getActivity(),"id", "dw_login_activity"), new DWModPassView());
			}  else if (nId == DWResId.getResId(getActivity(), "id", "dw_find_pass_button") || nId == DWResId.getResId(getActivity(), "id", "dw_find_pwd_icon")) {
				replaceFragment(DWResId.getResId(getActivity(),"id", "dw_login_activity"), new DWFindPasswordView());
			} 
		} catch (Exception e) {
			// A failed lookup or fragment replacement is only printed, so the click has no effect.
			e.printStackTrace();
		}		
	}	
}
