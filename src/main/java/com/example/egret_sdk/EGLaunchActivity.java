package com.example.egret_sdk;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.JW99593311.JWQJGamePlaza03.activity.DWGetConfig;
import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;

/**
 * The app's start: fills the device fields that the SDK sends and loads the config, after which
 * DWApi.initCallback opens EGMainActivity.
 */
public class EGLaunchActivity extends Activity {
    public static final String GAME_ID = "1001";
    public static final String APP_ID = "10001";
    public static final String APP_KEY = "egret_sdk_app_key";
    public static final String PACKAGE_NAME = "com.example.egret_sdk";
    /** Egret's preload folder, where the game's resources are kept. */
    public static final String PRELOAD_PATH = "/sdcard/egretGame/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DWUtil.s_packageName = getPackageName();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            DWUtil.s_versionCode = String.valueOf(info.versionCode);
            // versionName can be null when the manifest gives none, unlike the fields filled here.
            DWUtil.s_versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null, and "" keeps the field non-null as DWUtil's fields expect.
        DWUtil.s_deviceUuid = androidId == null ? "" : androidId;
        // Runs last, so the config load starts with every device field above already filled.
        DWGetConfig.onGetInitConfig(this);
    }
}
