package io.legado.app

import android.widget.TextView
import androidx.core.view.children
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.find.FindFragment
import io.legado.app.utils.MMkvUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FindFragmentTest {

    private fun start(): FindFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as FindFragment
    }

    private fun FindFragment.tags() = bindTitle.linTag.children.map { (it as TextView).text.toString() }.toList()

    @Test
    fun launcherShowsTheFeedAndCachesIt() {
        FeedServer { feed() }.use {
            val fragment = start()
            waitUntil { fragment.finishAdapter.getItems().isNotEmpty() }
            assertEquals(listOf("全部", "玄幻", "武侠", "仙侠"), fragment.tags())
            assertEquals(1, fragment.bindTitle.mBanner.realCount)
            assertEquals(listOf("h0", "h1", "h2"), fragment.hotAdapter.data.map { it.title })
            assertEquals((0..5).map { "n$it" }, fragment.newAdapter.data.map { it.title })
            assertEquals(listOf("f0", "f1", "f2"), fragment.finishAdapter.getItems().map { it.title })
            assertEquals(25, MMkvUtils.loadFindMsg()!!.rank_finish!!.size)
        }
    }
}
