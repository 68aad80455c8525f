/*
 * Hosts an Egret native game. onCreate registers with DWActivityCon, stores itself in a static
 * field and checks OpenGL ES support. It then configures the engine, registers a JS interface and
 * initializes it from a fixed local page URL. After that it puts the engine view in the layout and
 * starts analytics, the EGMessageCC bridge, the ad API and the flat SDK. Ad results are forwarded
 * to JS as messages. Pause and resume go to both the engine and analytics, and the back key is
 * turned into a "back" message plus an app exit.
 */
package com.example.egret_sdk;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.JW99593311.JWQJGamePlaza03.comm.DWActivityCon;
import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.ad.AdApiCC;
import com.ad.AdToEgCallBack;
import com.example.egret_sdk.util.EGComUtil;
import com.example.egret_sdk.util.EGFlatSdkCC;
import com.example.egret_sdk.util.EGResId;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;

public class EGMainActivity extends AppCompatActivity {
    public EgretNativeAndroid nativeAndroid;
    private final String TAG = "MainActivity-----";
    /**
     * Set in onCreate. EGMessageCC reaches the game activity through this field to find views and
     * launch ads or web pages.
     */
    public static EGMainActivity instance;

    /**
     * Copied into the engine config once during onCreate, so changing it afterwards does not
     * affect an engine that is already running.
     */
    public static boolean isShowFps = false; //是否显示fps


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DWActivityCon.getInstance().addActivity(this);
        EGResId.init(getPackageName());
        instance = this;

        nativeAndroid = new EgretNativeAndroid(this);

        // Without GL ES support the method returns before any layout, bridge or SDK setup, leaving
        // the activity blank.
        if (!nativeAndroid.checkGlEsVersion()) {
            DWUtil.showToast(this, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG);
            return;
        }

        /**
         * 设置调试模式，发布时请改为false
         */

        nativeAndroid.config.showFPS = isShowFps;
        nativeAndroid.config.fpsLogTime = 30;
        nativeAndroid.config.disableNativeRender = false;
        nativeAndroid.config.clearCache = false;
        nativeAndroid.config.loadingTimeout = 0;
        nativeAndroid.config.preloadPath = EGLaunchActivity.PRELOAD_PATH;


        /**
         * 启动游戏
         */
        setExternalInterfaces();

        // On initialize failure a toast is shown and the layout, analytics, bridge and ad setup
        // below are all skipped.
        if (!nativeAndroid.initialize("http://native/index.html")) {
            DWUtil.showToast(this, "Initialize native failed.", Toast.LENGTH_LONG);
            return;
        }

        setContentView(R.layout.eg_activity_dsp);
        FrameLayout layout = this.findViewById(R.id.egretGameFrame);
        // The engine supplies its own root frame, which is hosted inside the egretGameFrame
        // container from eg_activity_dsp.
        layout.addView(nativeAndroid.getRootFrameLayout());
        UMConfigure.init(this, DWUtil.umKey, EGLaunchActivity.APP_ID, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setProcessEvent(true);
        // EGMessageCC.sendMess drops every message until this init has given it the engine. Ad
        // callbacks registered below therefore only reach JS after this line.
        EGMessageCC.ins().init(this, nativeAndroid);

        AdApiCC.ins().init(instance);
        // Ad result codes map to messages with no data. For example, t = 3 sends "onSpFail" and t
        // = 4 sends "onStartPlaySp"; any code outside 1 to 4 is ignored.
        AdApiCC.setAdToEgCallBack(new AdToEgCallBack() {
            @Override
            public void run(int t) {
                switch (t) {
                    case 1:
                        EGMessageCC.ins().sendMess(enumMessFunCom.onReward + "", null);
                        break;
                    case 2:
                        EGMessageCC.ins().sendMess(enumMessFunCom.onSpClose + "", null);
                        break;
                    case 3:
                        EGMessageCC.ins().sendMess(enumMessFunCom.onSpFail + "", null);
                        break;
                    case 4:
                        EGMessageCC.ins().sendMess(enumMessFunCom.onStartPlaySp + "", null);
                        break;
                }
            }
        });
        EGFlatSdkCC.ins().init(instance);
    }

    @Override
    protected void onPause() {
        super.onPause();
        nativeAndroid.pause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        nativeAndroid.resume();
        MobclickAgent.onResume(this);
    }


    /**
     * 设置一个外部接口，以供js调用
     */
    private void setExternalInterfaces() {
        // Echoes anything JS sends through "sendToNative" back on "sendToJS" with a prefix. For
        // example, "hi" returns as "Native get message: hi".
        nativeAndroid.setExternalInterface("sendToNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {

                String str = "Native get message: " + message;
                Log.d(TAG, str);

                nativeAndroid.callExternalInterface("sendToJS", str);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While EGWebViewCC reports an open web view, every key, including back, is consumed and
        // does nothing here.
        if (EGWebViewCC.ins().isOpen) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Passing "" rather than null makes sendMess append the separator, so JS receives
            // "back" followed by an empty data field before the app exits.
            EGMessageCC.ins().sendMess(enumMessFunCom.back + "", "");
            EGFlatSdkCC.ins().exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the navigation and status bar setting on every focus change, including when
        // focus returns after a dialog or another activity.
        EGComUtil.NavigationBarStatusBar(this, true);
    }
}
