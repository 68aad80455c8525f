// Stand-in for the GDT ad network's banner, which is not served here: for a slot id that is set it
// shows a plain placeholder, a coloured strip with a word; an empty one fails.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (posId == null || posId.isEmpty()) {
            listener.onNoAD(new AdError(4001, "no slot id"));
            return;
        }
        TextView ad = new TextView(getContext());
        ad.setText("广告");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        ad.setGravity(Gravity.CENTER);
        ad.setPadding(0, 30, 0, 30);
        addView(ad);
        listener.onADReceive();
    }
}
