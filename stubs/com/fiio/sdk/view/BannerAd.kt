// Stands in for the ad SDK's banner loader: hands back a placeholder view.
package com.fiio.sdk.view

import android.app.Activity
import android.view.ViewGroup
import com.fiio.sdk.callBack.BannerCallBack

class BannerAd(private val activity: Activity, id: String, private val callBack: BannerCallBack) {
    private var height = 0

    fun setExpressWH(width: Int, height: Int) {
        this.height = height
    }

    fun loadAd() {
        val view = adPlaceholder(activity)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT
        )
        callBack.onAdLoaded(view)
        callBack.onAdShow()
    }
}
