// Stand-in for the GDT ad network's rewarded video, which is not served here: a slot id that is
// set loads at once, and showing it plays start, reward and close in turn; an empty one fails.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.Collections;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (posId == null || posId.isEmpty()) {
            listener.onError(new AdError(4001, "no slot id"));
        } else {
            listener.onADLoad();
        }
    }

    public void showAD() {
        listener.onADShow();
        listener.onReward(Collections.<String, Object>singletonMap("transId", posId));
        listener.onADClose();
    }
}
