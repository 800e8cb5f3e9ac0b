// Stands in for the ad SDK's interstitial callback.
package com.fiio.sdk.callBack;

public interface InterstitialAdCallBack {
    void onAdLoaded();
    void onAdShow();
    void onAdClick();
    void onAdVideoStart();
    void onAdVideoComplete();
    void onAdClose();
    void onAdFail(String msg);
}
