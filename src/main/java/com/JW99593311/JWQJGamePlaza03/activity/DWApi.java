package com.JW99593311.JWQJGamePlaza03.activity;

import android.app.Activity;
import android.content.Intent;

import com.example.egret_sdk.EGMainActivity;

/**
 * The SDK's answers to the game shell.
 */
public class DWApi {
    /** Called once the config has loaded: opens the game and closes the launcher. */
    public static void initCallback() {
        // DWGetConfig must have set m_activity before this runs. Finishing the launcher after the
        // start means back leaves the game instead of returning to it.
        Activity activity = DWGetConfig.m_activity;
        activity.startActivity(new Intent(activity, EGMainActivity.class));
        activity.finish();
    }
}
