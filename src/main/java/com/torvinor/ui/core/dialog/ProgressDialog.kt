/*
 * Keeps one shared progress dialog for the process: an AlertDialog holding a spinner and a grey
 * message, built on the first show and reused by later calls. show either builds it, re-shows a
 * hidden one, or updates the title and message of a visible one, then restarts a coroutine that
 * animates dots after the message. dismiss clears the dialog, message view and job so the next
 * show builds afresh.
 */
package com.torvinor.ui.core.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.torvinor.ui.R
import com.torvinor.ui.ktx.dp2px
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
object ProgressDialog {

    private var dialog: AlertDialog? = null
    private var messageView: TextView? = null
    private var job: Job? = null

    fun show(
        context: Context,
        title: String = context.getString(R.string.dialog_title_default),
        message: String = context.getString(R.string.dialog_msg_default),
        cancelable: Boolean = false
    ) {
        try {
            // A non-activity context makes this cast throw; the catch below swallows it, so show
            // does nothing.
            if ((context as Activity).isFinishing) {
                return
            }
            // Built only when none is held; later calls ignore their context, and cancelable is
            // fixed at creation.
            if (dialog == null) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle(title)
                val containerView = LinearLayoutCompat(context)
                val padding = context.dp2px(24f)
                containerView.setPadding(padding, padding, padding, padding)
                containerView.gravity = Gravity.CENTER_VERTICAL
                val progressView = ProgressBar(context)
                progressView.layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
                containerView.addView(progressView)
                messageView = TextView(context)
                messageView?.setTextColor(Color.GRAY)
                messageView?.text = message
                messageView?.textSize = 16f
                messageView?.setPadding(context.dp2px(16f), 0, 0, 0)
                containerView.addView(messageView)
                builder.setView(containerView)
                builder.setCancelable(cancelable)
                // Cancelling stops the dots but keeps dialog set, so a later show re-shows the
                // same dialog through the else branch.
                builder.setOnCancelListener {
                    job?.cancel()
                    job = null
                }
                dialog = builder.show()
            } else {
                if (dialog?.isShowing != true) {
                    dialog?.show()
                } else {
                    dialog?.setTitle(title)
                    messageView?.text = message
                }
            }
            // 每300毫秒在消息后追加一个点，满六个点后重置
            job?.cancel()
            // Example with message Loading: ticks give Loading., Loading.. up to Loading......
            // after six ticks, then the seventh resets to Loading. A message already holding six
            // dots is reset on every tick and never grows.
            job = MainScope().launch {
                while (true) {
                    if (messageView?.text?.contains("......") == true) {
                        messageView?.text = message
                    } else {
                        messageView?.text = "${messageView?.text}."
                    }
                    delay(300)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun dismiss() {
        try {
            if (null != dialog) {
                dialog?.dismiss()
            }
            job?.cancel()
        } catch (e: Exception) {
        } finally {
            // The finally clears the shared state even if dismiss throws, so the next show always
            // builds a new dialog.
            dialog = null
            messageView = null
            job = null
        }
    }
}
