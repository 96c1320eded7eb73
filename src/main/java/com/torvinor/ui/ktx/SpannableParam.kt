/*
 * Collects one text segment and the character styles to apply to it, for later joining into styled
 * text by addSpans or setSpannableString. Each add method appends one span to a shared list and
 * returns the same object, so calls chain and the list keeps call order; the builders then set
 * every span over the segment's whole length.
 */
package com.torvinor.ui.ktx

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.annotation.ColorInt

class SpannableParam(var content: String) {

    /**
     * Public and mutable; duplicates are kept, and an empty list makes the builders append the
     * content with no styling.
     */
    val spans = arrayListOf<CharacterStyle>()

    fun addBackgroundColorSpan(@ColorInt color: Int): SpannableParam {
        spans.add(BackgroundColorSpan(color))
        return this
    }

    fun addForegroundColorSpan(@ColorInt color: Int): SpannableParam {
        spans.add(ForegroundColorSpan(color))
        return this
    }

    fun addClickSpan(
        @ColorInt dyeColor: Int? = null,
        isUnderLine: Boolean = false,
        clickListener: ((View) -> Unit)? = null
    ): SpannableParam {
        spans.add(MyClickSpan(dyeColor, isUnderLine, clickListener))
        return this
    }

    fun addImageSpan(drawable: Drawable): SpannableParam {
        spans.add(CenterAlignImageSpan(drawable))
        return this
    }

    /**
     * With dip true the size is in density-independent pixels, otherwise in raw pixels.
     */
    fun addAbsoluteSizeSpan(size: Int, dip: Boolean): SpannableParam {
        spans.add(AbsoluteSizeSpan(size, dip))
        return this
    }

    fun addTypefaceSpan(typeface: Typeface): SpannableParam {
        spans.add(MyTypefaceSpan(typeface))
        return this
    }

    fun addStyleSpan(style: Int = Typeface.NORMAL): SpannableParam {
        spans.add(StyleSpan(style))
        return this
    }

    fun addSpan(characterStyle: CharacterStyle): SpannableParam {
        spans.add(characterStyle)
        return this
    }
}
