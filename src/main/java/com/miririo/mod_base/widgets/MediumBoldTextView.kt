/*
 * Makes text semi-bold by stroking the paint instead of switching to a bold typeface.
 */
package com.miririo.mod_base.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView drawn half bold: the glyphs are stroked as well as filled.
 */
class MediumBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        paint.style = Paint.Style.FILL_AND_STROKE
        // Stroke width is in pixels, so the 0.8 px outline adds relatively more weight on
        // low-density screens.
        paint.strokeWidth = 0.8f
    }
}
