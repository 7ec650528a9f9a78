/*
 * Stand-in for the ad SDK com.qq.e.ads, which no package registry serves. There is no ad server
 * here, so every load reports no ad to its listener.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner.BannerView;

public class SplashAD {
    public SplashAD(Activity activity, ViewGroup adContainer, String appId, String posId,
                    SplashADListener listener) {
        listener.onNoAD(BannerView.NO_AD_SERVER);
    }
}
