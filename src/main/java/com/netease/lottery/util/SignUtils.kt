/*
 * Encrypts and decrypts text with AES in ECB mode with PKCS5 padding. Cipher bytes travel as
 * Base64, and the key string becomes a 16, 24 or 32 byte AES key. Each call builds its own Cipher,
 * and every failure is logged and returned as null.
 */
package com.netease.lottery.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 与服务端约定的 AES（ECB/PKCS5，Base64 文本）加解密；密钥取 UTF-8 字节，不足 16 字节补 0。
 * [sign] 即用密钥解开服务端下发的密文。
 */
object SignUtils {
    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    private fun keySpec(key: String): SecretKeySpec {
        val bytes = key.toByteArray(Charsets.UTF_8)
        // Key bytes are zero-padded up to the next AES size or cut to 32: a 20-byte key becomes 24
        // bytes, and a 40-byte key keeps its first 32.
        val size = if (bytes.size <= 16) 16 else if (bytes.size <= 24) 24 else 32
        return SecretKeySpec(bytes.copyOf(size), "AES")
    }

    @JvmStatic
    fun encrypt(key: String?, text: String?): String? {
        if (key.isNullOrEmpty() || text == null) return null
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key))
            Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        } catch (e: Exception) {
            LogUtil.error("SignUtils", "encrypt", e)
            null
        }
    }

    @JvmStatic
    fun decrypt(key: String?, text: String?): String? {
        // Unlike encrypt, an empty text also gives null here.
        if (key.isNullOrEmpty() || text.isNullOrEmpty()) return null
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key))
            String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), Charsets.UTF_8)
        } catch (e: Exception) {
            LogUtil.error("SignUtils", "decrypt", e)
            null
        }
    }

    @JvmStatic
    fun sign(key: String?, text: String?): String? = decrypt(key, text)
}
