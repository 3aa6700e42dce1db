package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the ad SDK's banner: an empty view that never gets an ad, so loadAD answers onNoAD.
 */
public class BannerView extends FrameLayout {
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    /**
     * Ignored here, unlike the ad SDK, which reloads the banner every given number of seconds.
     */
    public void setRefresh(int seconds) {
    }

    public void destroy() {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        post(() -> listener.onNoAD(new AdError(5004, "no ad")));
    }
}
