// Stand-in for the GDT ad network's banner callbacks, which are not served here.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADReceive();

    void onNoAD(AdError error);
}
