/*
 * Robolectric tests for BookDialog. show() opens it over a freshly set-up activity with three
 * BookBean entries and records each callback value in got. Rows must show each book's first
 * argument; tapping one passes its second argument back once and dismisses; cancel dismisses with
 * nothing passed.
 */
package io.legado.app

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.utils.BookBean
import io.legado.app.utils.BookDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BookDialogTest {
    private val got = arrayListOf<String>()

    private fun show(): Dialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val books = arrayListOf(BookBean("甲", "a"), BookBean("乙", "b"), BookBean("丙", "c"))
        BookDialog.showDialog(activity, books) { got.add(it) }
        // Runs posted main-thread work so the dialog is shown and its list laid out before lookup.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun listsTitlesAndATapCallsBackOnceAndCloses() {
        val dialog = show()
        val recycler = dialog.findViewById<RecyclerView>(R.id.recyclerBook)
        val rows = (0..2).map {
            recycler.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.checkBook)
        }
        assertEquals(listOf("甲", "乙", "丙"), rows.map { it.text.toString() })
        rows[1].performClick()
        // Row 1 was tapped, so only its second value, b, comes back.
        assertEquals(listOf("b"), got)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelClosesWithoutCallback() {
        val dialog = show()
        dialog.findViewById<TextView>(R.id.tvCancel).performClick()
        assertEquals(emptyList<String>(), got)
        assertFalse(dialog.isShowing)
    }
}
