/*
 * Loads banner, splash, interstitial and rewarded ads through the ad SDK's loader classes, using
 * fixed placement id strings. Banner and splash loads bind their own callbacks to the given layout
 * or listener. Interstitial and rewarded loads instead store the loader and the caller's listener
 * in shared fields, which the two callback objects read later. Those callbacks show the ad once it
 * is ready and report onOver on close, failure and other end events. Only one listener is kept, so
 * a later load replaces an earlier caller's listener.
 */
package io.legado.app.utils

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.fiio.sdk.callBack.BannerCallBack
import com.fiio.sdk.callBack.InterstitialAdCallBack
import com.fiio.sdk.callBack.RewardVideoAdCallBack
import com.fiio.sdk.callBack.SplashAdCallBack
import com.fiio.sdk.view.BannerAd
import com.fiio.sdk.view.InterstitialAdLoader
import com.fiio.sdk.view.RewardVideoLoader
import com.fiio.sdk.view.SplashAd

object WenLangUtils {

    val BANNER_ID = "272"
    val START_ID = "260"
    val JILI_ID = "263"
    val Tanchuang_ID = "271"

    var adSdkDialog: InterstitialAdLoader? = null
    var rewardVideoLoader: RewardVideoLoader? = null
    var isShow = false
    val TAG = "文郎广告"
    /**
     * The interstitial and rewarded callbacks read this field. loadDialog and loadRewarAd assign
     * it before calling loadAd, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mlisenter: SplashOverLisenter

    fun loadBannerAd(context: Activity, layout: LinearLayout) {
        val bannerAd = BannerAd(context, BANNER_ID, object : BannerCallBack {
            override fun onAdLoaded(view: View?) {
                // Clearing first keeps at most one banner view in the layout if this callback
                // fires again.
                layout.removeAllViews()
                layout.addView(view)
            }

            override fun onAdClose() {
                layout.removeAllViews()
            }

            override fun onAdShow() {

            }

            override fun onAdClick() {

            }

            override fun onAdFail(p0: String?) {

            }
        })
        bannerAd.setExpressWH(1920, 0)
        bannerAd.loadAd()
    }

    fun loadNativeAd(context: Activity, layout: LinearLayout) {
    }

    fun loadSplashAd(context: Activity, layout: FrameLayout, lienter: SplashOverLisenter) {
        val loader = SplashAd(context, START_ID, layout, object : SplashAdCallBack {
            override fun onAdLoaded() {

            }

            override fun onAdSkipped() {

            }

            override fun onAdComplete() {

            }

            // Failure and close both end the splash, so the caller continues on either path.
            override fun onAdFail(p0: String?) {
                lienter.onOver()
            }

            override fun onAdClose() {
                lienter.onOver()
            }

            override fun onAdClick() {

            }

            override fun onAdShow() {

            }
        });
        loader.loadAd()
    }

    fun loadDialog(context: Activity, lisenter: SplashOverLisenter) {
        // The loader is stored in a field so the shared callback can call showAd on it when
        // loading finishes.
        adSdkDialog = InterstitialAdLoader(context, Tanchuang_ID, interstitialAdCallBack)
        mlisenter = lisenter
        adSdkDialog?.loadAd()
    }

    fun loadRewarAd(context: Activity, lisenter: SplashOverLisenter) {
        rewardVideoLoader = RewardVideoLoader(context, JILI_ID, rewardVideoAdCallBack)
        mlisenter = lisenter
        rewardVideoLoader?.loadAd()
    }

    val interstitialAdCallBack: InterstitialAdCallBack = object : InterstitialAdCallBack {
        override fun onAdClose() {
            mlisenter.onOver()
        }

        override fun onAdShow() {
            // onOver can fire more than once for one interstitial, for example on show and again
            // on close, so the listener must tolerate repeat calls.
            mlisenter.onOver()
        }

        override fun onAdClick() {
            mlisenter.onOver()
        }

        override fun onAdVideoStart() {
            mlisenter.onOver()
        }

        override fun onAdLoaded() {
            // The ad is shown from the load callback, as soon as it is ready.
            adSdkDialog?.showAd()
        }

        override fun onAdVideoComplete() {
            mlisenter.onOver()
        }

        override fun onAdFail(p0: String?) {
            mlisenter.onOver()
        }
    }

    val rewardVideoAdCallBack: RewardVideoAdCallBack = object : RewardVideoAdCallBack {

        override fun onAdShow() {

        }

        override fun onAdClick() {

        }

        override fun onAdFail(p0: String?) {
            mlisenter.onOver()
        }

        override fun onAdClose() {
            mlisenter.onOver()
        }

        override fun onAdVideoCache() {
            // The rewarded ad is shown only after its video is cached, not when loading starts.
            rewardVideoLoader?.showAd()
        }

        override fun onAdVideoComplete() {
            mlisenter.onOver()
        }

        override fun onReward(p0: String?) {
            mlisenter.onOver()
        }
    }

    /**
     * Callback that callers pass in to learn when an ad flow has ended.
     */
    interface SplashOverLisenter {
        fun onOver()
    }
}
