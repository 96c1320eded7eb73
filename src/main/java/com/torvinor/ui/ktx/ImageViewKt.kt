package com.torvinor.ui.ktx

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.torvinor.ui.R
import com.torvinor.ui.glide.GlideRoundTransform
import java.io.File

/*
 *     function: glide 加载图片 拓展函数
 */

/**
 * 加载 Base 64 图片
 */
fun ImageView.loadBae64(base64Data: String) {
    val decodeString = Base64.decode(base64Data, Base64.DEFAULT)
    // decodeByteArray returns null instead of throwing when the bytes are not a supported image. A
    // malformed Base64 string, by contrast, makes Base64.decode throw IllegalArgumentException,
    // which nothing here catches.
    val bitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.size)
    // bitmap is a nullable Bitmap, so this resolves to the Bitmap overload. Glide treats a null
    // model as a failed load rather than an error. The whole image is decoded into memory before
    // Glide sees it.
    load(bitmap)
}

/**
 * 加载图片拓展函数
 * @param bitmap Bitmap
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load(
    bitmap: Bitmap?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    // Loads are skipped once the activity is finishing, because Glide.with throws for a destroyed
    // activity. The check only applies when the view's context is itself an Activity; a context
    // that merely wraps one goes straight on to Glide.
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    // With an Activity context, the request follows that activity's lifecycle and is paused and
    // cleared with it. Other contexts tie the request to the application instead.
    val glide =
        Glide
            .with(context)
            .load(bitmap)
            .apply(
                RequestOptions()
                    .placeholder(placeholder)
                    .error(error)
            )
    // The transition must be set before into() starts the request. When useAnim is false, no
    // transition is set and the image appears at once.
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    // Glide cancels any earlier request on this view before starting this one. Repeated calls on a
    // reused view therefore end with the latest image, not whichever finishes last.
    glide.into(this)
}

/**
 * 加载图片 拓展函数
 * @param uri
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load(
    uri: Uri?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    val glide =
        Glide
            .with(context)
            .load(uri)
            .apply(
                RequestOptions()
                    .placeholder(placeholder)
                    .error(error)
            )
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片 拓展函数
 * @param file
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load(
    file: File?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    val glide =
        Glide
            .with(context)
            .load(file)
            .apply(
                RequestOptions()
                    .placeholder(placeholder)
                    .error(error)
            )
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片 拓展函数
 * @param drawableRes
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load(
    @DrawableRes drawableRes: Int?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    // Resource loads skip both the disk and memory caches, so each call decodes the drawable
    // again.
    val glide =
        Glide
            .with(context)
            .load(drawableRes)
            .apply(
                RequestOptions()
                    .placeholder(placeholder)
                    .error(error)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
            )
    // The fade runs on every call for resources, because no load is answered from the memory
    // cache.
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片 拓展函数
 * @param url
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    // A String model can be a network URL, a file path or a content uri. Glide chooses the loader
    // from the string itself.
    val glide =
        Glide
            .with(context)
            .load(url)
            .apply(
                RequestOptions()
                    .placeholder(placeholder)
                    .error(error)
            )
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片 拓展函数  CenterCrop
 * @param url
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4CenterCrop(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    // An explicit centerCrop stops into() from choosing a transformation from the view's
    // scaleType. The crop applies whatever scaleType the view has.
    val glide =
        Glide
            .with(context)
            .load(url)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .placeholder(placeholder)
                    .error(error)
            )
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片 拓展函数  CenterCrop
 * @param drawableRes
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4CenterCrop(
    @DrawableRes drawableRes: Int?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    // This combines centerCrop with the no-cache behaviour of the other resource overloads. Each
    // call crops a freshly decoded drawable.
    val glide =
        Glide
            .with(context)
            .load(drawableRes)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .placeholder(placeholder)
                    .error(error)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
            )
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片 拓展函数  CenterCrop
 * @param file 文件
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4CenterCrop(
    file: File?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    // For files, the cache key comes from the File, not its contents. A file rewritten at the same
    // path can come back from cache; load4NoCache avoids that.
    val glide =
        Glide
            .with(context)
            .load(file)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .placeholder(placeholder)
                    .error(error)
            )
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片 拓展函数  CenterCrop
 * @param uri
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4CenterCrop(
    uri: Uri?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    val glide =
        Glide
            .with(context)
            .load(uri)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .placeholder(placeholder)
                    .error(error)
            )
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片 拓展函数  CenterCrop
 * @param bitmap
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4CenterCrop(
    bitmap: Bitmap?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    val glide =
        Glide
            .with(context)
            .load(bitmap)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .placeholder(placeholder)
                    .error(error)
            )
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

// ========================================圆角=============================================================/


/**
 * 加载图片 拓展函数 圆角图片
 * @param bitmap 图片资源
 * @param radius 圆角度数
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */

fun ImageView.load4Round(
    bitmap: Bitmap?,
    radius: Int = 6,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    // radius is passed to GlideRoundTransform unchanged; the default is 6. Because a
    // transformation is set, the view's scaleType does not add a crop of its own.
    val glide =
        Glide
            .with(context)
            .load(bitmap)
            .apply(
                RequestOptions()
                    .transform(GlideRoundTransform(radius))
                    .placeholder(placeholder)
                    .error(error)
            )
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片 拓展函数 圆角图片
 * @param uri 图片资源
 * @param radius 圆角度数
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4Round(
    uri: Uri?,
    radius: Int = 6,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    // The same defaults hold as in the Bitmap overload: radius 6, no placeholder, no error
    // drawable, and a fade unless useAnim is false.
    val glide =
        Glide
            .with(context)
            .load(uri)
            .apply(
                RequestOptions()
                    .transform(GlideRoundTransform(radius))
                    .placeholder(placeholder)
                    .error(error)
            )
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片 拓展函数 圆角图片
 * @param file 图片资源
 * @param radius 圆角度数
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4Round(
    file: File?,
    radius: Int = 6,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    val glide =
        Glide
            .with(context)
            .load(file)
            .apply(
                RequestOptions()
                    .transform(GlideRoundTransform(radius))
                    .placeholder(placeholder)
                    .error(error)
            )
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片 拓展函数 圆角图片
 * @param drawableRes 图片资源
 * @param radius 圆角度数
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4Round(
    @DrawableRes drawableRes: Int?,
    radius: Int = 6,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    // Resource loads again bypass both caches, so the rounding transform runs on every call.
    val glide =
        Glide
            .with(context)
            .load(drawableRes)
            .apply(
                RequestOptions()
                    .transform(GlideRoundTransform(radius))
                    .placeholder(placeholder)
                    .error(error)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
            )
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片 拓展函数 圆角图片
 * @param url 图片资源
 * @param radius 圆角度数
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4Round(
    url: String?,
    radius: Int = 6,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    val glide =
        Glide
            .with(context)
            .load(url)
            .apply(
                RequestOptions()
                    .transform(GlideRoundTransform(radius))
                    .placeholder(placeholder)
                    .error(error)
            )
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

// ========================================圆形头像=============================================================/

/**
 * 加载图片 拓展函数 圆形图片
 * @param bitmap 图片资源
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4Circle(
    bitmap: Bitmap?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    // circleCrop fills a circle whose diameter is the shorter side of the target. The corners are
    // left transparent, so the view's background shows there.
    val glide =
        Glide
            .with(context)
            .load(bitmap)
            .apply(
                RequestOptions()
                    .circleCrop()
                    .placeholder(placeholder)
                    .error(error)
            )
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片 拓展函数 圆形图片
 * @param uri 图片资源
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4Circle(
    uri: Uri?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    val glide =
        Glide
            .with(context)
            .load(uri)
            .apply(
                RequestOptions()
                    .circleCrop()
                    .placeholder(placeholder)
                    .error(error)
            )
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片 拓展函数 圆形图片
 * @param file 图片资源
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4Circle(
    file: File?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    val glide =
        Glide
            .with(context)
            .load(file)
            .apply(
                RequestOptions()
                    .circleCrop()
                    .placeholder(placeholder)
                    .error(error)
            )
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片 拓展函数 圆形图片
 * @param drawableRes 图片资源
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4Circle(
    @DrawableRes drawableRes: Int?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    // Resource loads bypass both caches here too, so circleCrop runs on every call.
    val glide =
        Glide
            .with(context)
            .load(drawableRes)
            .apply(
                RequestOptions()
                    .circleCrop()
                    .placeholder(placeholder)
                    .error(error)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
            )
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片 拓展函数 圆形图片
 * @param url 图片资源
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4Circle(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    val glide =
        Glide
            .with(context)
            .load(url)
            .apply(
                RequestOptions()
                    .circleCrop()
                    .placeholder(placeholder)
                    .error(error)
            )
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

// ========================================不缓存=============================================================/


/**
 * 加载图片（不缓存）拓展函数
 * @param drawableRes 资源id
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4NoCache(
    @DrawableRes drawableRes: Int?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    // Skipping the memory cache and setting DiskCacheStrategy.NONE together mean nothing from an
    // earlier load is reused. Nothing from this load is stored for later ones either.
    val options = RequestOptions()
        .placeholder(placeholder)
        .error(error)
        .diskCacheStrategy(DiskCacheStrategy.NONE) //筛选缓存策略API
        .skipMemoryCache(true) //跳过内存
    val glide =
        Glide
            .with(context)
            .load(drawableRes)
            .apply(options)
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}


/**
 * 加载图片（不缓存）拓展函数
 * @param url 图片地址
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4NoCache(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    // The cache key comes from the model, so content changed behind the same url would otherwise
    // be served from cache. Every call here fetches from the source, which costs a network request
    // each time for remote urls.
    val options = RequestOptions()
        .placeholder(placeholder)
        .error(error)
        .diskCacheStrategy(DiskCacheStrategy.NONE) //筛选缓存策略API
        .skipMemoryCache(true) //跳过内存

    val glide =
        Glide
            .with(context)
            .load(url)
            .apply(options)
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片（不缓存）拓展函数
 * @param file 文件
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4NoCache(
    file: File?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    // A file rewritten at the same path is read again here, rather than served from a cache entry
    // keyed by the File.
    val options = RequestOptions()
        .placeholder(placeholder)
        .error(error)
        .diskCacheStrategy(DiskCacheStrategy.NONE) //筛选缓存策略API
        .skipMemoryCache(true) //跳过内存

    val glide =
        Glide
            .with(context)
            .load(file)
            .apply(options)
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片（不缓存）拓展函数
 * @param uri
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4NoCache(
    uri: Uri?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    // Content behind the same uri is read again on every call, so a changed image shows up at
    // once.
    val options = RequestOptions()
        .placeholder(placeholder)
        .error(error)
        .diskCacheStrategy(DiskCacheStrategy.NONE) //筛选缓存策略API
        .skipMemoryCache(true) //跳过内存

    val glide =
        Glide
            .with(context)
            .load(uri)
            .apply(options)
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}

/**
 * 加载图片（不缓存）拓展函数
 * @param bitmap
 * @param placeholder 占位图片资源
 * @param error 错误图片资源
 * @param useAnim 是否使用动画
 */
fun ImageView.load4NoCache(
    bitmap: Bitmap?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    useAnim: Boolean = true
) {
    if (context is Activity && (context as Activity).isFinishing) {
        return
    }
    // Glide already disables disk caching for Bitmap models. The extra effect here is skipping the
    // memory cache, so the result is not kept for other requests.
    val options = RequestOptions()
        .placeholder(placeholder)
        .error(error)
        .diskCacheStrategy(DiskCacheStrategy.NONE) //筛选缓存策略API
        .skipMemoryCache(true) //跳过内存

    val glide =
        Glide
            .with(context)
            .load(bitmap)
            .apply(options)
    if (useAnim) {
        glide.transition(GenericTransitionOptions.with(R.anim.fade_in))
    }
    glide.into(this)
}
