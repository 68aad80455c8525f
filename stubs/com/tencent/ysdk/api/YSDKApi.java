// Stand-in for YSDK, the platform's sign-in and anti-addiction service, which is not served here.
// login answers the listener that setUserListener kept: not signed in (ret 1), unless a test has
// called setLoginRet(0). Anti-addiction instructions come as calls on the listener that
// setAntiAddictListener kept; the start of play and the reports are logged.
package com.tencent.ysdk.api;

import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

public class YSDKApi {
    private static final String TAG = "YSDKApi";
    private static UserListener userListener;
    private static AntiAddictListener antiAddictListener;
    private static int loginRet = 1;

    /** For tests: the ret that the next logins answer, 0 for signed in. */
    public static void setLoginRet(int ret) {
        loginRet = ret;
    }

    /** For tests: the anti-addiction listener that the service calls. */
    public static AntiAddictListener getAntiAddictListener() {
        return antiAddictListener;
    }

    public static void init() {
        Log.d(TAG, "init");
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        antiAddictListener = listener;
    }

    public static void login(ePlatform platform) {
        UserLoginRet ret = new UserLoginRet();
        ret.ret = loginRet;
        ret.platform = platform;
        if (userListener != null) userListener.OnLoginNotify(ret);
    }

    public static void setAntiAddictGameStart() {
        Log.d(TAG, "setAntiAddictGameStart");
    }

    public static void reportAntiAddictExecute(AntiAddictRet ret, long timestamp) {
        Log.d(TAG, "reportAntiAddictExecute type " + ret.type + " at " + timestamp);
    }
}
