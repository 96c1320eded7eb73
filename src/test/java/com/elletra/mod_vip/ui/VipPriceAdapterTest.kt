/*
 * Puts VipPriceAdapter, filled with three price beans, into a RecyclerView on a real activity,
 * then checks the bound rows and single selection. The helpers look rows up by adapter position,
 * so the main looper must be idled until rows are laid out before they are used. picked records
 * every bean the adapter reports through priceSelectedListener, which lets the test count the
 * clicks it accepted.
 */
package com.elletra.mod_vip.ui

import android.app.Activity
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.VipGoodInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VipPriceAdapterTest {
    private val beans = listOf(
        VipGoodInfoBean("月卡", 18.0, 30.0, "新人特惠"),
        VipGoodInfoBean("季卡", 48.0, 90.0, "限时优惠"),
        VipGoodInfoBean("年卡", 168.0, 360.0, null),
    )
    private val adapter = VipPriceAdapter().apply { setList(beans) }
    private val picked = mutableListOf<VipGoodInfoBean>()
    /**
     * lateinit because the RecyclerView needs the activity that only the test body builds; every
     * helper below depends on it being set.
     */
    private lateinit var list: RecyclerView

    /**
     * findViewHolderForAdapterPosition gives null for a row not laid out, and the !! turns that
     * into an immediate failure.
     */
    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun tag(position: Int) = row(position).findViewById<ImageView>(R.id.ivTag)

    /**
     * Positions 0..2 match the three beans; returns, in order, the positions whose llItem is in
     * the selected state.
     */
    private fun selected() = (0..2).filter { row(it).findViewById<View>(R.id.llItem).isSelected }

    private fun click(position: Int) {
        row(position).findViewById<View>(R.id.llItem).performClick()
        // Idling lets any work the click posted to the main looper finish before the assertions
        // run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsPricesAndSelectsClickedOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        adapter.priceSelectedListener = { picked += it }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()

        val first = row(0)
        assertEquals("月卡", first.findViewById<TextView>(R.id.tv_title).text.toString())
        // The price shows as the Double's toString, so 18.0 rather than 18.
        assertEquals("18.0", first.findViewById<TextView>(R.id.tv_money).text.toString())
        val cost = first.findViewById<TextView>(R.id.tvCost)
        // The second amount gets a ￥ prefix and the strike-through paint flag.
        assertEquals("￥30.0", cost.text.toString())
        assertTrue(cost.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // Tags are checked by the drawable resource they were created from. The bean with a null
        // tag string gets no tag, so its ImageView is GONE.
        assertEquals(R.drawable.vip_tag_tehui, shadowOf(tag(0).drawable).createdFromResId)
        assertEquals(R.drawable.vip_tag_youhui, shadowOf(tag(1).drawable).createdFromResId)
        assertEquals(View.VISIBLE, tag(1).visibility)
        assertEquals(View.GONE, tag(2).visibility)
        // Row 0 starts selected without reaching the listener, since picked later holds only the
        // clicked bean.
        assertEquals(listOf(0), selected())

        click(2)
        assertEquals(listOf(2), selected())
        assertEquals(listOf(beans[2]), picked)

        // The click redraws every row; a second click inside 600 ms is still ignored.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        click(2)
        assertEquals(listOf(beans[2]), picked)
        // Only after idling past the window does a click register again. Row 1 then takes the
        // selection from row 2, and both accepted clicks appear in picked in order.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        click(1)
        assertEquals(listOf(1), selected())
        assertEquals(listOf(beans[2], beans[1]), picked)
    }
}
