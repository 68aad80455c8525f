// Stand-in for Umeng analytics' configuration, which is not served here: it only logs.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init " + appKey + " " + channel + " " + deviceType);
    }

    public static void setProcessEvent(boolean enable) {
        Log.d("UMConfigure", "setProcessEvent " + enable);
    }
}
