// Stand-in for Umeng analytics' page tracking, which is not served here: it only logs.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onPause(Context context) {
        Log.d("MobclickAgent", "onPause " + context);
    }

    public static void onResume(Context context) {
        Log.d("MobclickAgent", "onResume " + context);
    }
}
