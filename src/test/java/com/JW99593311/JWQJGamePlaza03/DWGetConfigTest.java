/*
 * Runs the launcher against a local config server on a free port and checks both ends of the
 * fetch. On success, EGMainActivity opens and DWUtil holds the config's values. A wrong key, no
 * server or a cut ad setting each end with m_isGetConfig at 2 after ten attempts, a failure toast
 * whose trailing number differs per case, and no activity started.
 */
package com.JW99593311.JWQJGamePlaza03;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.example.egret_sdk.AppStart;
import com.example.egret_sdk.EGLaunchActivity;
import com.example.egret_sdk.EGMainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** The config fetch that the launcher starts, against the config server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DWGetConfigTest {
    /**
     * Null in the no-server test, whose server is stopped before the app runs.
     */
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    @Test
    public void loadsConfigAndOpensGame() throws Exception {
        // serve also points DWUtil.serverUrl at the chosen port.
        server = AppStart.serve(EGLaunchActivity.APP_KEY, AppStart.CONFIG);
        assertTrue(AppStart.launch() instanceof EGMainActivity);
        assertEquals(1, DWUtil.m_isGetConfig);
        assertEquals("http://127.0.0.1:8080/res/", DWUtil.resIp);
        assertEquals("gdt_video_slot", DWUtil.gdtSpId);
        assertEquals(2, DWUtil.adCspType);
        assertEquals(30, DWUtil.adCspTime);
        assertEquals("com.example.egret_sdk", DWUtil.s_packageName);
        assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongSignGivesUpAfterTenAttempts() throws Exception {
        // The server is given a key other than APP_KEY, and every attempt is expected to fail.
        server = AppStart.serve("another_key", AppStart.CONFIG);
        assertGivesUp();
        assertTrue(ShadowToast.showedToast("初始化失败3"));
    }

    @Test
    public void noServerGivesUpAfterTenAttempts() throws Exception {
        // Starting and stopping at once leaves serverUrl at a port where nothing listens.
        AppStart.serve(EGLaunchActivity.APP_KEY, AppStart.CONFIG).stop(0);
        assertGivesUp();
        assertTrue(ShadowToast.showedToast("初始化失败1"));
    }

    @Test
    public void malformedAdSettingTakesRetryPath() throws Exception {
        Path config = Files.createTempFile("config", ".json");
        String json = new String(Files.readAllBytes(Paths.get(AppStart.CONFIG)), UTF_8);
        // Keeps only the first two values of the ad setting; the dropped ones match the adCspType
        // 2 and adCspTime 30 that the first test checks.
        Files.write(config, json.replace("1&&50&&2&&30", "1&&50").getBytes(UTF_8));
        server = AppStart.serve(EGLaunchActivity.APP_KEY, config.toString());
        assertGivesUp();
        assertTrue(ShadowToast.showedToast("初始化失败4"));
    }

    private void assertGivesUp() throws Exception {
        AppStart.startLauncher();
        // runUntil stops after ten seconds, so a fetch that never gives up fails the assertions
        // below.
        AppStart.runUntil(() -> DWUtil.m_isGetConfig == 2);
        assertEquals(10, DWUtil.m_getConfig_times);
        assertTrue(ShadowToast.showedToast("获取配置失败，请检查网络，重新启动游戏"));
        // Giving up must not open the game.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
