/*
 * Stand-in for the ad SDK com.qq.e.ads, which no package registry serves. There is no ad server
 * here, so every load reports no ad to its listener.
 */
package com.qq.e.ads.interstitial;

import android.app.Activity;

import com.qq.e.ads.banner.BannerView;

public class InterstitialAD {
    private AbstractInterstitialADListener listener;

    public InterstitialAD(Activity activity, String appId, String posId) {
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        listener.onNoAD(BannerView.NO_AD_SERVER);
    }

    /** No ad is ever received, so there is nothing to show. */
    public void show() {
    }
}
