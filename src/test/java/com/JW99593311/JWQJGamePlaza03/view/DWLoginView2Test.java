/*
 * Builds DWLoginActivity, idles the main looper so fragment commits run, and checks which screen
 * class sits in the dw_login_activity container after each click. DWUtil.setting is set just
 * before the clicks whose result depends on it. Where the back button leads follows the flag at
 * index 0.
 */
package com.JW99593311.JWQJGamePlaza03.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.JW99593311.JWQJGamePlaza03.activity.DWLoginActivity;
import com.JW99593311.JWQJGamePlaza03.comm.DWResId;
import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login screens in their host, moved between by their buttons. */
@RunWith(RobolectricTestRunner.class)
public class DWLoginView2Test {
    private DWLoginActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(DWLoginActivity.class).setup().get();
        // Runs the pending fragment transaction so the first screen is in place.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertScreen(Class<?> screen) {
        assertEquals(screen, activity.getSupportFragmentManager()
                .findFragmentById(DWResId.getResId(activity, "id", "dw_login_activity")).getClass());
    }

    private void click(String id) {
        activity.findViewById(DWResId.getResId(activity, "id", id)).performClick();
        // Each click's replace commit also runs only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entryShowsMobView() {
        assertScreen(DWMobView.class);
    }

    @Test
    public void registerBackFollowsTheRegisterFlag() {
        // Index 0 is "0", so back from registering goes to account login.
        DWUtil.setting = "0&&1";
        click("dw_register_icon");
        assertScreen(DWRegisterView.class);
        click("dw_btn_back");
        assertScreen(DWLoginView.class);
        // With index 0 at "1", back from registering returns to the phone screen.
        DWUtil.setting = "1&&0";
        click("dw_register_button");
        click("dw_btn_back");
        assertScreen(DWMobView.class);
    }

    @Test
    public void passwordButtonsOpenTheirScreens() {
        // "" splits to one empty field, so getSetting(0) is false.
        DWUtil.setting = "";
        click("dw_mob_pwd_icon");
        assertScreen(DWModPassView.class);
        click("dw_btn_back");
        click("dw_modify_pass_button");
        assertScreen(DWModPassView.class);
        click("dw_btn_back");
        click("dw_find_pass_button");
        assertScreen(DWFindPasswordView.class);
        // Changed before back, so the screen that back opens is decided under the new flag.
        DWUtil.setting = "1";
        click("dw_btn_back");
        click("dw_find_pwd_icon");
        assertScreen(DWFindPasswordView.class);
    }
}
