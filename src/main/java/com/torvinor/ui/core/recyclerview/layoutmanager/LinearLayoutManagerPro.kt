/*
 * A linear layout manager with a fixed, constructor-chosen switch for vertical scrolling. It
 * swallows IndexOutOfBoundsException thrown while laying out children.
 */
package com.torvinor.ui.core.recyclerview.layoutmanager

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerPro : LinearLayoutManager {
    private val TAG = "LinearLayoutMangerPro"

    private val canScrollVertically: Boolean

    /**
     * Orientation, reverseLayout and the scroll flag default to a vertical, forward list that can
     * scroll.
     */
    constructor(context: Context?, orientation:Int = RecyclerView.VERTICAL, reverseLayout:Boolean = false, canScrollVertically:Boolean = true): super(context, orientation, reverseLayout) {
        this.canScrollVertically = canScrollVertically
    }

    /**
     * This overrides only vertical scrolling. In a horizontal list the flag leaves horizontal
     * scrolling as the default decides.
     */
    override fun canScrollVertically(): Boolean {
        return canScrollVertically
    }

    /**
     * A caught exception ends the pass with no rethrow.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            //不做处理
        }
    }
}
