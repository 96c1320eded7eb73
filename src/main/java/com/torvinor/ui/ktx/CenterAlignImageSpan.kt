/*
 * Overrides only draw, so the span's measured size still comes from ImageSpan while the drawable
 * is painted shifted to sit midway between the line's ascent and descent.
 */
package com.torvinor.ui.ktx

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 图片与文字行垂直居中
 */
class CenterAlignImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val b = drawable
        val fm = paint.fontMetricsInt
        // Centre of the text between ascent and descent, less half the drawable height.
        val transY = (y + fm.descent + y + fm.ascent) / 2 - b.bounds.bottom / 2
        // save and restore keep the translation from leaking into later drawing on the same
        // canvas.
        canvas.save()
        // For y 50, ascent -30 and descent 10, the text centre is 40. A drawable whose bounds
        // bottom is 20 is then drawn from 30 to 50.
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }
}
