package com.example.egret_sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.example.egret_sdk.util.EGFlatSdkCC;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import server.ConfigServer;

/**
 * Starts the app in Robolectric as Android would: the launcher, then the activity that it asks for
 * once the config has loaded from the server at DWUtil.serverUrl, and prints the toasts and the
 * messages sent to JS. Start the config server first (README), then: mvn test -Dtest=AppStart.
 * The tests start the app through launch() too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static final String CONFIG = "stubs/server/config.json";

    /** Runs the main looper until done answers true, for ten seconds at most. */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Idles between checks so callbacks posted from httpGet's thread run. On timeout the loop
        // quits silently and leaves the caller's assertion to fail.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the config server stand-in on a free port and points the app at it. */
    public static HttpServer serve(String appKey, String config) throws Exception {
        // Port 0 lets the system pick a free port, so the tests never clash with a server on 8080.
        HttpServer server = ConfigServer.start(0, appKey, Paths.get(config));
        // Overwrites the static serverUrl for the rest of the process.
        DWUtil.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return server;
    }

    /** Creates the launcher with the app's state as in a new process. */
    public static void startLauncher() {
        // Static state may carry over between tests in one process, so it is reset before each
        // launch.
        DWUtil.m_isGetConfig = 0;
        DWUtil.m_getConfig_times = 0;
        EGFlatSdkCC.isShiMing = false;
        EGFlatSdkCC.mAntiAddictExecuteState = false;
        Robolectric.buildActivity(EGLaunchActivity.class).setup();
    }

    /** Starts the activity that was asked for last. */
    public static Activity startNext() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent names its target by class name, and asSubclass throws ClassCastException if
        // that class is not an Activity.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Starts the launcher, runs until it asks for the next activity, and starts that one. */
    public static Activity launch() throws Exception {
        startLauncher();
        // peek leaves the intent queued for startNext to take.
        runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startNext();
    }

    @Test
    public void start() throws Exception {
        System.out.println("started " + launch().getClass().getName());
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        }
        for (String message : EGMainActivity.instance.nativeAndroid.sentToJs) {
            System.out.println("to JS: " + message);
        }
    }
}
