// Stand-in for the GDT ad network's set-up, which is not served here: it only logs the app id.
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
        Log.d("GDTAdSdk", "init " + appId);
    }
}
