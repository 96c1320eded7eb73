/*
 * Turns img tags into clickable spots: the image span on the last character of the output gets a
 * click span that passes the image source, or an empty string when null, to the optional listener.
 */
package com.torvinor.ui.ktx

import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.style.ImageSpan
import org.xml.sax.XMLReader
import java.util.Locale

class URLTagHandler(
    var imageClickListener: ((String) -> Unit)? = null
) : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        // Non-empty output keeps len - 1 at least 0.
        if (tag.isNullOrEmpty() || output.isNullOrEmpty()) return
        val lowercaseTag = tag.lowercase(Locale.getDefault())
        if (lowercaseTag == "img") {
            val len = output.length
            val imageSpans = output.getSpans(len - 1, len, ImageSpan::class.java)
            val source = imageSpans[0].source
            output.setSpan(MyClickSpan(clickCallback = {
                imageClickListener?.invoke(source.orEmpty())
            }), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

}
