// Stand-in for the Egret native runtime's player interface, which is not served here.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {
    interface INativeInterface {
        void callback(String message);
    }
}
