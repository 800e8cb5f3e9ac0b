package io.legado.app

import android.content.Intent
import android.os.Looper
import android.view.View
import io.legado.app.ui.main.morefind.MoreBookAdapter
import io.legado.app.ui.main.morefind.MoreFindActivity
import io.legado.app.ui.main.morefind.TagAdapter
import io.legado.app.utils.MMkvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreFindActivityTest {
    /**
     * The rank row must show these names in this order; position 2 is 完结榜, which the first test
     * taps.
     */
    private val ranks = "热搜榜,好评榜,完结榜,跃升榜,新书榜,勤更榜".split(",")

    private fun open(tag: String?): MoreFindActivity {
        // Stored before the activity is built, so its tag row can be checked against feed()'s cate
        // list.
        MMkvUtils.saveFindMsg(feed())
        val intent = Intent(RuntimeEnvironment.getApplication(), MoreFindActivity::class.java)
        tag?.let { intent.putExtra("tag", it) }
        return Robolectric.buildActivity(MoreFindActivity::class.java, intent).setup().get()
    }

    private fun MoreFindActivity.books() = (binding.recyclerMsg.adapter as MoreBookAdapter).data.map { it.title }

    @Test
    fun browsesByCategoryRankAndGenderPageByPage() {
        var answers = 0
        // Each answer's titles carry the answer's count, so the second fetch gives 2b0 to 2b24 and
        // a stale list never passes the next check.
        FeedServer { answers++; """{"novel_item":[${(0 until 25).joinToString { book("${answers}b$it") }}]}""" }.use { server ->
            val screen = open(null)
            // A fresh list shows three books, the first three of that answer.
            fun showsPageZeroOf(answer: Int) = waitUntil { screen.books() == (0..2).map { "${answer}b$it" } }
            fun nextPage() {
                // Paging adds three more books from the same answer: the query list below has no
                // entry for it.
                screen.binding.recyclerMsg.scrollBy(0, 10000)
                waitUntil { screen.books().size == 6 }
            }
            showsPageZeroOf(1)
            assertEquals("全部,都市,历史,科幻,悬疑".split(","), (screen.binding.recyclerTag.adapter as TagAdapter).data)
            assertEquals(ranks, (screen.binding.recyclerList.adapter as TagAdapter).data)
            nextPage()
            // Each change comes after paging, so the new list must start again at page zero.
            screen.binding.recyclerList.tap(2)
            showsPageZeroOf(2)
            nextPage()
            screen.binding.recyclerTag.tap(3)
            showsPageZeroOf(3)
            nextPage()
            screen.binding.radioWoman.performClick()
            showsPageZeroOf(4)
            // Each change keeps the other two choices: after the tag tap the rank stays 完结榜, and
            // gender stays empty until 女频.
            assertEquals(listOf("gender=&cate=全部&rank=热搜榜", "gender=&cate=全部&rank=完结榜",
                "gender=&cate=科幻&rank=完结榜", "gender=女频&cate=科幻&rank=完结榜"), server.queries)

            // Sixty scrolls of 400 px, idling between them, page through all 25 books.
            repeat(60) {
                screen.binding.recyclerMsg.scrollBy(0, 400)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(25, screen.books().size)
            assertEquals(View.VISIBLE, screen.binding.imgToTop.visibility)
            screen.binding.imgToTop.performClick()
            assertEquals(View.INVISIBLE, screen.binding.imgToTop.visibility)

            // Position 4 of the fourth answer is 4b4, which the started screen receives as "key".
            screen.binding.recyclerMsg.tap(4)
            assertEquals("4b4", started().getStringExtra("key"))
        }
    }

    @Test
    fun openedWithATagFetchesThatTag() {
        FeedServer { """{"novel_item":[${book("b0")}]}""" }.use { server ->
            val screen = open("历史")
            waitUntil { screen.books().isNotEmpty() }
            assertEquals(listOf("gender=&cate=历史&rank=热搜榜"), server.queries)
            screen.binding.recyclerTag.measure(0, 0)
            screen.binding.recyclerTag.layout(0, 0, 1000, 3000)
            val rows = (0..2).map { screen.binding.recyclerTag.findViewHolderForAdapterPosition(it)!!.itemView.isSelected }
            // 历史 is third in the cate list, so only row 2 is selected.
            assertEquals(listOf(false, false, true), rows)
            // An empty tag falls back to 全部, as the second query shows.
            open("")
            waitUntil { server.queries.size == 2 }
            assertEquals("gender=&cate=全部&rank=热搜榜", server.queries[1])
        }
    }

    @Test
    fun answerWithoutBooksEmptiesTheList() {
        var answer = """{"novel_item":[${book("b0")}]}"""
        FeedServer { answer }.use {
            val screen = open(null)
            waitUntil { screen.books().isNotEmpty() }
            // "{}" has no novel_item, so the next fetch must clear the list rather than keep b0.
            answer = "{}"
            screen.binding.recyclerList.tap(1)
            waitUntil { screen.books().isEmpty() }
            assertTrue(screen.binding.recyclerMsg.adapter!!.itemCount == 0)
        }
    }
}
