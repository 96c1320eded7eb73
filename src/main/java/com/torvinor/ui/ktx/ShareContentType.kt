/*
 * Source-only annotation marking strings that hold a MIME type for sharing, with its allowed type
 * constants.
 */
package com.torvinor.ui.ktx

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class ShareContentType {
    companion object {
        const val TEXT_PLAIN = "text/plain"
        const val IMAGE = "image/*"
        const val AUDIO = "audio/*"
        const val VIDEO = "video/*"
        const val ANY = "*/*"
    }
}
