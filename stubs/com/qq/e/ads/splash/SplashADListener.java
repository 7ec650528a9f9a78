/*
 * Stand-in for the ad SDK com.qq.e.ads, which no package registry serves. There is no ad server
 * here, so every load reports no ad to its listener.
 */
package com.qq.e.ads.splash;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(int errorCode);

    void onADPresent();

    void onADClicked();
}
