// Stand-in for the GDT ad network's rewarded video callbacks, which are not served here.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onADShow();

    void onReward(Map<String, Object> map);

    void onADClose();

    void onError(AdError error);
}
