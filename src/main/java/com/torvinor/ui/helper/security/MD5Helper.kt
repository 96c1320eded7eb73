/*
 * Signs and verifies strings with an MD5 digest. When the salt is not blank, both append "&slat="
 * plus the salt to the content. They then hash the UTF-8 bytes into lowercase hex, and verify
 * compares that against the given sign exactly.
 */
package com.torvinor.ui.helper.security

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.text.Charsets

object MD5Helper {
    /**验证签名
     * @param content
     * @param sign
     * @param slat
     * @return Boolean
     */
    fun verify(content: String, sign: String, slat: String = ""): Boolean {

        val cat = if (slat.isNotBlank()) {
            "$content&slat=$slat"
        } else {
            content
        }

        val expectedSign = md5Hex(cat.toByteArray(Charsets.UTF_8))
        // The comparison is case-sensitive, so an uppercase hex signature never matches.
        return expectedSign == sign
    }

    /**
     * 获得md5摘要的十六进制字符串
     *
     * @param src
     * @return
     */
    fun md5Hex(src: ByteArray): String {
        var md5: String = ""
        try {

            var md = MessageDigest.getInstance("MD5")
            var bs = md.digest(src)
            var sb = StringBuilder()
            for (b in bs) {
                // Masking with 0xff turns a negative byte such as -1 into 255 ("ff"). Values below
                // 16 get a leading zero, so 10 gives "0a" and every byte yields two characters.
                var t = Integer.toHexString(b.toInt() and 0xff)
                if (t.length == 1) {
                    t = "0$t"
                }
                sb.append(t)
            }

            md5 = sb.toString()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Returns an empty string if MD5 is unavailable.
        return md5
    }

    fun sign(content: String, slat: String = ""): String {
        // 加密后的字符串
        val cat = if (slat.isNotBlank()) {
            "$content&slat=$slat"
        } else {
            content
        }

        return md5Hex(cat.toByteArray(Charsets.UTF_8))
    }
}
