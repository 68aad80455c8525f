package com.example.egret_sdk;

import android.os.Bundle;

/**
 * EGWebviewActivity's page in landscape, with its own instance, so that back closes each page once.
 */
public class EGWebviewHangActivity extends EGWebviewActivity {
    public static EGWebviewHangActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EGWebviewActivity.onCreate points its instance at this page; it keeps the plain page.
        EGWebviewActivity page = EGWebviewActivity.instance;
        super.onCreate(savedInstanceState);
        EGWebviewActivity.instance = page;
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // Clears the field only while it still points here, so a newer page's instance survives
        // this page's destruction.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public void back() {
        instance = null;
        super.back();
    }
}
