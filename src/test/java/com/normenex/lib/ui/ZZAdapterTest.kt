/*
 * Checks ZZAdapter with one header view. Rows inflates one TextView per item, and show puts the
 * adapter in a RecyclerView on a bare activity. shown runs the main looper, then reads the
 * laid-out rows in adapter order. The tests check that edits and clicks use data indexes, which
 * leave out the header, while RecyclerView positions count it. A null replacement drops its row.
 */
package com.normenex.lib.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellelor.bidding.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The library's list adapter (no screen of the app uses it yet), under a header in a list on a screen. */
class ZZAdapterTest : AppTest() {
    /**
     * A minimal subclass whose rows display each item as their text.
     */
    class Rows : ZZAdapter<String>() {
        override fun getLayoutIdByViewType(viewType: Int) = android.R.layout.simple_list_item_1
        override fun getViewHolderByViewType(view: View, viewType: Int) = object : ZZViewHolder<String>(view) {
            override fun initView(view: View) {}
            override fun updateView(position: Int, t: String?) { (itemView as TextView).text = t }
        }
    }

    private val adapter = Rows()
    private lateinit var rows: RecyclerView

    private fun show(vararg items: String) {
        val screen = launch(Activity::class.java)
        rows = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen) }
        screen.setContentView(rows)
        // The header is added before the list is set and before the adapter is attached, so the
        // first layout already includes it.
        adapter.addHeader(TextView(screen).apply { text = "header" })
        adapter.list = items.toMutableList()
        rows.adapter = adapter
    }

    /** The rows' texts, top down, once laid out and animated. */
    private fun shown(): List<String> {
        // Gives the main looper a second, so layout and item animations finish before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // Only laid-out children are read, and they are sorted by adapter position, so the result
        // does not depend on child order.
        return (0 until rows.childCount).map { rows.getChildAt(it) }.sortedBy { rows.getChildAdapterPosition(it) }
            .map { (it as TextView).text.toString() }
    }

    @Test
    fun withAHeaderEditsTakeDataIndexesAndTheRowsFollowTheData() {
        show("a", "b", "c")
        assertEquals(listOf("header", "a", "b", "c"), shown())
        // Traced: [a, b, c] becomes [x, b, c], then [x, c] after remove(1), then [y, x, c] after
        // addT(0, y).
        adapter.replace(0, "x")
        adapter.remove(1)
        adapter.addT(0, "y")
        assertEquals(listOf("y", "x", "c"), adapter.list)
        assertEquals(listOf("header", "y", "x", "c"), shown())
        // Replacing with null removes the item, so [y, x, c] becomes [y, c].
        adapter.replace(1, null)
        assertEquals(listOf("header", "y", "c"), shown())
        val inserted = mutableListOf<Pair<Int, Int>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        adapter.addList(listOf("d", "e"))
        assertEquals(listOf("header", "y", "c", "d", "e"), shown())
        // After the header and y and c, which sit at positions 0 to 2, the new rows start at
        // position 3.
        assertEquals(listOf(3 to 2), inserted) // the list hears of two new rows after the old three
    }

    @Test
    fun aClickAfterARemovalGivesTheRowsDataIndexAndTheListSurvivesReassignment() {
        val clicked = mutableListOf<Int>()
        adapter.mOnItemClickListener = object : OnItemClickListener {
            override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) { clicked += position }
        }
        show("a", "b", "c")
        shown()
        adapter.remove(0)
        assertEquals(listOf("header", "b", "c"), shown())
        // Adapter position 2 is "c", which is data index 1 once "a" is gone.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(listOf(1), clicked)

        // Assigning the list the adapter already holds keeps its rows.
        adapter.list = adapter.list
        assertEquals(listOf("header", "b", "c"), shown())
        adapter.list = mutableListOf()
        assertNull(adapter.getLastItem())
    }
}
