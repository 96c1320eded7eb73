/*
 * Link span that passes its URL to an optional callback on click and draws with an optional color
 * and underline setting.
 */
package com.torvinor.ui.ktx

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import androidx.annotation.ColorInt

class LinkUrlSpan(
    url: String,
    @ColorInt var textColor: Int? = null,
    var isUnderLine: Boolean = false,
    var urlClickCallback: ((url: String) -> Unit)? = null
) :
    URLSpan(url) {

    override fun onClick(widget: View) {
        // Because super is not called, a null callback makes the click do nothing.
        urlClickCallback?.invoke(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = isUnderLine
        textColor?.let {
            ds.color = it
        }
    }
}
