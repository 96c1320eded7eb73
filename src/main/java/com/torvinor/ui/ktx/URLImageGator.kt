package com.torvinor.ui.ktx

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class URLImageGator(var textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable? {
        val urlDrawable = URLDrawableWrapper()
        Glide.with(textView.context).asBitmap().load(source)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val resource = textView.context.resources
                    val bitmapDrawable = BitmapDrawable(resource, bitmap)
                    //计算bitmapDrawable的w/h的比值。
                    val rate: Float =
                        1.0f * bitmapDrawable.intrinsicWidth / bitmapDrawable.intrinsicHeight

                    // Before layout the view's width is 0, so the bitmap's own width is used.
                    val boundDrawableWidth = if (textView.width > 0) textView.width else bitmapDrawable.intrinsicWidth
                    // Height follows the bitmap's aspect ratio at that width: a 400x200
                    // bitmap gives rate 2.0, so a 600 px wide view gets 600x300 bounds.
                    val boundDrawableHeight = ((boundDrawableWidth / rate)).toInt()
                    //设置图片bounds
                    bitmapDrawable.setBounds(0, 0, boundDrawableWidth, boundDrawableHeight)
                    //设置 URLDrawableWrapper的bound
                    urlDrawable.setBounds(0, 0, boundDrawableWidth, boundDrawableHeight)
                    urlDrawable.delegate = bitmapDrawable

                    //重新设置text以刷新图片展示
                    textView.text = textView.text
                    textView.invalidate()
                }
            })
        // Returned at once; Glide fills in its delegate and bounds later.
        return urlDrawable
    }
}
