// Stands in for the ad SDK's interstitial loader: shows a placeholder in a dialog.
package com.fiio.sdk.view

import android.app.Activity
import com.fiio.sdk.callBack.InterstitialAdCallBack

class InterstitialAdLoader(private val activity: Activity, id: String, private val callBack: InterstitialAdCallBack) {
    fun loadAd() {
        callBack.onAdLoaded()
    }

    fun showAd() {
        showAdDialog(activity) { callBack.onAdClose() }
        callBack.onAdShow()
    }
}
