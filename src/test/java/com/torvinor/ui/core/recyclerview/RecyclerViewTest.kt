/*
 * Drives BaseRecyclerAdapter through a subclass whose rows are all TextViews, so visible rows can
 * be read back as strings after layOut forces a layout pass. Row order is header, top, bottom,
 * items, footer. The top and bottom rows are unbound spacers whose heights the adapter controls.
 * Other tests cover click guards, payload binds, in-place edits, both item decorations and the
 * custom layout managers. Reflection reads private scroller state where the library has no getter.
 */
package com.torvinor.ui.core.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.torvinor.ui.CountAdapter
import com.torvinor.ui.app
import com.torvinor.ui.host
import com.torvinor.ui.core.recyclerview.decoration.GridItemDecoration
import com.torvinor.ui.core.recyclerview.decoration.LinearItemDecoration
import com.torvinor.ui.core.recyclerview.layoutmanager.GridLayoutManagerPro
import com.torvinor.ui.core.recyclerview.layoutmanager.LinearLayoutManagerPro
import com.torvinor.ui.core.recyclerview.layoutmanager.ScrollSpeedLinearLayoutManger
import com.torvinor.ui.idle
import com.torvinor.ui.ktx.init
import com.torvinor.ui.layOut
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

private const val ROW = android.R.layout.simple_list_item_1

/** Header "H:data", unbound top and bottom rows, items as their text, footer "F". */
class RowsAdapter(context: Context) : BaseRecyclerAdapter<String, String>(context) {
    /**
     * Payload binds append here instead of changing text, so a partial update can be told apart
     * from a full bind.
     */
    val log = mutableListOf<String>()
    override val headerLayoutId get() = ROW
    override fun getTopLayoutId() = ROW
    override fun getBottomLayoutId() = ROW
    override val footerLayoutId get() = ROW
    override fun getItemLayoutId() = ROW
    override fun onBindHeader(holder: BaseRecyclerViewHolder) { (holder.itemView as TextView).text = "H:$data" }
    override fun onBindHeaderWithPayloads(holder: BaseRecyclerViewHolder) { log += "headerPayload:$data" }
    override fun onBindItem(holder: BaseRecyclerViewHolder, position: Int) { (holder.itemView as TextView).text = items[position] }
    override fun onBindItemWithPayloads(holder: BaseRecyclerViewHolder, position: Int, payloads: List<Any>) { log += "itemPayload:$position:$payloads" }
    override fun bindFooter(holder: BaseRecyclerViewHolder) { (holder.itemView as TextView).text = "F" }
}

@RunWith(RobolectricTestRunner::class)
class RecyclerViewTest {
    private val adapter = RowsAdapter(app)
    private val rv = RecyclerView(app).apply {
        layoutManager = LinearLayoutManager(context)
        // No animator, so changes apply at the next layout without running animations, and rows()
        // reads the final state.
        itemAnimator = null
        adapter = this@RecyclerViewTest.adapter
    }

    private fun row(i: Int) = rv.getChildAt(i) as TextView

    private fun rows(): List<String> {
        layOut(rv)
        return (0 until rv.childCount).map { row(it).text.toString() }
    }

    @Test
    fun rowsRunHeaderTopBottomItemsFooterAndCanBeHiddenOrResized() {
        adapter.replaceItems(listOf("a", "b"))
        // Header data is still null, so the header reads H:null; the top and bottom spacers start
        // at height 0.
        assertEquals(listOf("H:null", "", "", "a", "b", "F"), rows())
        assertEquals(listOf(0, 0), listOf(row(1).height, row(2).height))
        // Both resize calls return true, and the new heights take effect on the next layout.
        assertTrue(adapter.updateTopHeight(40) && adapter.updateBottomHeight(30))
        rows()
        assertEquals(listOf(40, 30), listOf(row(1).height, row(2).height))
        assertTrue(adapter.hideTopView() && adapter.hideBottomView())
        rows()
        assertEquals(listOf(0, 0), listOf(row(1).height, row(2).height))
        adapter.hideFooter()
        assertEquals(listOf("H:null", "", "", "a", "b"), rows())
        adapter.showFooter()
        adapter.updateHeaderData("x")
        assertEquals(listOf("H:x", "", "", "a", "b", "F"), rows())
    }

    @Test
    fun hidingTheHeaderAndAddingItemsChangeTheRowsOnScreen() {
        val activity = host()
        val list = RecyclerView(activity).init()
        activity.setContentView(list)
        val adapter = RowsAdapter(activity)
        list.adapter = adapter
        adapter.replaceItems(listOf("one", "two", "three"))
        fun shown(): List<String> {
            // In a real activity, layout and queued changes run through the main looper, so each
            // read first idles 400 ms.
            idle(400)
            return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        }
        assertEquals(listOf("H:null", "", "", "one", "two", "three", "F"), shown())
        adapter.hideHeader()
        assertEquals(listOf("", "", "one", "two", "three", "F"), shown())
        adapter.showHeader()
        assertEquals(listOf("H:null", "", "", "one", "two", "three", "F"), shown())
        val inserted = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart }
        })
        adapter.addItem("four")
        adapter.addItems(listOf("five"))
        assertEquals(listOf("H:null", "", "", "one", "two", "three", "four", "five", "F"), shown())
        // Insert notifications use adapter positions. With header, top and bottom ahead of the
        // items, four lands at 3 + 3 = 6 and five at 7.
        assertEquals(listOf(6, 7), inserted)
    }

    @Test
    fun clicksReachListenersWithA600msGuard() {
        val clicks = mutableListOf<String>()
        adapter.itemClickListener = { item, i -> clicks += "$item@$i" }
        adapter.itemLongClickListener = { item, i -> clicks += "long:$item@$i" }
        adapter.footerClickListener = { clicks += "footer" }
        adapter.headerClickListener = { clicks += "header:$it" }
        adapter.addItems(listOf("a", "b"))
        adapter.updateHeaderData("h")
        rows()
        // Rows are 0 header, 1 top, 2 bottom, 3 a, 4 b, 5 footer. A repeated click within the
        // guard is dropped, so b and footer count once each. Other rows clicked right after still
        // count.
        row(4).performClick()
        row(4).performClick()
        row(5).performClick()
        row(5).performClick()
        idle()
        row(0).performClick()
        assertTrue(row(3).performLongClick())
        idle(600)
        row(4).performClick()
        idle()
        assertEquals(listOf("b@1", "footer", "header:h", "long:a@0", "b@1"), clicks)

        // Payload updates go to the WithPayloads binds, and the item's payload list carries the
        // single value passed.
        adapter.updateHeaderDataWithPayload("p")
        adapter.refreshItemWithPayload(1, "c", "pay")
        rows()
        assertEquals(listOf("headerPayload:p", "itemPayload:1:[pay]"), adapter.log)
        assertEquals("c", adapter.getItem(1))
    }

    @Test
    fun itemsAreAddedRemovedReplacedAndMovedInPlace() {
        adapter.hideHeader()
        adapter.hideFooter()
        // With header and footer hidden and the spacers showing empty text, the joined string is
        // just the items. removeItem(1) takes a out of zabc, and indices -1 and 9 are ignored.
        // moveItemToTop(1) lifts b, and setDataWithAnim shows nothing until 300 ms pass.
        val steps = listOf(
            { adapter.addItems(listOf("a", "b")) }, { adapter.addItemAt(0, "z") }, { adapter.addItem("c") },
            { adapter.removeItem(1); adapter.removeItem(-1); adapter.removeItem(9) }, { adapter.moveItemToTop(1) },
            { adapter.refreshItem(1, "q") }, { adapter.replaceItems(listOf("r")) }, { adapter.setDataWithAnim(listOf("n", "m")) },
            { idle(300) }, { adapter.replaceItems(null) }
        )
        // Each step is laid out before the next, so rows only move as the adapter announces.
        assertEquals(listOf("ab", "zab", "zabc", "zbc", "bzc", "bqc", "r", "", "nm", ""), steps.map { it(); rows().joinToString("") })
        // Once replaceItems(null) has emptied the list, getItem(0) returns null instead of
        // throwing.
        assertNull(adapter.getItem(0))
    }

    /**
     * A plain RecyclerView over CountAdapter's 50 px rows, 100 of them by default.
     */
    private fun list(lm: RecyclerView.LayoutManager, n: Int = 100, bind: (Int) -> Unit = {}) =
        RecyclerView(app).apply { layoutManager = lm; adapter = CountAdapter(n, bind) }

    /** Offsets (left, top, right, bottom) the decoration gives each of [n] laid-out rows. */
    private fun offsets(decoration: RecyclerView.ItemDecoration, n: Int): List<Rect> {
        val lm = LinearLayoutManager(app)
        val rv = list(lm, n).apply { addItemDecoration(decoration) }
        layOut(rv)
        // Read from the layout manager, which holds each child's decoration insets after layout.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.map {
            Rect(lm.getLeftDecorationWidth(it), lm.getTopDecorationHeight(it), lm.getRightDecorationWidth(it), lm.getBottomDecorationHeight(it))
        }
    }

    @Test
    fun decorationOffsets() {
        // Grid: 12 px split evenly over 3 columns after one skipped item; 10 px above later rows.
        assertEquals(
            listOf(Rect(), Rect(0, 0, 8, 0), Rect(4, 0, 4, 0), Rect(8, 0, 0, 0), Rect(0, 10, 8, 0)),
            offsets(GridItemDecoration(3, hGap = 12, vGap = 10, skipItemNum = 1), 5)
        )
        // With zero spans every offset is zero.
        assertEquals(listOf(Rect(), Rect()), offsets(GridItemDecoration(0, 12, 10), 2))
        // Vertical by default: every row but the last gets 5 px below it.
        assertEquals(listOf(5, 5, 5, 0), offsets(LinearItemDecoration(app, 5), 4).map { it.bottom })
        val hidden = LinearItemDecoration(app, 5, LinearItemDecoration.VERTICAL, hideHeaderDivider = true, hideFooterDivider = true)
        // Bottoms of 0, 5, 0, 0. Hiding the header divider removes the first row's gap, and hiding
        // the footer divider removes the gap before the last row, which never has one.
        assertEquals(listOf(0, 5, 0, 0), offsets(hidden, 4).map { it.bottom })
        // Horizontal orientation moves the 5 px to the right edge, again skipping the last item.
        assertEquals(listOf(Rect(0, 0, 5, 0), Rect()), offsets(LinearItemDecoration(app, 5, LinearItemDecoration.HORIZONTAL), 2))
        // Dividers are painted only in the gaps the offsets leave: none after the last row.
        val painted = mutableListOf<Int>()
        // Records each draw's bounds height instead of painting.
        val divider = object : ColorDrawable() { override fun draw(canvas: Canvas) { painted += bounds.height() } }
        val rv = list(LinearLayoutManager(app), 3).apply { addItemDecoration(LinearItemDecoration(app, 5, dividerDrawable = divider)) }
        layOut(rv)
        rv.draw(Canvas())
        // Three draws: two 5 px gaps and a zero-height one for the last row.
        assertEquals(listOf(5, 5, 0), painted)
    }

    /**
     * Scrolls 500 px, ten 50 px rows, and returns the first visible position: 10 when vertical
     * scrolling is allowed and 0 when it is blocked.
     */
    private fun firstAfterScroll(lm: LinearLayoutManager): Int {
        val rv = list(lm)
        layOut(rv, h = 500)
        rv.scrollBy(0, 500)
        return lm.findFirstVisibleItemPosition()
    }

    /** Milliseconds the layout manager's smooth scroller takes for 1000 px. */
    private fun msFor1000px(lm: ScrollSpeedLinearLayoutManger): Int {
        val rv = list(lm)
        layOut(rv, h = 500)
        rv.smoothScrollToPosition(90)
        // The running smooth scroller sits in a private LayoutManager field;
        // calculateTimeForScrolling is invoked on it for an exact distance.
        val scroller = RecyclerView.LayoutManager::class.java.getDeclaredField("mSmoothScroller").apply { isAccessible = true }.get(lm)
        return LinearSmoothScroller::class.java.getDeclaredMethod("calculateTimeForScrolling", Int::class.java)
            .apply { isAccessible = true }.invoke(scroller, 1000) as Int
    }

    @Test
    fun layoutManagersBlockVerticalScrollSwallowIndexErrorsAndSetSmoothScrollSpeed() {
        // With two spans, 500 px covers ten rows of two items, so the grid reaches position 20.
        assertEquals(listOf(0, 10, 0, 20), listOf(
            firstAfterScroll(LinearLayoutManagerPro(app, canScrollVertically = false)),
            firstAfterScroll(LinearLayoutManagerPro(app)),
            firstAfterScroll(GridLayoutManagerPro(app, 2, false)),
            firstAfterScroll(GridLayoutManagerPro(app, 2))
        ))
        // The Pro layout managers absorb an IndexOutOfBoundsException thrown while binding, but
        // other exceptions still propagate.
        layOut(list(LinearLayoutManagerPro(app)) { throw IndexOutOfBoundsException() })
        layOut(list(GridLayoutManagerPro(app, 2)) { throw IndexOutOfBoundsException() })
        assertThrows(IllegalStateException::class.java) { layOut(list(LinearLayoutManagerPro(app)) { throw IllegalStateException() }) }
        // speed / density ms per px, at density 1
        assertEquals(1f, app.resources.displayMetrics.density)
        // time = speed / density × px. So 1000 px takes 30 ms by default (0.03), 2000 ms at speed
        // 2 and 3 ms after setFastSpeed (0.003).
        assertEquals(listOf(30, 2000, 3), listOf(
            msFor1000px(ScrollSpeedLinearLayoutManger(app)), msFor1000px(ScrollSpeedLinearLayoutManger(app, 2f)),
            msFor1000px(ScrollSpeedLinearLayoutManger(app).apply { setFastSpeed() })
        ))
    }
}
