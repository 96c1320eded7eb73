/*
 * Turns a loaded image into a center-cropped bitmap with rounded corners for Glide. The
 * constructor converts the dp radius to pixels once from the system display density. transform
 * crops to the requested size, then createRoundedBitmap paints the crop through a shader onto a
 * pooled or new ARGB_8888 bitmap with drawRoundRect. The pixel radius feeds the disk cache key,
 * equals and hashCode, so Glide treats transforms with equal radii as the same.
 */
package com.torvinor.ui.glide

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Glide圆角图片
 */
class GlideRoundTransform(dp: Int = 6) : BitmapTransformation() {

    private var radius = 0f
    private val cacheId: String = GlideRoundTransform::class.java.name
    private val idBytes: ByteArray = cacheId.toByteArray(Key.CHARSET)

    init {
        // Example: at density 3.0 the default of 6 dp gives a radius of 18 px.
        this.radius = Resources.getSystem().displayMetrics.density * dp
    }


    /**
     * The key holds the class name and the radius, so transforms of other radii are cached apart.
     * equals and hashCode follow the same rule.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
        // The radius is written as its four float bytes, so any radius change changes the key.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array())
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap? {
        // Cropping first makes the source exactly outWidth by outHeight, so the rounded rectangle
        // drawn later covers the whole output.
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)

        return createRoundedBitmap(pool, source)
    }

    /**
     * 创建一个圆角矩形图片
     * @param pool
     * @param source 原始的图片
     */
    private fun createRoundedBitmap(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) {
            return null
        }

        val width = source.width
        val height = source.height

        /*
            BitmapPool：Glide的Bitmap对象池，主要用来重用Bitmap对象，减少Bitmap对象的重复创建，
            从而提高性能和减少内存消耗。
        */
        var bitmap: Bitmap? =
            pool.get(width, height, Bitmap.Config.ARGB_8888)
        if (bitmap == null) {
            bitmap =
                Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(bitmap)

        val paint = Paint()
        // The rect below equals the source bounds, so the shader samples only inside the image and
        // CLAMP never stretches edge pixels.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Anti-aliasing smooths the curved corner edges.
        paint.isAntiAlias = true

        val rectF = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        // 矩形进行圆角渲染
        canvas.drawRoundRect(rectF, radius, radius, paint)

        return bitmap

    }

    override fun equals(other: Any?): Boolean {
        return other is GlideRoundTransform && other.radius == radius
    }

    override fun hashCode(): Int {
        return 31 * cacheId.hashCode() + radius.hashCode()
    }
}
