// Stands in for the ad SDK's splash callback.
package com.fiio.sdk.callBack;

public interface SplashAdCallBack {
    void onAdLoaded();
    void onAdShow();
    void onAdClick();
    void onAdSkipped();
    void onAdComplete();
    void onAdClose();
    void onAdFail(String msg);
}
