/*
 * Wires Tencent YSDK guest login and anti-addiction prompts, plus GDT ad SDK setup, into one
 * Android activity. init stores the activity strongly and as a weak reference, runs
 * shimingrenzheng at once, and starts a thread that sleeps 2 seconds and runs it again on the UI
 * thread. shimingrenzheng sets up both SDKs, registers UserCallback listeners and starts a guest
 * login. Anti-addiction callbacks with ret 0 go to the static executeInstruction, which shows a
 * dialog or a WebView popup. A shared static flag keeps at most one of these prompts open, so init
 * must run before any callback arrives.
 */
package com.example.egret_sdk.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.example.egret_sdk.R;
import com.qq.e.comm.managers.GDTAdSdk;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.lang.ref.WeakReference;

/**
 * Used as a singleton through ins(), which creates the instance on first call with no locking.
 */
public class EGFlatSdkCC {

    public static final int adTypeCp = 1;
    public static final int adTypeSp = 2;
    public static final int adTypeHf = 3;

    private final String TAG = "EGFlatSdkCC----";

    public static EGFlatSdkCC instance;

    public static EGFlatSdkCC ins() {
        if (instance == null)
            instance = new EGFlatSdkCC();

        return instance;
    }

    public Activity activity;
    /**
     * Set to true only by a successful login in OnLoginNotify and never reset in this class.
     */
    public static boolean isShiMing;
    public void exitApp() {
    }

    /**
     * Read by the static executeInstruction, which has no instance activity to use, as the context
     * for its dialogs and popup.
     */
    public static WeakReference<Activity> sActivityRef;
    /**
     * Cleared only through changeExecuteState from a dialog button or the popup's close button.
     */
    public static boolean mAntiAddictExecuteState = false; // 标记防沉迷指令执行状态，保证同一时间内只有一个防沉迷弹窗(对话框或浮层)在游戏内被弹出

    public Thread thread;
    /**
     * The activity must be set before shimingrenzheng runs, because GDT setup and the login
     * callback both use it.
     */
    public void init(final Activity activity) {

        this.activity = activity;

        sActivityRef = new WeakReference<>(activity);

        shimingrenzheng();
        // 2秒后在UI线程再执行一次初始化与登录
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // If the sleep is interrupted, the thread returns and the second run of
                // shimingrenzheng is skipped.
                try {
                    Thread.sleep(2000);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ins().shimingrenzheng();

                    }
                });
            }
        };
        new Thread(r).start();

        // 进入游戏
        YSDKApi.setAntiAddictGameStart();
    }

    /**
     * Each call registers new listener objects and starts a new guest login, so init's two calls
     * give two login attempts.
     */
    public void shimingrenzheng() {
        //初始化广点通
        GDTAdSdk.init(activity, DWUtil.gdtId);

        YSDKApi.init();
        // 设置用户监听器
        YSDKApi.setUserListener(new UserCallback());
        // 设置防沉迷监听器
        YSDKApi.setAntiAddictListener(new UserCallback());

        // 执行游客登录
        YSDKApi.login(ePlatform.Guest);
    }

    /**
     * 用户信息回调. 接收登录结果、好友关系链变化、被拉起等通知，以及防沉迷回调。
     */
    class UserCallback implements UserListener, AntiAddictListener {
        public UserCallback() {
        }

        // 登录回调，登录成功或失败都会回调
        @Override
        public void OnLoginNotify(UserLoginRet ret) {
            // ret 0 is treated as success; any other value is only logged.
            if (ret.ret == 0) {
                Log.d(TAG,"aaaaaaaaaaaaaaaaaa111");
                isShiMing = true;
                // Posts a runnable with an empty body to the decor view, to run after
                // JUMP_MAIN_ACTIVITY_DELAY, which is 2000 ms.
                ins().activity.getWindow().getDecorView().postDelayed(new Runnable() {
                    public void run(){
                    }
                }, JUMP_MAIN_ACTIVITY_DELAY);
            } else {
                Log.d(TAG,"aaaaaaaaaaaaaaaaaa222");
                Log.d(TAG, "OnLoginNotify " + ret.toString());
            }
        }

        @Override
        public void OnRelationNotify(UserRelationRet ret) {

        }

        @Override
        public void OnWakeupNotify(WakeupRet ret) {

        }

        private static final long JUMP_MAIN_ACTIVITY_DELAY = 2000; // 游客登陆成功后的延迟

        @Override
        public void onLoginLimitNotify(AntiAddictRet msg) {
            // Only ret 0 leads to a prompt; other results are dropped without logging.
            if (msg.ret == 0) {
                // 全局提示弹窗(对话框/浮层)
                executeInstruction(msg);
            }
        }

        // 游戏时间限制警告回调
        @Override
        public void onTimeLimitNotify(AntiAddictRet msg) {
            if (msg.ret == 0) {
                executeInstruction(msg);
            }
        }

    }

    /**
     *  用于执行防沉迷相关指令
     * @param msg 防沉迷回调信息
     */
    public static void executeInstruction(AntiAddictRet msg) {
        // Types 1 and 2 show a non-cancelable dialog that ends the process, and type 3 shows a
        // WebView popup.
        switch (msg.type) {
            case 1: {
                // 对话框，确认后退出
                if (mAntiAddictExecuteState) { // 如果存在一个防沉迷弹窗，暂停执行新的防沉迷弹窗指令
                    return;
                }
                // The flag is set before the dialog is built, so a second instruction arriving
                // while this one is open returns early.
                mAntiAddictExecuteState = true;

                AlertDialog.Builder builder = new AlertDialog.Builder(sActivityRef.get());
                builder.setTitle(msg.title);
                builder.setMessage(msg.content);
                builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ins().exitProcess();
                        changeExecuteState(false); // 更改防沉迷指令执行状态
                    }
                });

                builder.setCancelable(false); // 无法通过物理返回键、点击其他位置等方式将该弹窗关闭

                builder.show();

                // Reported only once the dialog is shown; instructions that return early are not
                // reported.
                YSDKApi.reportAntiAddictExecute(msg, System.currentTimeMillis());
                break;
            }
            case 2: {
                // 对话框，确认后退出
                if (mAntiAddictExecuteState) { // 如果存在一个防沉迷弹窗，暂停执行新的防沉迷弹窗指令
                    return;
                }
                mAntiAddictExecuteState = true;

                AlertDialog.Builder builder = new AlertDialog.Builder(sActivityRef.get());
                builder.setTitle(msg.title);
                builder.setMessage(msg.content);
                builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Here the flag is cleared before the process exits, the reverse of the
                        // order in type 1.
                        changeExecuteState(false); // 更改防沉迷指令执行状态
                        ins().exitProcess();
                    }
                });

                builder.setCancelable(false); // 无法通过物理返回键、点击其他位置等方式将该弹窗关闭

                builder.show();

                YSDKApi.reportAntiAddictExecute(msg, System.currentTimeMillis());
                break;
            }
            case 3: {
                // 浮层
                if (mAntiAddictExecuteState) { // 如果存在一个防沉迷弹窗，暂停执行新的防沉迷弹窗指令
                    return;
                }
                mAntiAddictExecuteState = true;

                // The popup content is a WebView from the layout that loads msg.url with
                // JavaScript enabled.
                View view = View.inflate(sActivityRef.get(), R.layout.pop_window_web_layout, null);
                WebView webView = view.findViewById(R.id.pop_window_webview);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl(msg.url);
                // The size is fixed at 1000 by 1000 pixels, whatever the screen size.
                final PopupWindow popupWindow = new PopupWindow(view, 1000, 1000);

                popupWindow.setTouchable(true); // 允许该弹窗被点击
                popupWindow.setOutsideTouchable(false); // 该弹窗只能通过内部关闭入口关闭

                // 设置可以获取到点击事件
                popupWindow.setBackgroundDrawable(new BitmapDrawable());

                Button btnClose = view.findViewById(R.id.pop_window_close);
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A modal value of 1 ends the process. Any other value dismisses the popup
                        // and clears the flag so the next instruction can show.
                        if (msg.modal == 1) {
                            ins().exitProcess();
                        }
                        popupWindow.dismiss();
                        changeExecuteState(false); // 更改防沉迷指令执行状态
                    }
                });

                // The popup is centred on the window that holds the inflated view.
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

                YSDKApi.reportAntiAddictExecute(msg, System.currentTimeMillis());
                break;
            }
            // Unknown types leave the flag unchanged and are not reported.
            default:
                break;
        }
    }

    /**
     * The single place that writes the flag after an instruction starts; the button handlers call
     * it to reopen the gate.
     */
    private static void changeExecuteState(boolean newState) {
        mAntiAddictExecuteState = newState;
    }

    /**
     * Exits with status 0 and ends the whole app process, not just this activity.
     */
    public void exitProcess(){
        System.exit(0);
    }

}
