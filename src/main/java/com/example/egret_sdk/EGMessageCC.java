/*
 * A lazily created singleton that carries text messages between the Egret JS side and native code.
 * init stores the activity and engine and registers the messFunSendNative interface, whose
 * callback passes each incoming string to readMess. readMess splits the string on EGComUtil.sp and
 * dispatches on the first field, which is an enumMessFunCom constant name. sendMess builds the
 * reverse message as command, separator and data and calls messFunSendJs. Most handlers act on
 * EGMainActivity.instance rather than the stored activity, so they depend on the main game
 * activity having been created.
 */
package com.example.egret_sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.JW99593311.JWQJGamePlaza03.comm.DWActivityCon;
import com.JW99593311.JWQJGamePlaza03.comm.DWUserObj;
import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.ad.AdApiCC;
import com.example.egret_sdk.util.EGComUtil;
import com.example.egret_sdk.util.EGFlatSdkCC;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;

public class EGMessageCC {
    public static EGMessageCC instance;

    /**
     * The first call creates the instance and later calls return that same object. The fields are
     * only usable once init has run on it.
     */
    public static EGMessageCC ins() {
        if (instance == null) {
            instance = new EGMessageCC();
        }
        return instance;
    }

    private final String TAG = "EGMessageCC";
    private Activity activity;
    private EgretNativeAndroid nativeAndroid;
    /**
     * Interface name that sendMess calls on the JS side.
     */
    private static String messFunSendJs = "messFunSendJs";
    /**
     * Interface name that JS calls to deliver messages to readMess.
     */
    private static String messFunSendNative = "messFunSendNative";

    public void init(Activity ac, EgretNativeAndroid na) {
        activity = ac;
        nativeAndroid = na;
        listenEgret();

    }

    private void listenEgret() {
        Log.i(TAG, "listenEgret");
        this.nativeAndroid.setExternalInterface(messFunSendNative, new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                // Routes through ins(), which is the same object that registered this handler when
                // init was called on the singleton.
                EGMessageCC.ins().readMess(message);
            }
        });
    }

    public void sendMess(String messinfo, String data) {
        // For example, ("tips", "x") becomes "tips" + sp + "x", while null data sends just "tips".
        // An empty string still adds the separator.
        if (data != null) {
            messinfo += EGComUtil.sp + data;
        }
        // Messages sent before init are silently dropped.
        if (this.nativeAndroid == null) return;
        EGComUtil.log("发送_" + messinfo);
        this.nativeAndroid.callExternalInterface(messFunSendJs, messinfo);
    }

    private void readMess(String messinfo) {
        EGComUtil.log("接收_" + messinfo);
        // Fields are read by position with no length check, so a command that expects arguments
        // throws if they are missing. Trailing empty fields are kept, so an empty argument is "".
        String[] strings = messinfo.split(EGComUtil.sp, -1);
        String command = strings[0];
        // Commands are compared by enum constant name, so the JS side must send the exact
        // spelling. The nativeInfo reply joins its values with sp2 in the fixed order below.
        // Inserting or reordering a value shifts every later position a reader takes fields from.
        if (command.equals(enumMessFunCom.nativeInfo + "")) {
            EGMessageCC.ins().sendMess(enumMessFunCom.nativeInfo + "", EGComUtil.groupSendStr(
                    EGComUtil.sp2,
                    EGLaunchActivity.GAME_ID,
                    EGLaunchActivity.APP_ID,
                    EGLaunchActivity.APP_KEY,
                    DWUtil.resIp,
                    DWUtil.gServerIp,
                    DWUtil.gserverPort,
                    EGLaunchActivity.PACKAGE_NAME,
                    DWUtil.loginData.user_id,
                    DWUserObj.s_curUserName,
                    DWUtil.setting,
                    DWUtil.onLineVersion,
                    DWUtil.s_versionName,
                    DWUtil.s_deviceUuid,
                    DWUtil.wxToken,
                    DWUtil.wxOpenid,
                    "0",
                    DWUtil.onLineversionName,
                    DWUtil.dspType,
                    DWUtil.dspTypeTest,
                    DWUtil.h5gameId
            ));
        } else if (command.equals(enumMessFunCom.exit + "")) {
            // "exit" is handed to DWActivityCon as a key press on the main game activity.
            DWActivityCon.getInstance().onKeyDown(EGMainActivity.instance);
        } else if (command.equals(enumMessFunCom.toaster + "")) {
            DWUtil.showToast(this.activity, strings[1], Toast.LENGTH_LONG);
        } else if (command.equals(enumMessFunCom.playVideo + "")) {
            // 不处理
        } else if (command.equals(enumMessFunCom.onPlaySp + "")) {
            // The second field is parsed as an int here, so a missing or non-numeric value throws
            // and the ad is not played.
            AdApiCC.ins().playAd(EGMainActivity.instance, Integer.parseInt(strings[1]), EGFlatSdkCC.adTypeSp, null);
        } else if (command.equals(enumMessFunCom.onPlayHf + "")) {
            playHf();
        } else if (command.equals(enumMessFunCom.onHideHf + "")) {
            // Only hides the banner container. playHf makes the same container visible again
            // before loading the next banner.
            FrameLayout container = EGMainActivity.instance.findViewById(R.id.bannerConGame);
            container.setVisibility(View.INVISIBLE);
        } else if (command.equals(enumMessFunCom.onPlayCp + "")) {
            playCp();
        } else if (command.equals(enumMessFunCom.openliulanqi + "")) {
            DWUtil.openLiulanqi(EGMainActivity.instance, strings[1]);
        } else if (command.equals(enumMessFunCom.openUrl + "")) {
            // The third field chooses the page: "1" opens EGWebviewHangActivity, and any other
            // value opens EGWebviewActivity. Both receive the second field as the "url" extra, for
            // example openUrl + sp + url + sp + "1".
            if (strings[2].equals("1")) {
                Intent intent = new Intent(EGMainActivity.instance, EGWebviewHangActivity.class);
                intent.putExtra("url", strings[1]);
                EGMainActivity.instance.startActivity(intent);
            } else {
                Intent intent = new Intent(EGMainActivity.instance, EGWebviewActivity.class);
                intent.putExtra("url", strings[1]);
                EGMainActivity.instance.startActivity(intent);
            }
        } else if (command.equals(enumMessFunCom.gamePackter + "")) {
            // 不处理
        } else if (command.equals(enumMessFunCom.copyText + "")) {
            DWUtil.copyText(strings[1], EGMainActivity.instance);
        } else if (command.equals(enumMessFunCom.getCopyText + "")) {
            String text = DWUtil.getCopyText(EGMainActivity.instance);
            // No reply is sent when there is no clipboard text, so JS gets nothing back in that
            // case.
            if (text != null) {
                EGMessageCC.ins().sendMess(enumMessFunCom.getCopyText + "", text);
            }

        } else if (command.equals(enumMessFunCom.shimingFlag + "")) {
            // Reports the flat SDK's real-name flag as "1" or "0".
            EGMessageCC.ins().sendMess(enumMessFunCom.shimingFlag + "", EGFlatSdkCC.isShiMing ? "1" : "0");
        } else if (command.equals(enumMessFunCom.openShiming + "")) {
            EGFlatSdkCC.ins().shimingrenzheng();
        } else if (command.equals(enumMessFunCom.test + "")) {
            // 不处理
        }
    }

    /**
     * Makes the game's banner container visible and plays a banner ad into it with 0 as the ad
     * number. EGWebviewActivity.back also calls this after a web page closes.
     */
    public void playHf() {
        FrameLayout container = EGMainActivity.instance.findViewById(R.id.bannerConGame);
        container.setVisibility(View.VISIBLE);
        AdApiCC.ins().playAd(EGMainActivity.instance, 0, EGFlatSdkCC.adTypeHf, container);
    }

    /**
     * Plays an interstitial-type ad with 0 as the ad number and no container.
     */
    public void playCp() {
        AdApiCC.ins().playAd(EGMainActivity.instance, 0, EGFlatSdkCC.adTypeCp, null);
    }

    public void sendEgretTips(String s) {
        EGComUtil.log("EGMessageCCsendEgretTips");
        // Sends s to JS under the "tips" command. sendEgretTipsWin below does the same under
        // "tipsWin".
        EGMessageCC.ins().sendMess(enumMessFunCom.tips + "", s);
    }

    public void sendEgretTipsWin(String s) {
        EGComUtil.log("EGMessageCCsendEgretTipsWin");
        EGMessageCC.ins().sendMess(enumMessFunCom.tipsWin + "", s);
    }

}
