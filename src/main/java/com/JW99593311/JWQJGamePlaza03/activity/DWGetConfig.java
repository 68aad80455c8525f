/*
 * Fetches the app's startup configuration from a server with a signed GET request, copies the
 * response fields into static fields of DWUtil and reports progress with toasts. onGetInitConfig
 * sends the request, and its callback calls configFail on any failure; configFail calls
 * onGetInitConfig again until ten attempts have been made. DWUtil.m_isGetConfig is the shared
 * state: 0 while fetching, 1 after success, 2 after giving up. Both 1 and 2 block further
 * requests. On success DWApi.initCallback is called.
 */
package com.JW99593311.JWQJGamePlaza03.activity;

import android.app.Activity;
import android.widget.Toast;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DWGetConfig {

    /**
     * Kept statically so that retries from configFail and toasts shown inside the HTTP callback
     * reuse the activity from the first call.
     */
    public static Activity m_activity = null;
    public static void onGetInitConfig (Activity activity){
        m_activity = activity;
        DWUtil.showToast(m_activity, "正在初始化", Toast.LENGTH_LONG);
        try {
            // The "initialising" toast above still shows even when this guard returns early.
            if (DWUtil.m_isGetConfig == 1 || DWUtil.m_isGetConfig == 2) return;
            // Counts every attempt, including the first; configFail compares this count with 10.
            DWUtil.m_getConfig_times ++;
            DWUtil.m_isGetConfig = 0;

            // Alternating key/value pairs; the time value is Unix seconds, from milliseconds
            // divided by 1000.
            String[] params = new String[]{"v", "2.0.3", "app_id", DWUtil.appId, "device", DWUtil.s_deviceUuid, "pkg_name", DWUtil.s_packageName, "pkg_ver", DWUtil.s_versionCode, "os", "Android", "time", String.valueOf(System.currentTimeMillis()/1000L)};
            String url = DWUtil.getRealUrl("/admin.php/index/sdkevent/get_config")+"?"+DWUtil.getUrlSign(params);
            DWUtil.logs("InitConfig:"+url);
            DWUtil.httpGet(0, url, new DWUtil.HttpCallback(){

                @Override
                public void httpCallback(int requestType, int status, String data) {
                    // A non-zero status means the HTTP request itself failed, before any body is
                    // parsed.
                    if (status != 0){
                        DWGetConfig.configFail();
                        DWUtil.logc("dw_get_config_fail_1");
                        DWUtil.showToast(m_activity, "初始化失败1", Toast.LENGTH_LONG);
                        return;
                    }

                    try {
                        JSONObject obj = new JSONObject(data);
                        int retCode = obj.getInt("ret");
                        if (retCode != 0){
                            DWGetConfig.configFail();
                            DWUtil.logc("dw_get_config_fail_3");
                            DWUtil.showToast(m_activity, "初始化失败3", Toast.LENGTH_LONG);
                            return;
                        }
                        DWUtil.kefu_string = obj.getString("kefu");
                        // Only the exact string "1" selects the debug resource address.
                        if(DWUtil.isDebugResIp.equals("1")){
                            DWUtil.resIp = obj.getString("resIpDebug");
                        } else{
                            DWUtil.resIp = obj.getString("resIp");
                        }
                        DWUtil.gServerIp = obj.getString("gServerIp");
                        DWUtil.gserverPort = obj.getString("gServerPort");
                        DWUtil.umKey = obj.getString("umKey");
                        DWUtil.onLineVersion = obj.getString("onLineVersion");
                        DWUtil.dspType = obj.getString("dspType");
                        DWUtil.dspTypeTest = obj.getString("dspTypeTest");
                        DWUtil.onLineversionName = obj.getString("onLineversionName");
                        DWUtil.setting = obj.getString("setting");
                        DWUtil.wxAppid = obj.getString("wxAppid");
                        DWUtil.gdtId = obj.getString("gdtId");
                        DWUtil.gdtSpId = obj.getString("gdtSpId");
                        DWUtil.gdtCpId = obj.getString("gdtCpId");
                        DWUtil.gdtHfId = obj.getString("gdtHfId");
                        DWUtil.h5gameId = obj.getString("h5gameId");

                        String adSetting = obj.getString("adSetting");
                        // adSetting must hold at least four "&&"-separated integers; fewer parts
                        // or a non-number fails like a missing key and takes the retry path.
                        String[] adSettings = adSetting.split("&&");

                        DWUtil.adDspType = Integer.parseInt(adSettings[0]);
                        DWUtil.adDspPro = Integer.parseInt(adSettings[1]);
                        DWUtil.adCspType = Integer.parseInt(adSettings[2]);
                        DWUtil.adCspTime = Integer.parseInt(adSettings[3]);

                        // Success is marked only after every field and all four ad settings have
                        // parsed. Fields assigned before a later exception keep their new values
                        // even though the attempt counts as failed.
                        DWUtil.m_isGetConfig = 1;
                        DWUtil.logc("dw_get_config_success");
                        DWUtil.showToast(m_activity, "初始化成功", Toast.LENGTH_SHORT);
                        DWApi.initCallback();
                    } catch (JSONException | RuntimeException e) {
                        DWGetConfig.configFail();
                        DWUtil.logc("dw_get_config_fail_4");
                        DWUtil.showToast(m_activity, "初始化失败4", Toast.LENGTH_LONG);
                        e.printStackTrace();
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void configFail(){
        // Only an attempt still in progress (state 0) may retry or give up.
        if (DWUtil.m_isGetConfig != 0) return;
        // Example: the first call makes the count 1. After the tenth failed attempt the count is
        // 10, so the state becomes 2 instead of starting an eleventh request.
        if (DWUtil.m_getConfig_times >= 10){
            DWUtil.m_isGetConfig = 2;
            DWUtil.showToast(m_activity, "获取配置失败，请检查网络，重新启动游戏", Toast.LENGTH_LONG);
            return;
        }
        // The retry starts at once, with no delay, from inside the failed request's callback.
        onGetInitConfig(m_activity);
    }
}
