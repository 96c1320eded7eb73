/*
 * Shrinks the activity's content view to the visible window area while the soft keyboard is open,
 * so inputs at the bottom stay visible. install builds an instance that registers a global layout
 * listener. On each layout pass the visible height is compared with the last one, and only when it
 * differs is the content view's height set and a relayout requested.
 */
package com.torvinor.ui.helper

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 *  解决安卓键盘弹出阻挡底部输入框
 */
class AndroidBug5497Workaround private constructor(activity: Activity, isFullScreen: Boolean) {
    private val childOfContent: View = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
    private var previousVisibleHeight: Int = 0
    private val contentLayoutParams: FrameLayout.LayoutParams

    init {
        childOfContent.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent(isFullScreen) }
        contentLayoutParams = childOfContent.layoutParams as FrameLayout.LayoutParams
    }

    private fun computeUsableHeight(isFullScreen: Boolean): Int {
        val r = Rect()
        childOfContent.getWindowVisibleDisplayFrame(r)
        // In full-screen mode the visible bottom edge alone is used as the height; otherwise the
        // frame's top is subtracted.
        return if (isFullScreen) {
            r.bottom
        } else (r.bottom - r.top)
    }

    private fun possiblyResizeChildOfContent(isFullScreen: Boolean) {
        val usableHeightNow = computeUsableHeight(isFullScreen)
        if (usableHeightNow != previousVisibleHeight) {
            val rootView = childOfContent.rootView
            val usableHeightSansKeyboard = rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // Example: a root of 2000 px and a visible height of 1200 px give a difference of 800,
            // which is over 500, so the height becomes 1200.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                contentLayoutParams.height = usableHeightSansKeyboard - heightDifference
            } else {
                // keyboard probably just became hidden
                contentLayoutParams.height = usableHeightSansKeyboard
            }
            childOfContent.requestLayout()
            // Storing the height keeps later layout passes from resizing again until the visible
            // height changes.
            previousVisibleHeight = usableHeightNow
        }
    }

    companion object {

        fun install(activity: Activity, isFullScreen: Boolean = false) {
            AndroidBug5497Workaround(activity, isFullScreen)
        }
    }
}
