/*
 * Adapter that arranges rows in a fixed order: an optional header, an optional top spacer, an
 * optional bottom spacer, the data items, then an optional footer. Each optional row exists when a
 * subclass supplies a View or a layout id for it. Its count (0 or 1) shifts data indexes, so item
 * i sits at adapter position i + headerCount + topCount + bottomCount. getItemViewType maps a
 * position to a section, onCreateViewHolder builds that section's view, and the payload
 * onBindViewHolder binds it and attaches click handlers. The mutation methods change items, then
 * notify RecyclerView using the same offsets.
 */
package com.torvinor.ui.core.recyclerview

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  description ：RecyclerView.Adapter的封装，这里做了很多业务相关的封装,定制的可以自行看下源码
 *  1.可选添加Header,通过layout 或 view
 *  2.可选添加Footer,通过layout 或 view
 **/
abstract class BaseRecyclerAdapter<H, T>(mContext: Context) :
    RecyclerView.Adapter<BaseRecyclerViewHolder>() {


    /**
     * region 头部顶部底部FootView
     */
    /**
     * 头部的ViewType
     */
    private var headerViewType = 0

    /**
     * 头部数据，头部数据类型
     */
    var data: H? = null

    /**
     * 头部点击
     */
    var headerClickListener: ((H?) -> Unit)? = null

    /**
     * 每一项的点击事件
     */
    var itemClickListener: ((T, Int) -> Unit)? = null

    /**
     * 每一项的长按事件
     */
    var itemLongClickListener: ((T, Int) -> Unit)? = null

    /**
     * Footer的点击事件
     */
    var footerClickListener: (() -> Unit)? = null

    /**
     *  上下文
     */
    var contextValue: Context = mContext


    /**
     * A non-null view, or a headerLayoutId other than -1, makes the header present; when both are
     * given, onCreateViewHolder uses this view and ignores the layout id.
     */
    protected open val headerView: View?
        get() = null

    /**
     * -1 means no header layout.
     */
    protected open val headerLayoutId: Int
        get() = -1

    /**
     * 实际数据
     */
    private val itemViewType = 1

    /**
     * addData
     */
    private val footerViewType = 2

    /**
     * topView
     */
    private val topViewType = 3

    /**
     * bottomView
     */
    private val bottomViewType = 4

    /**
     * 数据集合
     */
    var items: ArrayList<T> = ArrayList()

    /**
     * 顶部和底部的高度，小于0时高度为0
     */
    var topHeight = -1
    /**
     * Same rule as topHeight: -1 marks the bottom spacer as hidden, and any negative value is
     * drawn as height 0 by bindBottomView.
     */
    var bottomHeight = -1
    /**
     * Each count is 0 or 1, and the first three offset every data index; with a header and a top
     * spacer present, item 0 is at adapter position 2.
     */
    var headerCount = 0
    var topCount = 0
    var bottomCount = 0
    /**
     * Toggled by hideFooter and showFooter; getItemViewType treats the last position as the footer
     * only while this is 1.
     */
    var footerCount = 0

    /**
     * Top
     */
    protected open fun getTopView(): View? {
        return null
    }

    /**
     * -1 means no top layout, so unless getTopView is overridden the top spacer row does not
     * exist.
     */
    protected open fun getTopLayoutId(): Int {
        return -1
    }

    /**
     * Returns false when there is no top row. Returns true without notifying when it is already
     * hidden. The row is never removed; resetting to -1 makes bindTopView give it height 0 at
     * adapter position headerCount.
     */
    open fun hideTopView(): Boolean {
        if (topCount != 1) {
            return false
        }
        if (topHeight == -1) {
            return true
        }
        topHeight = -1
        notifyItemChanged(headerCount)
        return true
    }

    /**
     * Any value is stored, but negative heights render as 0; only the spacer row at adapter
     * position headerCount is rebound.
     */
    open fun updateTopHeight(height: Int): Boolean {
        if (topCount != 1) {
            return false
        }
        topHeight = height
        notifyItemChanged(headerCount)
        return true
    }

    /**
     * The bottom spacer sits before the data, at adapter position headerCount + topCount, e.g. 2
     * when a header and top spacer exist.
     */
    open fun updateBottomHeight(height: Int): Boolean {
        if (bottomCount != 1) {
            return false
        }
        bottomHeight = height
        notifyItemChanged(headerCount + topCount)
        return true
    }

    /**
     * Bottom
     */
    protected open fun getBottomView(): View? {
        return null
    }

    protected open fun getBottomLayoutId(): Int {
        return -1
    }

    /**
     * Mirrors hideTopView for the bottom spacer: false if absent, true with no notify if already
     * -1.
     */
    open fun hideBottomView(): Boolean {
        if (bottomCount != 1) {
            return false
        }
        if (bottomHeight == -1) {
            return true
        }
        bottomHeight = -1
        notifyItemChanged(headerCount + topCount)
        return true
    }

    /**
     * endregion
     * Footer的控制 显示隐藏
     */
    protected open val footerView: View?
        get() = null

    protected open val footerLayoutId: Int
        get() = -1

    /**
     * footerCount is cleared before itemCount is read, so itemCount - 0 is the footer's old index;
     * e.g. header, 3 items and footer gave 5 rows, and position 4 is removed.
     */
    open fun hideFooter() {
        if (footerCount == 0) return
        footerCount = 0
        notifyItemRemoved(itemCount - footerCount)
    }

    /**
     * footerCount is set first, so itemCount - 1 is the new last position; e.g. 4 rows become 5
     * and position 4 is inserted.
     */
    open fun showFooter() {
        if (footerCount == 1) return
        footerCount = 1
        notifyItemInserted(itemCount - footerCount)
    }

    /**
     * These overrides are called while this base class is being constructed, before subclass
     * fields are initialized, so they must not depend on subclass state. Presence is decided only
     * here; later changes go through the show/hide methods.
     */
    init {
        //region 头部
        headerCount = if (headerView == null && headerLayoutId == -1) {
            0
        } else {
            1
        }
        //endregion
        //region 顶部
        topHeight = -1
        topCount = if (getTopView() == null && getTopLayoutId() == -1) {
            0
        } else {
            1
        }
        //endregion
        //region 底部
        bottomHeight = -1
        bottomCount = if (getBottomView() == null && getBottomLayoutId() == -1) {
            0
        } else {
            1
        }
        //endregion
        //region Footer
        footerCount = if (footerView == null && footerLayoutId == -1) {
            0
        } else {
            1
        }
        //endregion
    }

    /**
     * 隐藏头部
     */
    open fun hideHeader() {
        // Removing row 0 shifts every later row down by one, which the offset arithmetic elsewhere
        // picks up through headerCount.
        if (headerCount == 0) {
            return
        }
        headerCount = 0
        notifyItemRemoved(0)
    }

    /**
     * 显示头部
     */
    open fun showHeader() {
        // Inserting at row 0 shifts every other row up by one.
        if (headerCount == 1) {
            return
        }
        headerCount = 1
        notifyItemInserted(0)
    }

    /**
     * 绑定头部 实现头部和数据类型
     *
     * @param holder
     */
    protected open fun onBindHeader(holder: BaseRecyclerViewHolder) {}

    /**
     * 绑定头部 实现头部和数据类型 局部刷新
     *
     * @param holder
     */
    protected open fun onBindHeaderWithPayloads(holder: BaseRecyclerViewHolder) {}

    /**
     * 创建headerViewHolder
     *
     * @param itemView
     * @return
     */
    protected open fun createHeaderViewHolder(itemView: View?): BaseRecyclerViewHolder {
        // Subclasses may return their own holder subtype for the header; the same pattern applies
        // to the item, footer, top and bottom holder factories.
        return BaseRecyclerViewHolder(itemView)
    }

    /********header region header的显示和点击事件 End  */
    /********Item region Item的显示和点击事件 Start  */
    /**
     * 实际数据的View
     */
    protected open val itemView: View?
        get() = null

    /**
     * Used only when itemView is null; -1 means no layout.
     */
    protected open fun getItemLayoutId(): Int {
        return -1
    }

    /**
     * 绑定局部刷新的数据
     *
     * @param holder
     * @param position
     * @param payloads
     */
    protected open fun onBindItemWithPayloads(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
    }

    /**
     * 真实绑定数据
     *
     * @param holder
     * @param position
     */
    protected abstract fun onBindItem(holder: BaseRecyclerViewHolder, position: Int)

    /**
     * 创建ItemHolder
     *
     * @param itemView
     * @return
     */
    protected open fun createItemViewHolder(itemView: View?): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(itemView)
    }

    /*region Footer的显示和绑定事件*/
    /**
     * 绑定addData 区域
     *
     * @param holder
     */
    protected open fun bindFooter(holder: BaseRecyclerViewHolder) {}
    /*endregion*/
    /**
     * 创建addData
     *
     * @param itemView
     * @return
     */
    protected open fun createFooterViewHolder(itemView: View?): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(itemView)
    }

    /********Item region Item的显示和点击事件 End  */
    /**
     * region 所有的绑定操作
     *
     * @param holder
     */
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {}

    /**
     * @param payloads 局部刷新Holder
     */
    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The base payload version delegates to the two-argument onBindViewHolder, which is empty
        // here, so all binding happens in this method.
        super.onBindViewHolder(holder, position, payloads)
        // The section is recomputed from the position, so it follows the current counts.
        val viewType = getItemViewType(position)
        if (viewType == headerViewType) {
            // The listener reads data when clicked, not when bound, so header updates apply
            // without a rebind.
            holder.itemView.setOnClickListener {
                if (headerClickListener != null) {
                    headerClickListener!!(data)
                }
            }
            // Non-empty payloads come from notifyItemChanged with a payload, e.g.
            // updateHeaderDataWithPayload.
            if (payloads.isNotEmpty()) {
                onBindHeaderWithPayloads(holder)
            } else {
                onBindHeader(holder)
            }
        } else if (viewType == topViewType) {
            bindTopView(holder)
        } else if (viewType == bottomViewType) {
            bindBottomView(holder)
        } else if (viewType == itemViewType) {
            // Converts the adapter position to an items index; e.g. with header, top and bottom
            // present, position 5 is index 2. The index is captured by the listeners below, so it
            // stays correct only until the row is rebound, which is why the add and remove methods
            // rebind all data rows.
            val newPosition = position - (headerCount + topCount + bottomCount)
            // 防止600毫秒内重复点击
            var isClick = false
            // isClick is local to this bind. The first click calls the listener synchronously
            // inside the coroutine, then sets the flag for 600 ms so further clicks in that window
            // are ignored.
            holder.itemView.setOnClickListener(View.OnClickListener {
                MainScope().launch {
                    if (isClick) {
                        return@launch
                    } else {
                        // getItem yields null for an index that is out of range, so a stale index
                        // produces no callback rather than an exception.
                        val item = getItem(newPosition)
                        if (item != null) {
                            itemClickListener?.invoke(item, newPosition)
                        }
                        isClick = true
                        delay(600)
                        isClick = false
                    }
                }
            })
            // Returning true consumes the long press, so no normal click follows it.
            holder.itemView.setOnLongClickListener {
                val item = getItem(newPosition)
                if (item != null) {
                    itemLongClickListener?.invoke(item, newPosition)
                }
                true
            }
            // Partial binds go to onBindItemWithPayloads; an empty payload list means a full bind.
            if (payloads.size > 0) {
                onBindItemWithPayloads(holder, newPosition, payloads)
            } else {
                onBindItem(holder, newPosition)
            }
        } else if (viewType == footerViewType) {
            // 防止600毫秒内重复点击
            var isClick = false
            // Same 600 ms throttle as data rows, applied to the footer.
            holder.itemView.setOnClickListener(View.OnClickListener {
                MainScope().launch {
                    if (isClick) {
                        return@launch
                    } else {
                        if (footerClickListener != null) {
                            footerClickListener?.invoke()
                        }
                        isClick = true
                        delay(600)
                        isClick = false
                    }
                }
            })
            bindFooter(holder)
        }
    }

    /**
     * endregion
     */
    /**
     * region 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        // For each section a subclass-supplied View takes precedence; otherwise the layout is
        // inflated with the parent for its layout params but not attached, since RecyclerView
        // attaches it itself.
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == headerViewType) {
            val headerView = headerView
            createHeaderViewHolder(
                headerView ?: inflater.inflate(headerLayoutId, parent, false)
            )
        } else if (viewType == topViewType) {
            //重写顶部和底部的ViewHolder
            val inflateTopView = getTopView()
            createTopViewHolder(
                inflateTopView ?: inflater.inflate(getTopLayoutId(), parent, false)
            )
        } else if (viewType == bottomViewType) {
            val bottomView = getBottomView()
            createBottomViewHolder(
                bottomView ?: inflater.inflate(getBottomLayoutId(), parent, false)
            )
        } else if (viewType == footerViewType) {
            val footerView = footerView
            createFooterViewHolder(
                footerView ?: inflater.inflate(footerLayoutId, parent, false)
            )
        } else if (viewType == itemViewType) {
            val inflateItemView = itemView
            createItemViewHolder(
                inflateItemView ?: inflater.inflate(getItemLayoutId(), parent, false)
            )
        } else {
            createItemViewHolder(null)
        }
    }

    protected open fun createTopViewHolder(itemView: View?): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(itemView)
    }

    protected open fun createBottomViewHolder(itemView: View?): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(itemView)
    }

    /**
     * TopView
     *
     * @param holder
     */
    protected open fun bindTopView(holder: BaseRecyclerViewHolder) {
        // Any negative height, including the hidden marker -1, becomes 0. Assigning the same
        // params object back through setLayoutParams makes the view request a new layout with the
        // changed height.
        holder.itemView.layoutParams.height = if (topHeight < 0) 0 else topHeight
        holder.itemView.layoutParams = holder.itemView.layoutParams
    }

    /**
     * 底BottomView
     *
     * @param holder
     */
    protected open fun bindBottomView(holder: BaseRecyclerViewHolder) {
        holder.itemView.layoutParams.height = if (bottomHeight < 0) 0 else bottomHeight
        holder.itemView.layoutParams = holder.itemView.layoutParams
    }

    open fun refreshItemsRange() {
        // Rebinds only data rows, starting after the leading rows; header and footer are not
        // included.
        notifyItemRangeChanged(headerCount + topCount + bottomCount, items.size)
    }

    /**
     * position is an items index, converted to an adapter position by adding the leading counts; a
     * null t only rebinds.
     */
    open fun refreshItem(position: Int, t: T? = null) {
        if (t != null) {
            items[position] = t
        }
        notifyItemChanged(position + headerCount + topCount + bottomCount)
    }

    /**
     * 刷新数据
     *
     * @param position
     * @param data
     */
    open fun refreshItemWithPayload(position: Int, data: T? = null, payload: Any? = null) {
        // A null payload gives an empty payload list, so onBindItem runs instead of
        // onBindItemWithPayloads.
        if (data != null) {
            items[position] = data
        }
        notifyItemChanged(position + headerCount + topCount + bottomCount, payload)
    }

    /**
     * 刷新所有数据
     */
    open fun refreshAllItems() {
        // Same range as refreshItemsRange: every data row, nothing else.
        notifyItemRangeChanged(headerCount + bottomCount + topCount, items.size)
    }

    /**
     * After the insert, all data rows are rebound so each row's captured index matches its new
     * place in items; the range uses the size after insertion.
     */
    open fun addItemAt(position: Int, data: T) {
        items.add(position, data)
        notifyItemInserted(position + headerCount + topCount + bottomCount)
        notifyItemRangeChanged(headerCount + topCount + bottomCount, items.size)
    }

    /**
     * 将position位置的数据移到第一位
     */
    open fun moveItemToTop(position: Int) {
        // Builds a new list with the item first and replaces the items reference; e.g. [a, b, c]
        // with position 2 becomes [c, a, b]. It notifies a range change rather than a move, so
        // rows rebind without a move animation.
        val item = items[position]
        val list = ArrayList<T>()
        list.add(item)
        items.removeAt(position)
        list.addAll(items)
        items = list
        notifyItemRangeChanged(headerCount + topCount + bottomCount, items.size)
    }

    open fun removeItem(position: Int) {
        // Ignores -1 and indexes past the end.
        if (position == -1 || items.isEmpty() || position >= items.size) {
            return
        }

        items.removeAt(position)
        notifyItemRemoved(position + headerCount + topCount + bottomCount)
        // Rebinds the remaining data rows so their captured indexes shift down with the removal.
        notifyItemRangeChanged(headerCount + topCount + bottomCount, items.size)
    }


    open fun addItem(data: T) {
        // Taken before add, this is the position of the new row.
        val startIndex = itemCount - footerCount
        items.add(data)
        notifyItemInserted(startIndex)
        // Rebinds the new row and the footer; e.g. header, 2 items and footer: startIndex 3, the
        // new row is at 3 and the footer moves to 4.
        notifyItemRangeChanged(startIndex, footerCount + 1)
    }

    open fun addItems(data: List<T>?) {
        if (data == null || data.isEmpty()) {
            return
        }
        // Taken before addAll, this is where the first new row will appear.
        val startIndex = itemCount - footerCount
        items.addAll(data)
        notifyItemRangeInserted(startIndex, data.size)
        // Covers the new rows plus the footer, which moved down by data.size.
        notifyItemRangeChanged(startIndex, data.size + footerCount)
    }

    /***
     * 将原有的数据替换成新的数据
     */
    open fun replaceItems(data: List<T>?) {
        // Null or empty input just clears. Otherwise any old rows are cleared with a full refresh,
        // and the new ones arrive as inserts.
        if (data == null || data.isEmpty()) {
            clearItems()
            return
        }
        if (items.size == 0) {
            addItems(data)
            return
        }
        clearItems()
        addItems(data)
    }

    /**
     * 清空
     */
    open fun clearItems() {
        items.clear()
        // notifyDataSetChanged rebinds every row, including header, spacers and footer.
        notifyDataSetChanged()
    }

    /**
     * 全部替换,带动画
     */
    open fun setDataWithAnim(list: List<T>?, delayMills: Long = 300L) {
        // Old rows are removed with an animation, and the new list is added after delayMills.
        // Handler() binds to the calling thread's Looper, so this must be called on a Looper
        // thread such as main. Until the delay ends, items is empty.
        if (list == null || list.isEmpty()) {
            clearItems()
            return
        }
        if (items.size == 0) {
            addItems(list)
            return
        }
        val count = items.size
        items.clear()
        // Removal starts after the leading rows and spans the old item count.
        notifyItemRangeRemoved(headerCount + bottomCount + topCount, count)
        Handler().postDelayed({
            addItems(list)
        }, delayMills)
    }

    /**
     * Any exception, such as an out-of-range index, becomes null.
     */
    open fun getItem(position: Int): T? {
        return try {
            items[position]
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Final, so the row layout cannot be changed by subclasses; e.g. header, top, 5 items and
     * footer give 1 + 1 + 0 + 5 + 1 = 8.
     */
    final override fun getItemCount(): Int {
        return headerCount + topCount + bottomCount + items.size + footerCount
    }

    /**
     * Checks run in row order, and any position not matched is a data row; e.g. with every
     * optional row and no items, positions 0 to 3 are header, top, bottom and footer.
     */
    override fun getItemViewType(position: Int): Int {
        var viewtype = itemViewType
        if (headerCount == 1 && position == 0) {
            viewtype = headerViewType
        } else if (topCount == 1 && position == headerCount) {
            viewtype = topViewType
        } else if (bottomCount == 1 && position == headerCount + topCount) {
            viewtype = bottomViewType
        } else if (footerCount == 1 && position == itemCount - 1) {
            viewtype = footerViewType
        }
        return viewtype
    }

    /*****************************    全部对外暴漏的方法************************************************/

    open fun updateHeaderData(data: H) {
        // The data is stored even while the header is hidden; it is only rebound when shown.
        this.data = data
        if (headerCount == 1) {
            notifyItemChanged(0)
        }
    }

    open fun updateHeaderDataWithPayload(data: H) {
        this.data = data
        if (headerCount == 1) {
            // Passing data as the payload makes payloads non-empty, so onBindHeaderWithPayloads
            // runs; it reads the data field, not the payload.
            notifyItemChanged(0, data)
        }
    }


}
