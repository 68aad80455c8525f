package com.example.egret_sdk.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

/**
 * Helpers of the game shell: the message separators, the log and the immersive full screen.
 */
public class EGComUtil {
    /** Separates a message's command and fields. */
    public static final String sp = "##";
    /** Separates the values inside one field, as in nativeInfo's reply. */
    public static final String sp2 = "@@";

    public static void log(String text) {
        Log.d("EGComUtil", text);
    }

    public static String groupSendStr(String separator, String... values) {
        return TextUtils.join(separator, values);
    }

    /** Hides the status and navigation bars while the window has focus. */
    public static void NavigationBarStatusBar(Activity activity, boolean hasFocus) {
        // The flags are set again each time focus returns; losing focus changes nothing.
        if (hasFocus) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
