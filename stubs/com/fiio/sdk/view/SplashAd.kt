// Stands in for the ad SDK's splash loader: shows a placeholder in the container for 3 s.
package com.fiio.sdk.view

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fiio.sdk.callBack.SplashAdCallBack

class SplashAd(
    private val activity: Activity,
    id: String,
    private val container: FrameLayout,
    private val callBack: SplashAdCallBack
) {
    fun loadAd() {
        val view = adPlaceholder(activity)
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        container.addView(view, FrameLayout.LayoutParams(match, match))
        callBack.onAdLoaded()
        callBack.onAdShow()
        Handler(Looper.getMainLooper()).postDelayed({
            container.removeView(view)
            callBack.onAdComplete()
            callBack.onAdClose()
        }, 3000)
    }
}
