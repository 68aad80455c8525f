// Stand-in for the Egret native runtime's player, which is not served here: it renders nothing and
// runs no JS. It keeps the interfaces that native registers by name and the messages that native
// sends to JS, so that a run or a test can play the JS side.
package org.egret.egretnativeandroid;

import android.content.Context;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EgretNativeAndroid {
    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
        public String preloadPath;
    }

    public final Config config = new Config();
    /** The interfaces that JS can call, by name. */
    public final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    /** What native sent to JS, each as "name:message". */
    public final List<String> sentToJs = new ArrayList<>();
    private final Context context;
    private FrameLayout rootFrameLayout;

    public EgretNativeAndroid(Context context) {
        this.context = context;
    }

    /**
     * Always true here, unlike Egret's player, which checks that the device supports OpenGL ES
     * 2.0.
     */
    public boolean checkGlEsVersion() {
        return true;
    }

    public boolean initialize(String url) {
        rootFrameLayout = new FrameLayout(context);
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        interfaces.put(name, callback);
    }

    public void callExternalInterface(String name, String message) {
        sentToJs.add(name + ":" + message);
    }

    public void pause() {
    }

    public void resume() {
    }
}
