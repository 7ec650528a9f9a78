/*
 * Stand-in for the ad SDK com.qq.e.ads, which no package registry serves. There is no ad server
 * here, so every load reports no ad to its listener.
 */
package com.qq.e.ads.banner;

import android.app.Activity;
import android.view.View;

/** An empty view where a banner would show. */
public class BannerView extends View {
    /** The code passed to onNoAD: no ad server can be reached. */
    public static final int NO_AD_SERVER = 1;

    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        listener.onNoAD(NO_AD_SERVER);
    }
}
