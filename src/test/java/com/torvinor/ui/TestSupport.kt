/*
 * Shared Robolectric helpers. idle runs main-looper work in virtual time, and host starts an
 * activity through setup. layOut measures and lays out a view with exact specs, so RecyclerView
 * children exist without a window. CountAdapter supplies blank fixed-height rows.
 */
package com.torvinor.ui

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper's tasks due within [ms] from now. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/**
 * A getter, so each use reads the current environment's application instead of one captured at
 * class load.
 */
val app get() = RuntimeEnvironment.getApplication()

fun host(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

/**
 * The defaults give 480 by 2000 px, which is room for 40 of CountAdapter's 50 px rows.
 */
fun layOut(v: View, w: Int = 480, h: Int = 2000) {
    v.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
    v.layout(0, 0, w, h)
}

/** n rows of 50 px; bind runs for every bound position. */
class CountAdapter(private val n: Int, private val bind: (Int) -> Unit = {}) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = n
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(-1, 50) }) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(position)
}
