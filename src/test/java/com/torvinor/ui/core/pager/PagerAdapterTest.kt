/*
 * Tests the view-based BasePagerAdapter through direct calls to its PagerAdapter methods, and
 * BaseFragmentPagerAdapter inside a real ViewPager. LazyFragment's events show which page got the
 * first-visible callback. The fragment list is then swapped twice: once through replaceFragments
 * and once by editing the list in place.
 */
package com.torvinor.ui.core.pager

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.torvinor.ui.app
import com.torvinor.ui.core.LazyFragment
import com.torvinor.ui.host
import com.torvinor.ui.idle
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

private const val ROW = android.R.layout.simple_list_item_1

class NamePager(context: Context) : BasePagerAdapter<String>(context) {
    override fun getLayoutId() = ROW
    /**
     * The cast holds because ROW inflates to a single TextView.
     */
    override fun bindItemView(view: View, position: Int) { (view as TextView).text = getItem(position) }
}

@RunWith(RobolectricTestRunner::class)
class PagerAdapterTest {
    @Test
    fun viewPagesAreBoundAddedClickedWithGuardAndRemoved() {
        val pager = NamePager(app)
        val clicks = mutableListOf<String>()
        pager.itemClickListener = { item, i -> clicks += "$item@$i" }
        pager.setItems(listOf("x", "y"))
        val container = FrameLayout(pager.context)
        val page = pager.instantiateItem(container, 1) as TextView
        assertEquals("y", page.text)
        assertSame(container, page.parent)
        assertTrue(pager.isViewFromObject(page, page))
        // POSITION_NONE for a page makes ViewPager destroy and recreate it on each
        // notifyDataSetChanged.
        assertEquals(PagerAdapter.POSITION_NONE, pager.getItemPosition(page))
        // Two quick clicks count once; after 600 ms of virtual time the third click counts again.
        page.performClick()
        page.performClick()
        idle(600)
        page.performClick()
        idle()
        assertEquals(listOf("y@1", "y@1"), clicks)
        pager.destroyItem(container, 1, page)
        assertEquals(0, container.childCount)
    }

    @Test
    fun fragmentPagesFollowTheListAndDriveVisibleHints() {
        val activity = host()
        val vp = ViewPager(activity).apply { id = View.generateViewId() }
        activity.setContentView(vp)
        val first = listOf(LazyFragment(), LazyFragment())
        // Two fragments but only one title, so the second title falls back to an empty string.
        val adapter = BaseFragmentPagerAdapter(activity.supportFragmentManager, ArrayList(first), arrayListOf("A"))
        vp.adapter = adapter
        idle()
        assertEquals(listOf("A", ""), listOf(adapter.getPageTitle(0), adapter.getPageTitle(1)))
        assertTrue(first.all { it.isAdded } && first[0].events.contains("first") && !first[1].events.contains("first"))
        vp.currentItem = 1
        idle()
        // Moving to page 1 gives that page its first-visible callback and sets page 0's user hint
        // to false.
        assertTrue(first[1].events.contains("first") && first[0].events.last() == "user:false")

        val second = listOf(Fragment(ROW), Fragment(ROW))
        adapter.replaceFragments(second)
        idle()
        assertTrue(second.all { it.isAdded } && first.none { it.isAdded })
        // The new fragment's view is attached directly under the ViewPager.
        assertSame(vp, second[0].view!!.parent)

        // Changed in place, so the page found by its tag is stale and instantiateItem swaps it.
        val third = Fragment(ROW)
        adapter.fragments[0] = third
        adapter.notifyDataSetChanged()
        idle()
        assertTrue(third.isAdded)
        assertFalse(second[0].isAdded)
    }
}
