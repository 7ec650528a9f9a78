/*
 * Stand-in for the ad SDK com.qq.e.ads, which no package registry serves. There is no ad server
 * here, so every load reports no ad to its listener.
 */
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {
    public abstract void onNoAD(int errorCode);

    public abstract void onADReceiv();
}
