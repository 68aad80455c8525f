// Stand-in for the GDT ad network's interstitial, which is not served here: a slot id that is set
// loads at once and showing it is logged; an empty one fails.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.util.Log;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (posId == null || posId.isEmpty()) {
            listener.onNoAD(new AdError(4001, "no slot id"));
        } else {
            listener.onADReceive();
        }
    }

    public void show() {
        Log.d("UnifiedInterstitialAD", "show " + posId);
    }
}
