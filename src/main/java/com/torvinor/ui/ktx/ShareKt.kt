/*
 * Opens the system chooser to send plain text or a file under the given MIME type.
 */
package com.torvinor.ui.ktx

import android.content.Context
import android.content.Intent
import com.torvinor.ui.R
import java.io.File

/**
 * 分享文本或文件
 */
fun Context.share(
    shareFile: File? = null,
    shareText: String = "",
    @ShareContentType shareContentType: String = ShareContentType.TEXT_PLAIN
) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = shareContentType
    // Plain text needs nonblank text and ignores the file; any other type needs a file, otherwise
    // nothing is launched.
    if (shareContentType == ShareContentType.TEXT_PLAIN) {
        if (shareText.isBlank()) return
        intent.putExtra(Intent.EXTRA_TEXT, shareText)
    } else {
        shareFile ?: return
        intent.putExtra(Intent.EXTRA_STREAM, getUriFromFile(shareFile))
    }
    startActivity(Intent.createChooser(intent, getString(R.string.share)))
}
