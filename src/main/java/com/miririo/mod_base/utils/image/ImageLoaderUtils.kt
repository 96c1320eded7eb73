package com.miririo.mod_base.utils.image

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.miririo.mod_base.R
import com.miririo.mod_base.utils.DpAndPx
import com.torvinor.ui.glide.GlideRoundTransform
import java.io.File

/**
 * 委托图片加载管理类，封装基于Glide的图片加载。
 */
object ImageLoaderUtils {

    /**
     * 从指定URL加载图片到ImageView，并且图片带有圆角效果。
     *
     * 此函数使用圆角变换显示图片，适用于需要圆角显示的UI场景。
     *
     * @param imageView 图片的目标展示组件，不能为null。
     * @param imageUrl 图片的URL地址，可以为null。如果URL无效或加载失败，使用默认图片。
     * @param errorDrawable 加载失败时应显示的Drawable资源ID。
     * @param placeholderDrawable 加载中应显示的占位符Drawable资源ID。
     * @param imageCircle 圆角大小，默认为180。
     */
    fun loadRoundedImage(imageView: ImageView, imageUrl: String?, imageCircle: Int = 180, errorDrawable: Int = R.mipmap.ic_load_error,
                         placeholderDrawable: Int = R.mipmap.ic_load_placeholder) {
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(GlideRoundTransform(imageCircle))
        // A resource id of 0 never refers to a real resource, so passing 0 leaves out the error
        // image.
        if (errorDrawable != 0) options.error(errorDrawable)
        // Passing 0 leaves out the placeholder.
        if (placeholderDrawable != 0) options.placeholder(placeholderDrawable)
        loadUrl(imageView, imageUrl, options)
    }

    /**
     * 加载图片并设置其圆角效果。
     *
     * @param imageView 要加载图片的ImageView。
     * @param imageUrl 图片的URL地址，可以为null。
     * @param errorDrawable 当图片加载失败时显示的drawable资源ID。
     * @param placeholderDrawable 当图片加载过程中显示的占位drawable资源ID。
     */
    fun loadCornerImage(imageView: ImageView, imageUrl: String?, errorDrawable: Int = R.mipmap.ic_load_error,
                        placeholderDrawable: Int = R.mipmap.ic_load_placeholder) {
        // Unlike loadRoundedImage, the placeholder and error ids are applied even when they are 0.
        // The corner radius (3) is fixed and cannot be set by the caller.
        val options = RequestOptions().placeholder(placeholderDrawable).error(errorDrawable).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(GlideRoundTransform(3))
        loadUrl(imageView, imageUrl, options)
    }

    /**
     * 加载并显示调整大小后的圆角图片。
     *
     * 该函数用于加载指定URL的图片，以固定宽度并按给定的图片宽高比例调整图片大小，然后将其显示在ImageView中。
     * 如果图片加载失败，则显示错误图；加载过程中，显示占位图。
     *
     * @param imageView 图片显示的目标ImageView。
     * @param imageUrl 图片的URL地址。可以为null。
     * @param imageWidth 图片的原始宽度。
     * @param imageHeight 图片的原始高度。
     */
    fun loadResizedImage(imageView: ImageView, imageUrl: String?, imageWidth: Int, imageHeight: Int,  errorDrawable: Int = R.mipmap.ic_load_error,
                         placeholderDrawable: Int = R.mipmap.ic_load_placeholder) {
        // 根据固定的宽度和图片的原始宽高比计算新的高度
        val customWidth = DpAndPx.dpToPx(176f)
        // Integer division with the product taken first, so little is lost to truncation. If
        // dpToPx(176f) gives 528 and the image is 1080×720, the height is 720 * 528 / 1080 = 352.
        // An imageWidth of 0, an unknown size, gives a square.
        val customHeight = if (imageWidth == 0) customWidth else imageHeight * customWidth / imageWidth
        // override sets the requested size in pixels, so the image is sized to customWidth ×
        // customHeight whatever the view's size.
        val options = RequestOptions().placeholder(placeholderDrawable).error(errorDrawable).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(customWidth, customHeight).transform(GlideRoundTransform(3))
        // 使用Glide加载图片
        loadUrl(imageView, imageUrl, options)
    }

    /**
     * 加载Uri图片到ImageView中。
     *
     * @param imageView 在ImageView中显示图片。
     * @param imageUri 图片的Uri。
     * @param requestOptions 用于加载图片的请求选项。
     */
    fun loadUri(imageView: ImageView, imageUri: Uri?, requestOptions: BaseRequestOptions<*>) {
        // The request follows the lifecycle of imageView.context. No exception is caught here.
        Glide.with(imageView.context).load(imageUri).apply(requestOptions).into(imageView)
    }


    /**
     * 加载一个文件作为图片到ImageView。
     *
     * @param imageView 在ImageView中显示图片。
     * @param file 图片文件的引用。
     * @param requestOptions 图片加载的配置选项。
     */
    fun loadFile(imageView: ImageView, file: File?, requestOptions: BaseRequestOptions<*>) {
        Glide.with(imageView.context).load(file).apply(requestOptions).into(imageView)
    }

    /**
     * 加载指定资源ID的图片到ImageView中。
     *
     * @param imageView ImageView实例，用于显示图片；
     * @param resId 图片资源的ID，可以为null；
     * @param requestOptions 加载请求的配置选项；
     */
    fun loadResourceWithOptions(imageView: ImageView, resId: Int?, requestOptions: BaseRequestOptions<*>) {
        // A null resId is passed to Glide as a null model, and that request ends in the error
        // image when one is set.
        Glide.with(imageView.context).load(resId).apply(requestOptions).into(imageView)
    }

    /**
     * 加载URL图片到ImageView中。
     *
     * @param imageView 加载图片展示的组件。
     * @param imageUrl 图片的URL地址。
     * @param requestOptions Glide请求选项，用于配置加载图片的行为。
     */
    fun loadUrl(imageView: ImageView, imageUrl: String?, requestOptions: BaseRequestOptions<*>) {
        // Glide.with throws when the context is an Activity that is already destroyed. Any
        // exception raised while the request is being built or started is caught and dropped here,
        // so this call never throws.
        try {
            // into(imageView) replaces any request already running for this view, so reused views
            // do not show a stale image.
            Glide.with(imageView.context).load(imageUrl).apply(requestOptions).into(imageView)
        } catch (e: Exception) {

        }
    }

    /**
     * 加载指定资源ID的图片到ImageView中。
     *
     * 该函数利用Glide库来加载图片资源。
     *
     * @param imageView 图片加载展示的组件，必须是一个ImageView实例。
     * @param resId 图片资源的ID。这是一个整数类型，不能为null。
     */
    fun loadResource(imageView: ImageView, resId: Int) {
        // No options are applied, so there is no placeholder, no error image and no cache setting
        // beyond Glide's defaults.
        Glide.with(imageView.context).load(resId).into(imageView)
    }

    /**
     * 加载资源图片，并设置占位图和错误图。
     *
     * @param imageView 图片加载完成后显示在ImageView上。
     * @param resId 图片资源ID，如果图片资源不可用，则显示错误图。
     * @param errorDrawable 当图片加载失败时，显示的错误占位符图片。
     * @param placeholderDrawable 在图片加载过程中，显示的占位符图片。
     */
    fun loadResourceWithPlaceholder(imageView: ImageView, resId: Int?, errorDrawable: Int = R.mipmap.ic_load_error, placeholderDrawable: Int = R.mipmap.ic_load_placeholder) {
        val requestOptions = RequestOptions().placeholder(placeholderDrawable).error(errorDrawable).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        loadResourceWithOptions(imageView, resId, requestOptions)
    }


    /**
     * 加载并显示带有圆角的图片资源。
     *
     * @param imageView  图片的展示组件，通常是一个ImageView。
     * @param resId  图片资源的ID。
     * @param imageCircle 圆角的大小。默认为10。
     * @param errorDrawable 加载失败时显示的默认图片ID。默认为ic_load_error。
     */
    fun loadRoundedResource(imageView: ImageView, resId: Int?, imageCircle: Int = 10, errorDrawable: Int = R.mipmap.ic_load_error) {
        // Glide的请求选项配置，包括圆角和加载失败的默认图片
        val requestOptions = RequestOptions().transform(GlideRoundTransform(imageCircle)).error(errorDrawable)
        // 调用loadResourceWithOptions方法，加载资源图片并应用请求选项
        loadResourceWithOptions(imageView, resId, requestOptions)
    }

    /**
     * 加载本地文件图片到ImageView
     * @param imageView 图片要显示的视图组件
     * @param filePath 本地文件路径
     * @param requestOptions 图片加载配置选项
     * @param isGif 是否按GIF加载
     */
    fun loadFileImage(imageView: ImageView, filePath: String?, requestOptions: BaseRequestOptions<*>, isGif: Boolean = false) {
        try {
            // A null filePath loads a null model, which Glide fails with the error image.
            val file = filePath?.let { File(it) }
            if (isGif) {
                // With asGif(), a file that cannot be decoded as a GIF fails the load instead of
                // showing as a still image.
                Glide.with(imageView.context).asGif().load(file).apply(requestOptions).into(imageView)
            } else {
                loadFile(imageView, file, requestOptions)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 加载本地文件图片到ImageView
     * @param imageView 图片要显示的视图组件
     * @param filePath 本地文件路径
     * @param errorDrawable 图片加载错误时的默认图片
     * @param placeholderDrawable 图片加载过程中的默认图片
     */
    fun loadFileImageWithPlaceholder(imageView: ImageView, filePath: String?, errorDrawable: Int = R.mipmap.ic_load_error, placeholderDrawable: Int = R.mipmap.ic_load_placeholder, isGif: Boolean = false) {
        val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // Passing 0 leaves out the error image. Passing 0 for the placeholder below leaves it out
        // too.
        if (errorDrawable != 0) requestOptions.error(errorDrawable)
        if (placeholderDrawable != 0) requestOptions.placeholder(placeholderDrawable)
        loadFileImage(imageView, filePath, requestOptions, isGif)
    }

    /**
     * 加载一个GIF类型的图片链接到指定的ImageView，并应用请求选项。
     *
     * 此函数使用Glide库来加载GIF类型的图片。
     *
     * @param imageView 用于显示图片的ImageView实例
     * @param imageUrl 指定要加载的图片的URL地址
     * @param requestOptions 用于配置图片加载过程的Glide请求选项
     */
    fun loadGifUrl(imageView: ImageView, imageUrl: String?, requestOptions: BaseRequestOptions<*>) {
        // Exceptions raised while the request is being started, such as Glide.with on a destroyed
        // Activity, are caught and dropped.
        try {
            Glide.with(imageView.context).asGif().load(imageUrl).apply(requestOptions).into(imageView)
        } catch (e: Exception) {

        }
    }

    /**
     * 加载图像URI到ImageView，并在加载错误或加载过程中显示占位符。
     *
     * @param imageView 用于显示图像的ImageView实例。
     * @param imageUri 要加载的图像的URI。这可以指向本地存储或远程URL。
     * @param errorPlaceholder 当图像加载失败时显示的占位符资源ID。
     * @param loadingPlaceholder 当图像正在加载时显示的占位符资源ID。
     */
    fun loadUriWithPlaceholder(imageView: ImageView, imageUri: Uri?, errorPlaceholder: Int = R.mipmap.ic_load_error, loadingPlaceholder: Int = R.mipmap.ic_load_placeholder) {
        val options = RequestOptions().placeholder(loadingPlaceholder).error(errorPlaceholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        loadUri(imageView, imageUri, options)
    }

    /**
     * 加载文件图片并设置占位图。
     *
     * @param imageView 图片将加载到的目标ImageView。
     * @param file 要加载的图片文件。
     * @param errorDrawable 加载失败时显示的图片资源ID。
     * @param placeholderDrawable 加载中显示的占位图资源ID。
     */
    fun loadFileWithPlaceholder(imageView: ImageView, file: File?, errorDrawable: Int = R.mipmap.ic_load_error, placeholderDrawable: Int = R.mipmap.ic_load_placeholder) {
        val options = RequestOptions().placeholder(placeholderDrawable).error(errorDrawable).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        loadFile(imageView, file, options)
    }

    /**
     * 加载图片的函数，支持占位图和错误图的设置。
     *
     * @param imageView 图片将要加载到的ImageView组件；
     * @param imageUrl 图片的URL地址，可以为null；
     * @param errorDrawable 加载失败时显示的图片；
     * @param placeholderDrawable 加载过程中显示的占位图；
     */
    fun loadUrlWithPlaceholder(imageView: ImageView, imageUrl: String?, errorDrawable: Int = R.mipmap.ic_load_error, placeholderDrawable: Int = R.mipmap.ic_load_placeholder) {
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // Passing 0 leaves out the error image. Passing 0 for the placeholder below leaves it out
        // too.
        if (errorDrawable != 0) options.error(errorDrawable)
        if (placeholderDrawable != 0) options.placeholder(placeholderDrawable)
        loadUrl(imageView, imageUrl, options)
    }

    /**
     * 加载圆形图片到ImageView中，并处理加载失败和加载中状态。
     *
     * @param imageView 用于显示图片的ImageView实例。
     * @param imageUrl 图片的URL，可以为null。
     * @param errorDrawable 加载失败时显示的图片资源ID。默认为ic_load_error。
     * @param placeholderDrawable 加载中时显示的占位图资源ID。默认为ic_load_placeholder。
     */
    fun loadCircleUrl(imageView: ImageView, imageUrl: String?, errorDrawable: Int = R.mipmap.ic_load_error, placeholderDrawable: Int = R.mipmap.ic_load_placeholder) {
        // 创建图片加载选项，包括圆形转换、占位图、错误图和磁盘缓存策略
        val options = RequestOptions().circleCrop().placeholder(placeholderDrawable).error(errorDrawable).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // 加载图片
        loadUrl(imageView, imageUrl, options)
    }

    /**
     * 加载带有回调的图像或Gif文件。
     *
     * @param imageView 要显示图像的ImageView对象。
     * @param imageMedia 图像或gif的存储路径
     * @param errorDrawable 图像加载失败时显示的默认图像资源ID。
     * @param placeholderDrawable 图像加载过程中显示的临时图像资源ID。
     * @param onLoadSuccess 图像加载成功后执行的回调函数。
     * @param onLoadFailure 图像加载失败后执行的回调函数。
     * @param isGif 是否按GIF加载
     */
    fun loadImageWithCallbacks(imageView: ImageView, imageMedia: String?, errorDrawable: Int = R.mipmap.ic_load_error, placeholderDrawable: Int = R.mipmap.ic_load_placeholder,
                               onLoadSuccess: (() -> Unit)? = null, onLoadFailure: (() -> Unit)? = null, isGif: Boolean) {
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // Passing 0 leaves out the error image. Passing 0 for the placeholder below leaves it out
        // too.
        if (errorDrawable != 0) options.error(errorDrawable)
        if (placeholderDrawable != 0) options.placeholder(placeholderDrawable)
        try {
            if (isGif) {
                // A null imageMedia loads a null model, which fails through onLoadFailed.
                Glide.with(imageView.context).asGif().load(imageMedia?.let { File(it) })
                    .apply(options)
                    .listener(object : RequestListener<GifDrawable> {
                        // 加载成功时调用，循环播放GIF
                        override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            // -1 is Glide's loop-forever count for GifDrawable, so the GIF repeats
                            // until it is stopped.
                            resource?.setLoopCount(-1)
                            imageView.setImageDrawable(resource)
                            resource?.start()
                            // Runs only after the GIF has been set on the view and started.
                            onLoadSuccess?.invoke()
                            // Returning false lets Glide also hand the resource to the target as
                            // usual.
                            return false
                        }

                        // 加载失败时调用
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable?>?, isFirstResource: Boolean): Boolean {
                            onLoadFailure?.invoke()
                            // Returning false lets Glide pass the failure on to the target, which
                            // shows the error image.
                            return false
                        }
                    }).into(imageView)
            } else {
                Glide.with(imageView.context).load(imageMedia?.let { File(it) })
                    .apply(options)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            onLoadSuccess?.invoke()
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            onLoadFailure?.invoke()
                            return false
                        }
                    }).into(imageView)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 加载圆角图片到ImageView中。
     *
     * @param imageView 要显示图片的ImageView实例。
     * @param imageUrl 图片的URL地址。可以是null或空字符串。
     * @param imageCircle 圆角的大小。默认为10。
     * @param placeholderResId 加载过程中显示的占位图资源ID。默认为ic_load_placeholder。
     * @param errorResId 加载失败时显示的错误图资源ID。默认为ic_load_error。
     */
    fun loadRoundedImageWithPlaceholder(imageView: ImageView, imageUrl: String?, imageCircle: Int = 10, placeholderResId: Int = R.mipmap.ic_load_placeholder, errorResId: Int = R.mipmap.ic_load_error) {
        // 创建图片加载选项，包括圆角、错误占位图和加载过程中的占位图
        val options = RequestOptions().transform(GlideRoundTransform(imageCircle)).error(errorResId).placeholder(placeholderResId)
        // 加载URL图片
        loadUrl(imageView, imageUrl, options)
    }
}
