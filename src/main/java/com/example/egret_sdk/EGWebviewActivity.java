/*
 * A full-screen in-app browser that loads the "url" extra in a WebView with JavaScript, DOM
 * storage and zoom enabled. It shows its own banner ad while open. A static field tracks the open
 * instance, and both the back button and the back key call back() on this activity and on
 * EGWebviewHangActivity if one is open. back() finishes the page and then replays the game's
 * banner and interstitial ads through EGMessageCC. The refresh button reloads the URL the activity
 * was started with.
 */
package com.example.egret_sdk;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.JW99593311.JWQJGamePlaza03.comm.DWActivityCon;
import com.ad.AdApiCC;
import com.example.egret_sdk.util.EGComUtil;
import com.example.egret_sdk.util.EGFlatSdkCC;
import com.example.egret_sdk.util.EGResId;


public class EGWebviewActivity extends Activity {
    public WebView web;
    private Button web_buttonBack;
    private Button web_btn_shua_xin;
    /**
     * Set in onCreate and cleared in back() or in onDestroy, where it is only cleared while it
     * still points to this activity.
     */
    public static EGWebviewActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("axxxxxxxxxxxxxxxx", "aa");
        // Window features must be requested before setContentView on the next lines, or Android
        // rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.eg_activity_webview);
        EGResId.init(getPackageName());
        DWActivityCon.getInstance().addActivity(this);
        instance = this;
        // Kept final so the refresh listener can reload this exact starting URL later.
        final String url = getIntent().getStringExtra("url");
        web = findViewById(R.id.web);
        web_buttonBack = findViewById(R.id.web_buttonBack);
        web_btn_shua_xin = findViewById(R.id.web_btn_shua_xin);

        WebSettings wSet = web.getSettings();
        wSet.setJavaScriptEnabled(true);
        wSet.setDomStorageEnabled(true);
        web.setWebChromeClient(new WebChromeClient());
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);
        wSet.setBuiltInZoomControls(true);
        wSet.setSupportZoom(true);
        wSet.setDefaultTextEncodingName("UTF-8");
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);
        openHf();
        web_buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One click closes whichever of the two web activities is open, not only this one.
                if (EGWebviewActivity.instance != null) {
                    EGWebviewActivity.instance.back();
                }
                if (EGWebviewHangActivity.instance != null) {
                    EGWebviewHangActivity.instance.back();
                }
            }
        });
        web_btn_shua_xin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh returns to the starting URL rather than reloading the page the user has
                // navigated to.
                web.loadUrl(url);
            }
        });
        try {
            // These two file-access setters exist from Jelly Bean on, so older devices keep their
            // defaults.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                web.getSettings().setAllowUniversalAccessFromFileURLs(false);
                web.getSettings().setAllowFileAccessFromFileURLs(false);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        web.loadUrl(url);
    }

    public void openHf() {
        // Uses this activity's own bannerConGame2 container, separate from the game's
        // bannerConGame.
        FrameLayout container = this.findViewById(R.id.bannerConGame2);
        container.setVisibility(View.VISIBLE);
        AdApiCC.ins().playAd(this, 0, EGFlatSdkCC.adTypeHf, container);
    }

    protected void onDestroy() {
        // A newer EGWebviewActivity may already own the static field, so it is only cleared when
        // it still refers to this activity.
        if (instance == this) instance = null;
        web.stopLoading();
        web.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The page is reloaded on every pause, before the WebView itself is paused.
        web.reload();
        web.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        web.onResume();
        super.onResume();
    }

    public void back() {
        // Clearing the field first makes later checks of instance, such as the second check in the
        // click handler, see it closed.
        instance = null;
        this.finish();
        // Once the page is closed, the game screen gets its banner back and an interstitial ad is
        // played.
        EGMessageCC.ins().playHf();
        EGMessageCC.ins().playCp();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and closes both web activities.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is handled the same way as the back button, and any other key falls through to
            // the default handling.
            if (EGWebviewActivity.instance != null) {
                EGWebviewActivity.instance.back();
            }
            if (EGWebviewHangActivity.instance != null) {
                EGWebviewHangActivity.instance.back();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the navigation and status bar setting whenever focus changes.
        EGComUtil.NavigationBarStatusBar(this, true);
    }

    protected void onRestart() {
        super.onRestart();
    }
}
