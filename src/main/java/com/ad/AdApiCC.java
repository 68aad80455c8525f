/*
 * Builds one GDT ad per playAd call, chosen by type, and shows it as soon as it loads. The
 * interstitial and video are kept in fields so that their listeners can reach them, while the
 * banner lives only in its container. The video listener reports its progress through toEg to the
 * static callback set by setAdToEgCallBack. ins() lazily makes the one instance that holds the ad
 * fields.
 */
package com.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.JW99593311.JWQJGamePlaza03.comm.DWUtil;
import com.example.egret_sdk.util.EGFlatSdkCC;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Plays the game's ads through GDT in the slots that the config names: interstitial, rewarded
 * video and banner. The video's progress goes to the game through AdToEgCallBack.
 */
public class AdApiCC {
    private static final String TAG = "AdApiCC";
    public static AdApiCC instance;
    private static AdToEgCallBack adToEgCallBack;
    /**
     * Replaced by each interstitial call, so the listener always shows the newest ad.
     */
    private UnifiedInterstitialAD interstitialAD;
    private RewardVideoAD rewardVideoAD;

    public static AdApiCC ins() {
        if (instance == null) {
            instance = new AdApiCC();
        }
        return instance;
    }

    public void init(Activity activity) {
        Log.d(TAG, "init " + activity);
    }

    public static void setAdToEgCallBack(AdToEgCallBack callBack) {
        adToEgCallBack = callBack;
    }

    /**
     * Until setAdToEgCallBack has run, video events are dropped.
     */
    private static void toEg(int t) {
        if (adToEgCallBack != null) adToEgCallBack.run(t);
    }

    /**
     * Plays an ad of type EGFlatSdkCC.adTypeCp, adTypeSp or adTypeHf; the banner goes into
     * container. id is the game's own number for the ad and is only logged.
     */
    public void playAd(Activity activity, int id, int type, ViewGroup container) {
        Log.d(TAG, "playAd type " + type + " id " + id);
        // A type matching none of the three constants does nothing at all.
        if (type == EGFlatSdkCC.adTypeCp) {
            interstitialAD = new UnifiedInterstitialAD(activity, DWUtil.gdtCpId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    interstitialAD.show();
                }

                @Override
                public void onNoAD(AdError error) {
                    Log.d(TAG, "interstitial failed: " + error.getErrorMsg());
                }
            });
            // Loading is asynchronous; onADReceive above shows the ad when it arrives.
            interstitialAD.loadAD();
        } else if (type == EGFlatSdkCC.adTypeSp) {
            rewardVideoAD = new RewardVideoAD(activity, DWUtil.gdtSpId, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    // The video plays as soon as it loads, with no separate show step from the
                    // game.
                    rewardVideoAD.showAD();
                }

                @Override
                public void onADShow() {
                    // A normal view reports 4, then 1 on reward, then 2 on close, in that order.
                    toEg(4);
                }

                @Override
                public void onReward(Map<String, Object> map) {
                    toEg(1);
                }

                @Override
                public void onADClose() {
                    toEg(2);
                }

                @Override
                public void onError(AdError error) {
                    Log.d(TAG, "video failed: " + error.getErrorMsg());
                    // Errors in loading or playing are logged and then reported as 3.
                    toEg(3);
                }
            });
            rewardVideoAD.loadAD();
        } else if (type == EGFlatSdkCC.adTypeHf) {
            // Removes the previous banner so repeated calls leave only one in container.
            container.removeAllViews();
            UnifiedBannerView banner = new UnifiedBannerView(activity, DWUtil.gdtHfId, new UnifiedBannerADListener() {
                @Override
                public void onADReceive() {
                    Log.d(TAG, "banner shown");
                }

                @Override
                public void onNoAD(AdError error) {
                    Log.d(TAG, "banner failed: " + error.getErrorMsg());
                }
            });
            // The view is attached before loading, so a failed load leaves an empty banner view in
            // container.
            container.addView(banner);
            banner.loadAD();
        }
    }
}
