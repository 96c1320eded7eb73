/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, keyed by the UTF-8 bytes
 * of a 16-character key. Ciphertext travels as Base64 text through Base64Helper, so both sides
 * must use the same key to round-trip.
 */
package com.torvinor.ui.helper.security

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

object AESHelper {
    /**解密
     * @param sSrc
     * @param sKey
     * @return String
     */
    @Throws(Exception::class)
    fun decrypt(sSrc: String, sKey: String?): String {
        try {
            if (sKey == null) {
                throw IllegalArgumentException("Key为空null")
            }

            // The check counts characters, but the key is used as UTF-8 bytes, so only single-byte
            // characters yield the 16 bytes an AES-128 key needs.
            if (sKey.length != 16) {
                throw IllegalArgumentException("Key长度不是16位")
            }

            val raw = sKey.toByteArray(Charsets.UTF_8)
            val skeySpec = SecretKeySpec(raw, "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec)
            val encrypted1 = Base64Helper.decode(sSrc)

            try {
                val original = cipher.doFinal(encrypted1)
                return String(original, Charsets.UTF_8)
            } catch (e: Exception) {
                println(e.toString())
                return ""
            }
        } catch (e: Exception) {
            return ""
        }
    }

    @Throws(Exception::class)
    fun encrypt(sSrc: String, sKey: String?): String {
        if (sKey == null) {
            throw IllegalArgumentException("Key为空null")
        }
        // Unlike decrypt, encrypt lets these exceptions reach the caller.
        if (sKey.length != 16) {
            throw IllegalArgumentException("Key长度不是16位")
        }
        val raw = sKey.toByteArray(Charsets.UTF_8)
        val skeySpec = SecretKeySpec(raw, "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding") //"算法/模式/补码方式"
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
        val encrypted = cipher.doFinal(sSrc.toByteArray(charset("utf-8")))


        return Base64Helper.encode(encrypted)
    }
}
