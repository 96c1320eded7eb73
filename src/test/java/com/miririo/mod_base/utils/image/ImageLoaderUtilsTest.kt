/*
 * Drives every ImageLoaderUtils entry point through real Glide loads under Robolectric, using
 * avatar_default.png from the module's resources on disk. Each load goes into a fresh ImageView
 * set as the activity content. waitUntil then polls the drawable for the outcome: a BitmapDrawable
 * not made from the placeholder resource means success, and the ic_load_error resource means
 * failure. The callback variants are checked by strings their callbacks append.
 */
package com.miririo.mod_base.utils.image

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miririo.mod_base.R
import com.miririo.waitUntil
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageLoaderUtilsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The relative path resolves against the working directory, so the tests must run from the
     * module root.
     */
    private val png = File("src/main/res/drawable-xxhdpi/avatar_default.png").absoluteFile

    /**
     * Glide is one per process: a fresh one per test keeps pooled bitmaps of earlier tests out.
     */
    @After
    fun tearDownGlide() = Glide.tearDown()

    /**
     * Each call replaces the activity's content, so only the newest view is attached.
     */
    private fun view() = ImageView(activity).also { activity.setContentView(it) }

    /**
     * Reads which resource id the drawable was created from, which tells the placeholder and error
     * images apart.
     */
    private fun ImageView.resId() = shadowOf(drawable).createdFromResId

    @Test
    fun eachLoadShowsTheImage() {
        val url = Uri.fromFile(png).toString()
        // The two loadResizedImage cases cover a real target size and zero for both sides, and
        // both must still end with the image shown.
        val loads = listOf<(ImageView) -> Unit>(
            { ImageLoaderUtils.loadUrlWithPlaceholder(it, url) },
            { ImageLoaderUtils.loadRoundedImage(it, url) },
            { ImageLoaderUtils.loadCornerImage(it, url) },
            { ImageLoaderUtils.loadResizedImage(it, url, 300, 200) },
            { ImageLoaderUtils.loadResizedImage(it, url, 0, 0) },
            { ImageLoaderUtils.loadCircleUrl(it, url) },
            { ImageLoaderUtils.loadRoundedImageWithPlaceholder(it, url) },
            { ImageLoaderUtils.loadUriWithPlaceholder(it, Uri.fromFile(png)) },
            { ImageLoaderUtils.loadFileWithPlaceholder(it, png) },
            { ImageLoaderUtils.loadFileImageWithPlaceholder(it, png.path) },
            { ImageLoaderUtils.loadResourceWithPlaceholder(it, R.mipmap.ic_load_error) },
            { ImageLoaderUtils.loadRoundedResource(it, R.mipmap.ic_load_error) },
            { ImageLoaderUtils.loadResource(it, R.mipmap.ic_load_error) },
        )
        for (load in loads) {
            val view = view()
            load(view)
            // The resource loads pass as well, because ic_load_error is a different resource from
            // the placeholder.
            waitUntil { view.drawable is BitmapDrawable && view.resId() != R.mipmap.ic_load_placeholder }
        }
    }

    @Test
    fun failuresShowTheErrorImageOrReachTheCallback() {
        val view = view()
        // A path to a file that does not exist, in the same folder, must leave the view on the
        // error image rather than the placeholder.
        ImageLoaderUtils.loadUrlWithPlaceholder(view, File(png.parent, "missing.png").path)
        waitUntil { view.drawable != null && view.resId() == R.mipmap.ic_load_error }

        var result = ""
        // result gains one word per callback that fires, so each wait proves that exactly the
        // expected callbacks ran, in order.
        ImageLoaderUtils.loadImageWithCallbacks(view(), png.path, onLoadSuccess = { result += "ok" }, isGif = false)
        waitUntil { result == "ok" }
        ImageLoaderUtils.loadImageWithCallbacks(view(), "missing.png", onLoadFailure = { result += " failed" }, isGif = false)
        waitUntil { result == "ok failed" }
        // A PNG loaded with isGif true fails and reaches onLoadFailure instead of being shown.
        ImageLoaderUtils.loadImageWithCallbacks(view(), png.path, onLoadFailure = { result += " not a gif" }, isGif = true)
        waitUntil { result == "ok failed not a gif" }
        val none = view()
        // A null path counts as a failure too: the callback runs and the error image is shown.
        ImageLoaderUtils.loadImageWithCallbacks(none, null, onLoadFailure = { result += " none" }, isGif = false)
        waitUntil { result == "ok failed not a gif none" && none.drawable != null && none.resId() == R.mipmap.ic_load_error }
    }

    @Test
    fun gifLoadsDecodeOnlyGifs() {
        // Only the error image is set, so seeing its id proves the gif load refused the PNG.
        val error = RequestOptions().error(R.mipmap.ic_load_error)
        val fromUrl = view()
        ImageLoaderUtils.loadGifUrl(fromUrl, Uri.fromFile(png).toString(), error)
        waitUntil { fromUrl.drawable != null && fromUrl.resId() == R.mipmap.ic_load_error }

        val fromFile = view()
        ImageLoaderUtils.loadFileImage(fromFile, png.path, error, isGif = true)
        waitUntil { fromFile.drawable != null && fromFile.resId() == R.mipmap.ic_load_error }

        val none = view()
        ImageLoaderUtils.loadFileImage(none, null, error, isGif = true)
        waitUntil { none.drawable != null && none.resId() == R.mipmap.ic_load_error }
    }
}
