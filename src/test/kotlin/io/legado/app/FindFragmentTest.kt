/*
 * Robolectric tests for FindFragment against a FeedServer that serves feed() results. Launching
 * must fill the tags, banner, hot, new and finished lists and cache the feed through MMkvUtils. A
 * failed request falls back to that cache or shows a toast. Pull-to-refresh, paging on scroll, the
 * to-top button, the change buttons, and taps that open SearchActivity or MoreFindActivity with
 * their extras are each checked. fragment launches lazily on first read, so each test starts its
 * server first.
 */
package io.legado.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.legado.app.databinding.FragmentFindBinding
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.main.find.FindFragment
import io.legado.app.ui.main.morefind.MoreFindActivity
import io.legado.app.utils.MMkvUtils
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FindFragmentTest {
    private val fragment by lazy { launchFind() }
    private val binding by lazy { FragmentFindBinding.bind(fragment.requireView()) }

    private fun loaded(): FindFragment {
        // Polls until the finished list has rows, meaning the feed has been fetched and applied.
        waitUntil { fragment.finishAdapter.getItems().isNotEmpty() }
        return fragment
    }

    private fun tags() = fragment.bindTitle.linTag.children.map { (it as TextView).text.toString() }.toList()

    /**
     * Calls, by reflection, the listener SwipeRefreshLayout keeps in its private mListener field,
     * as a pull gesture would, without simulating touch.
     */
    private fun SwipeRefreshLayout.pull() = (SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * When no toast exists, null.toString() yields the string "null", which never matches an
     * expected text.
     */
    private fun lastToast() =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text.toString()

    @Test
    fun launcherShowsTheFeedAndCachesIt() {
        FeedServer { feed() }.use {
            loaded()
            assertEquals(listOf("全部", "都市", "历史", "科幻"), tags())
            assertEquals(1, fragment.bindTitle.mBanner.realCount)
            assertEquals(listOf("h0", "h1", "h2"), fragment.hotAdapter.data.map { it.title })
            assertEquals((0..5).map { "n$it" }, fragment.newAdapter.data.map { it.title })
            assertEquals(listOf("f0", "f1", "f2"), fragment.finishAdapter.getItems().map { it.title })
            // Only the first page of three finished rows is shown, yet the cache keeps all 25
            // entries.
            assertEquals(25, MMkvUtils.loadFindMsg()!!.rank_finish!!.size)
        }
    }

    @Test
    fun feedWithoutCateShowsTheFallbackTags() {
        // With cate absent, the tags come from the fallback list instead.
        FeedServer { feed(cate = null) }.use {
            loaded()
            assertEquals(listOf("全部", "玄幻", "武侠", "仙侠"), tags())
        }
    }

    @Test
    fun failedRequestTakesTheCacheBackOrSaysSo() {
        // Reading fragment launches it with no server up and no cache yet, so the request fails
        // and a toast reports it.
        fragment
        waitUntil { lastToast() == "数据请求失败,请稍后再试" }
        // A cached feed with 2 finished entries puts only f0 on the first page.
        MMkvUtils.saveFindMsg(feed(finished = 2))
        val cached = launchFind()
        waitUntil { cached.finishAdapter.getItems().map { it.title } == listOf("f0") }
        val refresh = FragmentFindBinding.bind(cached.requireView()).refreshFind
        refresh.isRefreshing = true
        refresh.pull()
        // A refresh that fails again must still stop the spinner.
        waitUntil { !refresh.isRefreshing }
    }

    @Test
    fun pullToRefreshFetchesAgainFromPageZero() {
        var finished = 25
        FeedServer { feed(finished) }.use { server ->
            loaded()
            // Page 1 is appended first so the refresh can be seen to reset to page 0.
            fragment.finishAdapter.addItems(fragment.finishMsg[1])
            // The server now returns 100 finished entries, so the first page after the refresh
            // holds 10: f0 to f9.
            finished = 100
            binding.refreshFind.isRefreshing = true
            binding.refreshFind.pull()
            waitUntil { fragment.finishAdapter.getItems().map { it.title } == (0..9).map { "f$it" } }
            // The first load plus the refresh make two requests.
            assertEquals(2, server.queries.size)
            assertFalse(binding.refreshFind.isRefreshing)
            binding.recyclerOver.scrollBy(0, 100000)
            shadowOf(Looper.getMainLooper()).idle()
            // From 10 rows, one bottom hit adds exactly the next 10.
            assertEquals("one bottom hit appends one page", 20, fragment.finishAdapter.getItems().size)
        }
    }

    @Test
    fun scrollingPagesToTheEndAndToTopScrollsBack() {
        FeedServer { feed() }.use {
            loaded()
            val list = binding.recyclerOver
            // Forty scrolls of 400 px run past every page; idling after each lets the next page
            // load.
            repeat(40) {
                list.scrollBy(0, 400)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Once paging reaches the end, all 25 entries appear in order, none repeated.
            assertEquals((0 until 25).map { "f$it" }, fragment.finishAdapter.getItems().map { it.title })
            assertEquals("到底部啦~", lastToast())
            assertEquals(View.VISIBLE, binding.imgToTop.visibility)
            binding.imgToTop.performClick()
            // Gives the smooth scroll back enough time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
            // At the top the button is hidden again, as INVISIBLE rather than GONE.
            assertEquals(View.INVISIBLE, binding.imgToTop.visibility)
        }
    }

    @Test
    fun changeButtonsPickHotAndNewBooksAtRandom() {
        FeedServer { feed() }.use {
            loaded().bindTitle.tvTjRefresh.performClick()
            fragment.bindTitle.tvNewRefresh.performClick()
            val hot = fragment.hotAdapter.data.map { it.title }
            val new = fragment.newAdapter.data.map { it.title }
            // 3 distinct hot titles from h0..h3 and 6 distinct new titles from n0..n7: no repeats
            // and nothing outside the feed.
            assertEquals(3, hot.toSet().size)
            assertTrue((0..3).map { "h$it" }.containsAll(hot))
            assertEquals(6, new.toSet().size)
            assertTrue((0..7).map { "n$it" }.containsAll(new))
        }
    }

    @Test
    fun booksOpenTheSearchWithTheirTitle() {
        FeedServer { feed() }.use {
            val title = loaded().bindTitle
            // ViewPager2 holds its pages in an inner RecyclerView, its first child.
            val banner = title.mBanner.viewPager2.getChildAt(0) as RecyclerView
            banner.tap(title.mBanner.viewPager2.currentItem)
            title.recyclerTj.tap(1)
            title.recyclerNew.tap(2)
            binding.recyclerOver.tap(1)
            // The expected keys run in reverse tap order, so started() yields the most recent
            // start first; position 1 of recyclerOver is f0 because a header takes position 0.
            val keys = (1..4).map { started().getStringExtra("key") }
            assertEquals(listOf("f0", "n2", "h1", "h0"), keys)
            binding.tvSearch.performClick()
            // The search box opens the search with no key extra.
            assertEquals(null, started().getStringExtra("key"))

            // Checks the receiving side: SearchActivity puts the key into its search field.
            val search = Robolectric.buildActivity(SearchActivity::class.java,
                Intent().putExtra("key", "f0")).setup().get()
            assertEquals("f0", search.findViewById<EditText>(R.id.search_view).text.toString())
        }
    }

    @Test
    fun tagsOpenMoreFindWithTheirTag() {
        FeedServer { feed() }.use {
            // Child 1 is the second tag shown, and the intent must carry its text as tag.
            loaded().bindTitle.linTag.getChildAt(1).performClick()
            val intent = started()
            assertEquals(MoreFindActivity::class.java.name, intent.component!!.className)
            assertEquals("都市", intent.getStringExtra("tag"))
            fragment.bindTitle.tvMoreTag.performClick()
            // The more-tags link opens the screen with no tag extra.
            assertFalse(started().hasExtra("tag"))
        }
    }
}
