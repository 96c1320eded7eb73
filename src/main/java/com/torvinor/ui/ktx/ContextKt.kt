/*
 * Small Context extensions for pixel sizing, toasts, bounded drawables and FileProvider uris, each
 * a thin wrapper reading resources or the package name from the receiver.
 */
package com.torvinor.ui.ktx

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

fun Context.dp2px(dp: Float): Int {
    // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
    // 0.5 = 28 px.
    return (dp * resources.displayMetrics.density + 0.5f).toInt()
}

fun Context.showToast(text: CharSequence?) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * Bounds are set to the intrinsic size, as setCompoundDrawables needs.
 */
fun Context.getDrawableById(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
}

/**
 * 文件的content uri，需在manifest中声明authority为"包名.fileprovider"的FileProvider
 */
fun Context.getUriFromFile(file: File): Uri {
    return FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
}
