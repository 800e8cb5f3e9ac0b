/*
 * Exercises WenLangUtils' ad loaders in a Robolectric activity, with the com.fiio.sdk stubs in
 * place of the ad SDK, counting onOver calls through Counter.
 */
package io.legado.app

import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import io.legado.app.utils.WenLangUtils
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WenLangUtilsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private class Counter : WenLangUtils.SplashOverLisenter {
        var overs = 0
        override fun onOver() { overs++ }
    }

    @Test
    fun bannerLeavesOneAdViewAfterEachLoad() {
        val layout = LinearLayout(activity)
        // Two loads into one layout must each leave exactly one child, so a later load replaces
        // the banner rather than adding one.
        repeat(2) {
            WenLangUtils.loadBannerAd(activity, layout)
            assertEquals(1, layout.childCount)
        }
    }

    @Test
    fun splashDialogAndRewardAdsReachOnOver() {
        val splash = Counter()
        WenLangUtils.loadSplashAd(activity, FrameLayout(activity), splash)
        // Nothing ends at once: three seconds is the delay the SplashAd stub waits before removing
        // its view and calling its close callbacks.
        assertEquals(0, splash.overs)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, splash.overs)

        val dialog = Counter()
        WenLangUtils.loadDialog(activity, dialog)
        // Dialog and reward ads only have to reach onOver at least once, not exactly once.
        assertTrue(dialog.overs > 0)
        val reward = Counter()
        WenLangUtils.loadRewarAd(activity, reward)
        assertTrue(reward.overs > 0)
    }
}
