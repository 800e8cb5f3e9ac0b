/*
 * Robolectric tests for BaseRecyclerAdapter. Rows are laid out in a real RecyclerView, so header,
 * footer and data positions, click callbacks and list changes are checked against what the adapter
 * actually renders. Each test measures and lays out the RecyclerView by hand, because no window
 * drives layout.
 */
package io.legado.app

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvilin.android.commonmodule.base.adapter.BaseRecyclerAdapter
import com.welvilin.android.commonmodule.base.adapter.OnItemChildClickListener
import com.welvilin.android.commonmodule.base.adapter.OnItemClickListener
import io.legado.app.baseadapter.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseRecyclerAdapterTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun headerAndFooterWrapTheDataAndClicksReportDataIndexes() {
        val bound = arrayListOf<Int>()
        val clicks = arrayListOf<Int>()
        val adapter = object : BaseRecyclerAdapter<String>(context, R.layout.item_book, arrayListOf("a", "b", "c")) {
            override fun initViewHolder(holder: BaseViewHolder, position: Int) {
                bound.add(position)
            }
        }
        adapter.setOnClickItemListener(object : OnItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                clicks.add(position)
            }
        })
        adapter.setOnChildClickViewListener(object : OnItemChildClickListener {
            override fun onItemChildClick(view: View, position: Int) {
                clicks.add(100 + position)
            }
        })
        // Only views with this ID inside a row report child clicks; the listener above records
        // them as 100 plus the index, so they can be told apart from row clicks in one list.
        adapter.addChildClickViewIds(R.id.checkBook)
        val header = View(context)
        val footer = View(context)
        adapter.addHeaderView(header)
        adapter.addFooterView(footer)
        // A second header must be rejected, so the adapter holds at most one.
        assertThrows(IllegalStateException::class.java) { adapter.addHeaderView(View(context)) }

        val recycler = RecyclerView(context)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        recycler.measure(0, 0)
        // A 5000 px tall layout leaves room for all five rows to be bound at once.
        recycler.layout(0, 0, 1000, 5000)

        // One header, three data rows and one footer: 1 + 3 + 1 = 5.
        assertEquals(5, adapter.itemCount)
        assertSame(header, recycler.findViewHolderForAdapterPosition(0)!!.itemView)
        assertSame(footer, recycler.findViewHolderForAdapterPosition(4)!!.itemView)
        // initViewHolder receives data indexes 0..2, not adapter positions 1..3.
        assertEquals(listOf(0, 1, 2), bound)
        recycler.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        recycler.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.checkBook).performClick()
        // Adapter position 2 is data index 1; the child at position 3 is index 2, recorded as 102.
        assertEquals(listOf(1, 102), clicks)

        adapter.remove(0)
        // No layout runs after remove(0), so the view at child index 3 is still attached but its
        // holder's position is pending; its child click must be dropped.
        recycler.getChildAt(3).findViewById<View>(R.id.checkBook).performClick()
        assertEquals("a child of a row whose position is unknown reports nothing", listOf(1, 102), clicks)
    }

    @Test
    fun headerAddedAndFooterRemovedWhileShownKeepRowsAndIndexes() {
        val clicks = arrayListOf<Int>()
        val adapter = BaseRecyclerAdapter(context, R.layout.item_book, arrayListOf("a", "b"))
        adapter.setOnClickItemListener(object : OnItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                clicks.add(position)
            }
        })
        adapter.addFooterView(View(context))
        val recycler = RecyclerView(context)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        // Without an item animator, removed rows leave at once and childCount counts only live
        // rows.
        recycler.itemAnimator = null
        fun layOut() = recycler.run { measure(0, 0); layout(0, 0, 1000, 5000) }
        layOut()

        adapter.addHeaderView(View(context))
        layOut()
        // The header was added while rows were shown; position 2 must now map to data index 1.
        recycler.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(listOf(1), clicks)
        adapter.removeFooterView()
        layOut()
        // One header plus two data rows remain after the footer goes.
        assertEquals(3, recycler.childCount)
    }

    @Test
    fun dataChangesWorkOnTheListLastHandedIn() {
        val adapter = BaseRecyclerAdapter(context, arrayListOf("old"))
        val list = arrayListOf("x", "y")
        // onRefresh takes the caller's list itself, so the changes below show up in list.
        adapter.onRefresh(list)
        adapter.addData("z")
        adapter.remove(0)
        // Index 5 is out of range and must be ignored without throwing.
        adapter.remove(5)
        // x removed and z appended leave [y, z].
        assertEquals(listOf("y", "z"), list)
        adapter.addData(listOf("p", "q"))
        // Two rows plus two added gives 4; no header or footer was added.
        assertEquals(4, adapter.itemCount)
        adapter.clean()
        // clean empties the handed-in list too.
        assertEquals(0, list.size)
    }
}
