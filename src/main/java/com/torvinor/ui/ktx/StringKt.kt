/*
 * Null-tolerant string helpers, full-width and half-width character conversion, and a dashless
 * UUID string; each function is independent and returns a new value.
 */
package com.torvinor.ui.ktx

import java.util.UUID
import java.util.regex.Pattern

fun String?.ensureHttpPrefix(): String {
    return if (this == null) {
        ""
    } else {
        if (this.startsWith("https://") || this.startsWith("http://")) {
            this
        } else {
            "http://$this"
        }
    }
}

fun String?.removeWhitespace(): String {
    return if (this != null) {
        val pattern = Pattern.compile("\\s*|\t|\r|\n")
        val matcher = pattern.matcher(this)
        matcher.replaceAll("")
    } else {
        ""
    }
}

/**
 * 全角转半角（转换的是参数content）
 */
fun String.toDBC(content: String): String {
    val c = content.toCharArray()
    for (i in c.indices) {
        if (c[i].code == 12288) {
            c[i] = 32.toChar()
            continue
        }
        // Full-width forms sit a fixed 65248 above their half-width counterparts, e.g. code 65313
        // minus 65248 gives 65.
        if (c[i].code in 65281..65374) {
            c[i] = (c[i].code - 65248).toChar()
        }
    }
    return String(c)
}

/**
 * 半角转全角（转换的是参数content）
 */
fun String.toSBC(content: String): String {
    val c = content.toCharArray()
    for (i in c.indices) {
        if (c[i] == 32.toChar()) {
            c[i] = 12288.toChar()
            continue
        }
        if (c[i].code in 33..126) {
            c[i] = (c[i].code + 65248).toChar()
        }
    }
    return String(c)
}

fun UUID.toStringV2(): String {
    // The standard 36-character form loses its four dashes, leaving 32 hex digits.
    return this.toString().replace("-", "")
}
