/*
 * Drives a send-code button through a countdown. start disables the view and runs a timer that
 * ticks once a second. Each tick shows the resend label with the remaining seconds. When the timer
 * finishes, or reset is called, the timer is cancelled, the request label comes back and the view
 * is enabled again. isRunning tracks whether a countdown is in progress.
 */
package com.torvinor.ui.helper

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import com.torvinor.ui.R

class SMSCountDownTimer (var context: Context, var textView: TextView? = null, val countDownSecond: Int = 60) {
    private val timer: CountDownTimer
    var isRunning = false

    init {
        timer = object : CountDownTimer((1000 * countDownSecond).toLong(), 1000) {
            override fun onFinish() {
                reset()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so with 60 seconds a tick at 59400 ms shows 59s.
                val seconds = millisUntilFinished / 1000
                val text = context.getString(R.string.sms_get_to_resend) + "(" + seconds + "s)"
                textView?.text = text
            }
        }
    }

    fun reset() {
        timer.cancel()
        isRunning = false
        textView?.text = context.getString(R.string.sms_get_verify_code)
        textView?.isEnabled = true
    }

    fun start() {
        isRunning = true
        textView?.isEnabled = false
        timer.start()
    }
}
