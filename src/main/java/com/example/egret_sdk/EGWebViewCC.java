package com.example.egret_sdk;

/**
 * The in-game web page's state. Nothing opens one yet, so isOpen stays false.
 */
public class EGWebViewCC {
    private static EGWebViewCC instance;
    /**
     * A public field that callers set and read directly, with no notification of a change.
     */
    public boolean isOpen = false;

    public static EGWebViewCC ins() {
        if (instance == null) {
            instance = new EGWebViewCC();
        }
        return instance;
    }
}
