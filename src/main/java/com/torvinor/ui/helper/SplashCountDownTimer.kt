/*
 * Counts down a splash skip label. start shows the bare label, and each one-second tick shows the
 * whole seconds left. On finish the label reads 0s before onSkip fires, while cancelTimer stops
 * early without calling onSkip.
 */
package com.torvinor.ui.helper

import android.os.CountDownTimer
import android.widget.TextView

class SplashCountDownTimer(var skipView: TextView? = null, val countDownSecond: Int = 3) {
    private val timer: CountDownTimer
    var onSkip : (() -> Unit)? = null
    init {
        timer = object : CountDownTimer((1000 * countDownSecond).toLong(), 1000) {
            override fun onFinish() {
                skipView?.text =  "${0}s 跳过"
                cancelTimer()
                onSkip?.invoke()
            }
            override fun onTick(millisUntilFinished: Long) {
                skipView?.text = "${millisUntilFinished / 1000}s 跳过"
            }
        }
    }

    fun cancelTimer(){
        timer.cancel()
    }

    fun start(){
        skipView?.text = "跳过"
        timer.start()
    }
}
