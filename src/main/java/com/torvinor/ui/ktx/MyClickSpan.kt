/*
 * Clickable span with no URL: a click forwards the clicked view to an optional callback, and
 * drawing applies an optional color and underline setting.
 */
package com.torvinor.ui.ktx

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

class MyClickSpan(
    @ColorInt var textColor: Int? = null,
    var isUnderLine: Boolean = false,
    var clickCallback: ((widget: View) -> Unit)? = null
) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        clickCallback?.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Set after super, so it overrides the default link styling.
        ds.isUnderlineText = isUnderLine
        textColor?.let {
            ds.color = it
        }
    }
}
