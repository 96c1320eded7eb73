/*
 * Adds a gap after each item of a linear list and paints dividerDrawable into that gap.
 * getItemOffsets reserves the space and onDraw fills it. Both use gapAfter, so the painted area
 * always matches the reserved one. Orientation decides whether the gap goes below items or to
 * their right. Any value other than VERTICAL is treated as horizontal.
 */
package com.torvinor.ui.core.recyclerview.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LinearItemDecoration(
    private var context: Context,
    private var dividerSize: Int = 0,
    private var orientation: Int = VERTICAL,
    private var dividerDrawable: Drawable = ColorDrawable(Color.TRANSPARENT),
    private var hideHeaderDivider: Boolean = false,
    private var hideFooterDivider: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * Only the trailing edge gets space, so the spacing sits between items and not around them.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Without an adapter the count is 0. gapAfter then matches position -1 as the last item,
        // so only views with no position lose their gap.
        val itemCount = parent.adapter?.itemCount ?: 0

        // For 5 items with hideFooterDivider, positions 0 to 2 get dividerSize, while positions 3
        // and 4 get 0.
        var diffSize = gapAfter(itemPosition, itemCount)
        if (orientation == VERTICAL) {
            outRect.bottom = diffSize
        } else {
            outRect.right = diffSize
        }
    }

    /**
     * The gap after an item, shared by the offsets and the drawing. The last item never has one.
     * With hideFooterDivider the second-to-last has none either, and with hideHeaderDivider
     * position 0 has none.
     */
    private fun gapAfter(itemPosition: Int, itemCount: Int): Int =
        if ((itemPosition == 0 && hideHeaderDivider) || (itemPosition == itemCount - 2 && hideFooterDivider) || itemPosition == itemCount - 1) 0 else dividerSize

    /**
     * The drawing runs before the children are drawn, so opaque items paint over anything the
     * divider draws outside its gap.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (orientation == VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    /**
     * Each divider is as wide as the parent minus its horizontal padding. It starts just below the
     * child's bottom margin and is as tall as that child's gap, so a zero gap draws an empty
     * rectangle.
     */
    fun drawVertical(c: Canvas?, parent: RecyclerView?) {
        // A null parent throws a NullPointerException here, before anything is drawn.
        val left = parent?.paddingLeft!!
        val right = parent.width - parent.paddingRight
        val itemCount = parent.adapter?.itemCount ?: 0
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val itemPosition = parent.getChildAdapterPosition(child)

            var diffSize = gapAfter(itemPosition, itemCount)

            // The cast requires children laid out with RecyclerView.LayoutParams.
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + diffSize
            dividerDrawable.setBounds(left, top, right, bottom)
            dividerDrawable.draw(c)
        }
    }

    /**
     * This mirrors drawVertical on the other axis. The divider is as tall as the parent minus its
     * vertical padding and starts after the child's right margin.
     */
    fun drawHorizontal(c: Canvas?, parent: RecyclerView?) {
        val top = parent?.paddingTop!!
        val bottom = parent.height - parent.paddingBottom
        val itemCount = parent.adapter?.itemCount ?: 0
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val itemPosition = parent.getChildAdapterPosition(child)

            var diffSize = gapAfter(itemPosition, itemCount)

            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.right + params.rightMargin
            val right = left + diffSize
            dividerDrawable.setBounds(left, top, right, bottom)
            dividerDrawable.draw(c)
        }
    }

    fun getContext(): Context {
        return context
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun getDividerDrawable(): Drawable {
        return dividerDrawable
    }

    /**
     * The new drawable takes effect on the next draw pass. Existing offsets only change when the
     * layout runs again.
     */
    fun setDividerDrawable(dividerDrawable: Drawable) {
        this.dividerDrawable = dividerDrawable
    }

    fun getOrientation(): Int {
        return orientation
    }

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
    }

    fun getHideHeaderDivider(): Boolean {
        return hideHeaderDivider
    }

    fun setHideHeaderDivider(hideHeaderDivider: Boolean) {
        this.hideHeaderDivider = hideHeaderDivider
    }

    fun getHideFooterDivider(): Boolean {
        return hideFooterDivider
    }

    fun setHideFooterDivider(hideFooterDivider: Boolean) {
        this.hideFooterDivider = hideFooterDivider
    }

    fun getDividerSize(): Int {
        return dividerSize
    }

    fun setDividerSize(dividerSize: Int) {
        this.dividerSize = dividerSize
    }

    /**
     * These values are compared only against orientation. They equal RecyclerView's HORIZONTAL and
     * VERTICAL, so those constants can be passed too.
     */
    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

}
