/*
 * Extensions for RecyclerView: one slides a set of views away while the list scrolls down and back
 * while it scrolls up, and the other applies a fixed animator, layout and padding setup. The slide
 * logic keeps two flags captured by the listener's closures: one blocks new animations while one
 * runs, and the other remembers whether the views are currently moved out.
 */
package com.torvinor.ui.ktx

import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torvinor.ui.core.recyclerview.layoutmanager.LinearLayoutManagerPro
import kotlin.math.abs

fun RecyclerView.addScrollToBottomAnimation(
    views: Array<View>,
    scrollHeight: Float = 0f,
    animationTime: Long = 200L
) {
    var isAnimationRun = false
    var isViewGone = false

    val hide: () -> Unit = {
        if (!isAnimationRun && !isViewGone) {
            isAnimationRun = true
            views.forEach {
                ObjectAnimator.ofFloat(it, "translationY", 0F, scrollHeight)
                    .setDuration(animationTime).apply {
                        interpolator = AccelerateInterpolator()
                    }.start()
            }
            // The flags change only after the animation's duration, so scrolls during the slide
            // are ignored and the view state flips when the slide ends.
            Handler().postDelayed({
                isAnimationRun = false
                isViewGone = true
            }, animationTime)
        }
    }

    val show: () -> Unit = {
        if (!isAnimationRun && isViewGone) {
            isAnimationRun = true
            views.forEach {
                ObjectAnimator.ofFloat(it, "translationY", scrollHeight, 0F)
                    .setDuration(animationTime).apply {
                        interpolator = AccelerateInterpolator()
                    }.start()
            }
            Handler().postDelayed({
                isAnimationRun = false
                isViewGone = false
            }, animationTime)
        }
    }

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Scroll steps of 20 pixels or less are ignored; for example, dy 35 hides, dy -35
            // shows and dy 10 does nothing.
            if (abs(dy) > 20) {
                if (dy > 0) {
                    hide()
                } else {
                    show()
                }
            }
        }
    })
}


fun RecyclerView.init() = apply {
    itemAnimator = DefaultItemAnimator().apply {
        addDuration = 300
        removeDuration = 300
    }
    //防止item的刷新闪屏
    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    (itemAnimator as SimpleItemAnimator).changeDuration = 0
    layoutManager = LinearLayoutManagerPro(context, RecyclerView.VERTICAL, false)
    // Lets items draw inside the padding area.
    clipToPadding = false
}
