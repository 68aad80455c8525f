/*
 * Sets the login layout, looked up by name at runtime, and on a fresh start adds DWLoginView2 to
 * the dw_login_activity container inside it. Later screens take that container's place through
 * DWBaseFragment.replaceFragment.
 */
package com.JW99593311.JWQJGamePlaza03.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.JW99593311.JWQJGamePlaza03.comm.DWResId;
import com.JW99593311.JWQJGamePlaza03.view.DWLoginView2;

/**
 * Hosts the login screens in its container dw_login_activity, starting with DWLoginView2.
 */
public class DWLoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier answers 0 when no layout has this name in the app's package.
        setContentView(DWResId.getResId(this, "layout", "dw_login_activity"));
        // On recreation the fragment manager restores the fragment already in the container, so
        // adding one again would stack a second screen over it.
        if (savedInstanceState == null) {
            // The commit runs later on the main looper, not at once, which is why the tests idle
            // the looper after creating the activity.
            getSupportFragmentManager().beginTransaction()
                    .add(DWResId.getResId(this, "id", "dw_login_activity"), new DWLoginView2()).commit();
        }
    }
}
