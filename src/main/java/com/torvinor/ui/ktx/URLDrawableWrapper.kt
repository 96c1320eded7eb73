/*
 * A bitmap drawable that, after its own drawing, also draws an assignable delegate drawable onto
 * the same canvas.
 */
package com.torvinor.ui.ktx

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class URLDrawableWrapper : BitmapDrawable() {

    var delegate: Drawable? = null

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        delegate?.draw(canvas)
    }

}
