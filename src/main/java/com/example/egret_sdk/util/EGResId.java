package com.example.egret_sdk.util;

/**
 * Keeps the app's package name, the one its resources stand under.
 */
public class EGResId {
    public static String packageName;

    public static void init(String packageName) {
        // Static, so packageName stays null until init runs.
        EGResId.packageName = packageName;
    }
}
