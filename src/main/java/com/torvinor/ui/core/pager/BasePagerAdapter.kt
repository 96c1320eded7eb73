/*
 * Pages a list of items as views inflated from one layout, with a debounced item click. setItems
 * replaces the list and notifies; because getItemPosition returns POSITION_NONE, every page is
 * rebuilt afterwards. instantiateItem inflates and adds a page, attaches the click handler and
 * lets bindItemView fill it, returning the view itself as the page key. destroyItem removes that
 * view again.
 */
package com.torvinor.ui.core.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *   @describe  内置简单的点击防抖
 */
abstract class BasePagerAdapter<T>(mContext: Context) : PagerAdapter() {
    val items = ArrayList<T>()
    var context: Context = mContext
    /**
     * Receives the item and its position; clicks are handled as usual while this is null, but
     * nothing is called.
     */
    var itemClickListener: ((T, Int) -> Unit)? = null

    /**
     * 绑定数据到itemView
     * @param view View
     */
    abstract fun bindItemView(view: View, position: Int)

    /**
     * 获取当前的item布局
     * @return Int
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    fun setItems(dataList: List<T>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = items[position]

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page object is the inflated view, so equality identifies it.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false and the view is added explicitly, so it is added exactly once.
        val inflate = LayoutInflater.from(context).inflate(getLayoutId(), container, false)
        container.addView(inflate)
        inflate.setOnClickListener(object : View.OnClickListener {
            // Kept separately for each page view, so pressing one page does not block clicks on
            // another.
            private var clicked = false
            override fun onClick(v: View?) {
                // Runs on the main dispatcher; the first click calls the listener and sets
                // clicked, and clicks within 600 ms return early until the delay clears it.
                MainScope().launch {
                    if (clicked) {
                        return@launch
                    }
                    // The position is fixed when the page is created, but the item is read from
                    // the current list at click time.
                    itemClickListener?.invoke(getItem(position), position)
                    clicked = true
                    // 600ms 内忽略重复点击
                    delay(600L)
                    clicked = false
                }
            }
        })
        bindItemView(inflate, position)
        return inflate
    }
}
