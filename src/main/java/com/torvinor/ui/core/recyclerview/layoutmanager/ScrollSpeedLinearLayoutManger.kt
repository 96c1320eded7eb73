/*
 * Controls how fast smoothScrollToPosition animates. Each request builds a LinearSmoothScroller
 * whose time per pixel comes from the speed field. Its direction is taken from this layout
 * manager. setSlowSpeed and setFastSpeed rewrite the field, and later scroll requests use the new
 * value.
 */
package com.torvinor.ui.core.recyclerview.layoutmanager

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定linearlayoutmanager ，解决平滑滚动太快
 */
class ScrollSpeedLinearLayoutManger : LinearLayoutManager {
    private val context: Context
    /**
     * calculateSpeedPerPixel divides this by density to get milliseconds per pixel, so larger
     * values scroll more slowly.
     */
    private var speed = 0.03f //ms/inch 这个值根据具体手机具体调整

    /**
     * The given speed is stored as is, not scaled by density like the presets.
     */
    constructor(context: Context, speed: Float = 0.03f) : super(context) {
        this.context = context
        this.speed = speed
    }

    //速度设定
    fun setSlowSpeed() {
        // Scaling by density cancels the later division, so every screen gets 0.03 ms per pixel.
        // On a density-2 screen speed becomes 0.06, and the time per pixel comes out to 0.03.
        speed = 0.03f * context.resources.displayMetrics.density
    }

    fun setFastSpeed() {
        // This is ten times faster than the slow preset: 0.003 ms per pixel on any density.
        speed = 0.003f * context.resources.displayMetrics.density
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val smoothScroller: RecyclerView.SmoothScroller =
            object : LinearSmoothScroller(recyclerView.context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return this@ScrollSpeedLinearLayoutManger.speed / displayMetrics.density
                }

                // The scroller takes its scroll direction from this manager's layout state.
                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    return this@ScrollSpeedLinearLayoutManger.computeScrollVectorForPosition(
                        targetPosition
                    )
                }
            }
        // The target has to be set before startSmoothScroll, which drives the scroll toward it.
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
