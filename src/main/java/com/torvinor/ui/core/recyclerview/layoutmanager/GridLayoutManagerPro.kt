/*
 * A grid layout manager that can switch off vertical scrolling with a constructor flag, leaving
 * horizontal scrolling to the default. Any IndexOutOfBoundsException raised during child layout is
 * caught and dropped.
 */
package com.torvinor.ui.core.recyclerview.layoutmanager

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridLayoutManagerPro: GridLayoutManager {

    private val TAG = "GridLayoutManagerPro"

    /**
     * Fixed at construction. There is no setter, so changing it needs a new instance.
     */
    private val canScrollVertically:Boolean

    constructor(context: Context?, spanCount: Int, canScrollVertically:Boolean = true):super(context, spanCount) {
        this.canScrollVertically = canScrollVertically
    }

    override fun canScrollVertically(): Boolean {
        return canScrollVertically
    }

    /**
     * When the exception is caught, the layout pass just returns early and nothing is rethrown.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            //不做处理
        }
    }

}
