// Stands in for the ad SDK's reward video loader: shows a placeholder in a dialog and grants the reward.
package com.fiio.sdk.view

import android.app.Activity
import com.fiio.sdk.callBack.RewardVideoAdCallBack

class RewardVideoLoader(private val activity: Activity, id: String, private val callBack: RewardVideoAdCallBack) {
    fun loadAd() {
        callBack.onAdVideoCache()
    }

    fun showAd() {
        showAdDialog(activity) { callBack.onAdClose() }
        callBack.onAdShow()
        callBack.onReward("奖励已发放")
        callBack.onAdVideoComplete()
    }
}
