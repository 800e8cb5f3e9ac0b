// Stands in for the ad SDK's banner callback.
package com.fiio.sdk.callBack;

import android.view.View;

public interface BannerCallBack {
    void onAdLoaded(View view);
    void onAdShow();
    void onAdClick();
    void onAdClose();
    void onAdFail(String msg);
}
