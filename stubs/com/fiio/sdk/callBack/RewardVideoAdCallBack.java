// Stands in for the ad SDK's reward video callback.
package com.fiio.sdk.callBack;

public interface RewardVideoAdCallBack {
    void onAdVideoCache();
    void onAdShow();
    void onAdClick();
    void onReward(String reward);
    void onAdVideoComplete();
    void onAdClose();
    void onAdFail(String msg);
}
