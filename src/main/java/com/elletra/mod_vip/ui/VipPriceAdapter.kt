/*
 * Binds each VipGoodInfoBean to an item_vip_price row showing its title, money, a struck-through
 * cost and an optional tag image. One row is shown selected by comparing its layout position with
 * selectedPosition. A click moves that index, redraws every row through notifyDataSetChanged so
 * the old row loses its selected state, and then passes the clicked bean to priceSelectedListener.
 */
package com.elletra.mod_vip.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.VipGoodInfoBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VipPriceAdapter : BaseQuickAdapter<VipGoodInfoBean, BaseViewHolder>(R.layout.item_vip_price) {

    /**
     * Starts at 0, so the first row is shown selected before any click.
     */
    var selectedPosition = 0

    var priceSelectedListener: ((bean: VipGoodInfoBean) -> Unit)? = null

    // Ignores repeated clicks for 600 ms after a handled one
    private var click = false

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: VipGoodInfoBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_money, item.money.toString())
        val tvCost = holder.getView<TextView>(R.id.tvCost)
        tvCost.paint.isAntiAlias = true
        tvCost.paint.isStrikeThruText = true
        tvCost.text = "￥" + item.cost

        val llItem = holder.getView<LinearLayout>(R.id.llItem)
        llItem.isSelected = holder.layoutPosition == selectedPosition
        llItem.setOnClickListener {
            MainScope().launch {
                if (click) return@launch else {
                    // The position is read when the click happens rather than when the row is
                    // bound, so it reflects where the holder sits now.
                    selectedPosition = holder.layoutPosition
                    //刷新UI
                    notifyDataSetChanged()
                    priceSelectedListener?.invoke(item)
                    // Set only after the listener returns and cleared on the main thread after the
                    // delay, so clicks that arrive in between return early.
                    click = true
                    delay(600L)
                    click = false
                }
            }
        }

        val ivTag = holder.getView<ImageView>(R.id.ivTag)
        // Only these two content values show a tag image; any other value, including null, hides
        // the view so a recycled row does not keep an old tag.
        if (item.content == "新人特惠") {
            ivTag.visibility = View.VISIBLE
            ivTag.setImageResource(R.drawable.vip_tag_tehui)
        } else if (item.content == "限时优惠") {
            ivTag.visibility = View.VISIBLE
            ivTag.setImageResource(R.drawable.vip_tag_youhui)
        } else {
            ivTag.visibility = View.GONE
        }
    }


}
