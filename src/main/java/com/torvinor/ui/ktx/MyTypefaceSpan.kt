/*
 * Span that applies one typeface while drawing and while measuring, so layout widths match the
 * drawn text.
 */
package com.torvinor.ui.ktx

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * 字体设置
 */
class MyTypefaceSpan(
    private val typeface: Typeface
) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint)
    }

    fun applyTypeface(paint: Paint) {
        val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
        // These are the style bits the old typeface had but the new one lacks; for example, old
        // BOLD_ITALIC and new ITALIC leave BOLD, so bold is faked.
        val fake = oldStyle and typeface.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = typeface
    }
}
