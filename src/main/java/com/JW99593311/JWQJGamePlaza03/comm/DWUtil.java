package com.JW99593311.JWQJGamePlaza03.comm;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.example.egret_sdk.EGLaunchActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * The plaza SDK's shared state and helpers: the device's fields, the config that DWGetConfig
 * loads, signed requests to the SDK server, toasts, logs and the clipboard. Strings start as ""
 * so that nativeInfo never sends null.
 */
public class DWUtil {
    private static final String TAG = "DWUtil";

    /** The SDK server's base address, which getRealUrl puts before each path. */
    public static String serverUrl = "http://127.0.0.1:8080";

    public static String appId = EGLaunchActivity.APP_ID;
    public static String s_deviceUuid = "";
    public static String s_packageName = "";
    public static String s_versionCode = "";
    public static String s_versionName = "";

    /** 0 while fetching, 1 once loaded, 2 once the retries are used up. */
    public static int m_isGetConfig = 0;
    /**
     * Counts config attempts. The tests expect 10 before m_isGetConfig becomes 2.
     */
    public static int m_getConfig_times = 0;
    public static String isDebugResIp = "0";

    public static String kefu_string = "";
    public static String resIp = "";
    public static String gServerIp = "";
    public static String gserverPort = "";
    public static String umKey = "";
    public static String onLineVersion = "";
    public static String dspType = "";
    public static String dspTypeTest = "";
    public static String onLineversionName = "";
    /** "&&"-separated 0/1 flags, read with getSetting. */
    public static String setting = "";
    public static String wxAppid = "";
    public static String gdtId = "";
    public static String gdtSpId = "";
    public static String gdtCpId = "";
    public static String gdtHfId = "";
    public static String h5gameId = "";
    public static int adDspType;
    public static int adDspPro;
    public static int adCspType;
    public static int adCspTime;

    public static DWUserObj loginData = new DWUserObj();
    public static String wxToken = "";
    public static String wxOpenid = "";

    /** Index in setting of the flag that puts registering first. */
    public static final int SETTING_REGISTER = 0;

    public interface HttpCallback {
        /** status is 0 with the body on HTTP 200, the HTTP code or -1 otherwise. */
        void httpCallback(int requestType, int status, String data);
    }

    /**
     * An index past the last flag reads as false, and only the exact text 1 counts as set. A
     * negative index throws. For example, "1&&0" gives true for 0 and false for 1 and 2.
     */
    public static boolean getSetting(int which) {
        String[] flags = setting.split("&&");
        return which < flags.length && flags[which].equals("1");
    }

    public static String getRealUrl(String path) {
        return serverUrl + path;
    }

    /**
     * Joins the flat key/value pairs as k=v&k=v with the values URL-encoded, then appends the sign:
     * the MD5 of that string followed by the app key.
     */
    public static String getUrlSign(String[] params) {
        try {
            StringBuilder query = new StringBuilder();
            // Pairs are read two at a time, and an odd last element has no value and is skipped.
            // Keys are not encoded. The server must join the pairs in the same order to get the
            // same sign.
            for (int i = 0; i + 1 < params.length; i += 2) {
                if (query.length() > 0) query.append('&');
                query.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            // The hash covers the encoded query, so the server must hash the same encoded text
            // followed by the key.
            byte[] digest = MessageDigest.getInstance("MD5").digest((query + EGLaunchActivity.APP_KEY).getBytes("UTF-8"));
            StringBuilder sign = new StringBuilder();
            // Formatter treats a negative byte as unsigned, so -1 prints as ff. The sign is always
            // 32 lowercase hex digits.
            for (byte b : digest) sign.append(String.format("%02x", b));
            return query + "&sign=" + sign;
        } catch (Exception e) {
            // Wraps the checked exceptions of encode and getInstance. Every Java platform must
            // provide both UTF-8 and MD5.
            throw new IllegalStateException(e);
        }
    }

    /** GETs url on a background thread and answers on the main thread. */
    public static void httpGet(final int requestType, final String url, final HttpCallback callback) {
        // The handler is bound to the main looper, so the callback runs on the main thread
        // whatever thread calls httpGet.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays -1 when the connection or read throws. Any code other than 200 is passed
                // through with empty data.
                int status = -1;
                String data = "";
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    status = conn.getResponseCode();
                    if (status == 200) {
                        data = read(conn.getInputStream());
                        status = 0;
                    }
                    conn.disconnect();
                } catch (IOException e) {
                    logs("httpGet failed: " + e);
                }
                final int s = status;
                final String d = data;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Every outcome the catch covers still reaches the callback, with status
                        // -1 and empty data.
                        callback.httpCallback(requestType, s, d);
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at the end of the stream. The > 0 test also stops on 0, which a blocking
        // read returns only for an empty buffer.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        // The whole body is decoded at once, so a multibyte character split across two 4096-byte
        // chunks still comes out whole.
        return out.toString("UTF-8");
    }

    public static void showToast(Context context, String text, int duration) {
        // Toasts need a thread with a looper; httpGet's callbacks already run on the main one.
        Toast.makeText(context, text, duration).show();
    }

    public static void logs(String text) {
        Log.d(TAG, text);
    }

    /** Logs a named event of the SDK's flow. */
    public static void logc(String event) {
        Log.i(TAG, "event " + event);
    }

    public static void copyText(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The clipboard's text, or null when it holds none. */
    public static String getCopyText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        // getText is null for an item that holds only a URI or an intent.
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        return text == null ? null : text.toString();
    }

    /** Opens url in the system browser. */
    public static void openLiulanqi(Activity activity, String url) {
        // Throws ActivityNotFoundException when no app handles the URL.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
