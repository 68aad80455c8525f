/*
 * Each test starts from a fresh launch against a local config server, then plays the JS side by
 * calling the registered messFunSendNative callback with "##"-separated messages and reading the
 * newest entry of sentToJs. It covers the message bridge, ads, web pages, and the real-name and
 * anti-addiction handling driven through YSDKApi's listener. After each test the server stops and
 * setLoginRet(1) resets the login answer that one test changes.
 */
package com.example.egret_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.sun.net.httpserver.HttpServer;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The game screen as the launcher opens it, with the JS side played through the Egret stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EGMainActivityTest {
    private static final String URL = "https://example.com/page";
    private HttpServer server;
    private EGMainActivity main;

    @Before
    public void launch() throws Exception {
        server = AppStart.serve(EGLaunchActivity.APP_KEY, AppStart.CONFIG);
        main = (EGMainActivity) AppStart.launch();
    }

    @After
    public void stop() {
        server.stop(0);
        // YSDKApi's answer is static and outlives the test, so it is set back here.
        YSDKApi.setLoginRet(1);
    }

    private void js(String message) {
        // Calls the handler the activity registered under messFunSendNative, the way JS would.
        main.nativeAndroid.interfaces.get("messFunSendNative").callback(message);
    }

    private String lastToJs() {
        List<String> sent = main.nativeAndroid.sentToJs;
        // Throws if nothing has been sent yet.
        return sent.get(sent.size() - 1);
    }

    // The message bridge

    @Test
    public void nativeInfoAnswersTheConfigInOrder() {
        js("nativeInfo");
        // Fields follow "nativeInfo##" joined by "@@" in a fixed order. Empty values still take
        // their slot, such as the two between the package name and "1&&0", so positions never
        // shift.
        assertEquals("messFunSendJs:nativeInfo##1001@@10001@@egret_sdk_app_key@@http://127.0.0.1:8080/res/"
                + "@@127.0.0.1@@9001@@com.example.egret_sdk@@@@@@1&&0@@3@@1.0@@" + DWUtil.s_deviceUuid
                + "@@@@@@0@@1.0.3@@1@@0@@h5_game", lastToJs());
    }

    @Test
    public void copyTextThenGetCopyTextGivesItBack() {
        js("copyText##hello");
        js("getCopyText");
        // The text goes to the system clipboard and back, returned after "getCopyText##".
        assertEquals("messFunSendJs:getCopyText##hello", lastToJs());
    }

    @Test
    public void toasterShowsItsText() {
        js("toaster##hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeySendsBack() {
        // True means the key is consumed: the game is told "back" with an empty field rather than
        // the activity closing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("messFunSendJs:back##", lastToJs());
    }

    @Test
    public void sendToNativeEchoes() {
        main.nativeAndroid.interfaces.get("sendToNative").callback("ping");
        // This channel echoes the text after a fixed prefix, unlike the "##" bridge.
        assertEquals("sendToJS:Native get message: ping", lastToJs());
    }

    @Test
    public void exitFinishesTheActivities() {
        js("exit");
        assertTrue(main.isFinishing());
    }

    // Ads

    @Test
    public void videoReachesJsAsStartRewardClose() {
        // The three newest messages match the video codes 4, 1 and 2 in that order.
        js("onPlaySp##1");
        List<String> sent = main.nativeAndroid.sentToJs;
        assertEquals(Arrays.asList("messFunSendJs:onStartPlaySp", "messFunSendJs:onReward", "messFunSendJs:onSpClose"),
                sent.subList(sent.size() - 3, sent.size()));
    }

    @Test
    public void videoWithoutSlotFails() {
        // With no slot id the video takes its error path, code 3.
        DWUtil.gdtSpId = "";
        js("onPlaySp##1");
        assertEquals("messFunSendJs:onSpFail", lastToJs());
    }

    @Test
    public void bannerShowsAnAdAndHides() {
        js("onPlayHf");
        ViewGroup banner = main.findViewById(R.id.bannerConGame);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner view gets one child once its ad has loaded.
        assertEquals(1, ((UnifiedBannerView) banner.getChildAt(0)).getChildCount());
        js("onHideHf");
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    // Web pages

    @Test
    public void openUrlPageLoadsRefreshesAndGoesBack() throws Exception {
        // Hides the banner first, so the check at the end shows that leaving the page makes it
        // visible again.
        js("onHideHf");
        js("openUrl##" + URL + "##0");
        EGWebviewActivity page = (EGWebviewActivity) AppStart.startNext();
        assertEquals(EGWebviewActivity.class, page.getClass());
        assertEquals(URL, shadowOf(page.web).getLastLoadedUrl());
        page.web.loadUrl("https://example.com/other");
        // Refresh reloads the page's first URL, not the one loaded afterwards.
        page.findViewById(R.id.web_btn_shua_xin).performClick();
        assertEquals(URL, shadowOf(page.web).getLastLoadedUrl());
        page.findViewById(R.id.web_buttonBack).performClick();
        assertTrue(page.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bannerConGame).getVisibility());
    }

    @Test
    public void openUrlWithFlagOneOpensTheHangPage() throws Exception {
        // A trailing "1" opens the landscape page instead of the plain one.
        js("openUrl##" + URL + "##1");
        EGWebviewHangActivity page = (EGWebviewHangActivity) AppStart.startNext();
        assertEquals(URL, shadowOf(page.web).getLastLoadedUrl());
        // The landscape page's onCreate puts the plain page back into EGWebviewActivity.instance.
        assertNotSame(page, EGWebviewActivity.instance);
        page.findViewById(R.id.web_buttonBack).performClick();
        assertTrue(page.isFinishing());
    }

    // Real-name login and anti-addiction

    @Test
    public void shimingFlagFollowsTheLoginAnswer() {
        js("shimingFlag");
        assertEquals("messFunSendJs:shimingFlag##0", lastToJs());
        // After setLoginRet(0), openShiming turns the flag to 1.
        YSDKApi.setLoginRet(0);
        js("openShiming");
        js("shimingFlag");
        assertEquals("messFunSendJs:shimingFlag##1", lastToJs());
    }

    @Test
    public void dialogInstructionShowsOneAtATime() {
        AntiAddictListener service = YSDKApi.getAntiAddictListener();
        AntiAddictRet refused = instruction(1, null);
        refused.ret = 1;
        // A login-limit notice with ret 1 shows no dialog.
        service.onLoginLimitNotify(refused);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        service.onTimeLimitNotify(instruction(1, null));
        service.onTimeLimitNotify(instruction(2, null));
        // The second notice arrives while the first dialog is open and adds none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("title 1", dialog.getTitle().toString());
        assertEquals("content", dialog.getMessage().toString());
    }

    @Test
    public void overlayLoadsItsUrlAndClosingLetsTheNextThrough() {
        AntiAddictListener service = YSDKApi.getAntiAddictListener();
        // Type 3 with a URL opens a popup whose web view loads that URL.
        service.onTimeLimitNotify(instruction(3, URL));
        PopupWindow overlay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(overlay.isShowing());
        WebView web = overlay.getContentView().findViewById(R.id.pop_window_webview);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        overlay.getContentView().findViewById(R.id.pop_window_close).performClick();
        assertFalse(overlay.isShowing());
        service.onTimeLimitNotify(instruction(1, null));
        // Once the overlay is closed, a type 1 notice shows its dialog again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /**
     * The title embeds the type, as in "title 1", so tests can tell which notice a dialog came
     * from.
     */
    private static AntiAddictRet instruction(int type, String url) {
        AntiAddictRet ret = new AntiAddictRet();
        ret.type = type;
        ret.title = "title " + type;
        ret.content = "content";
        ret.url = url;
        return ret;
    }
}
