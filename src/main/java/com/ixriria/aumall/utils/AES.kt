/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode with PKCS5 padding, carrying ciphertext as
 * Base64 text. The public string methods turn text and key into bytes and pass them through the
 * private byte methods to cipherOperation. Any exception becomes a null result. Both directions
 * use the same constant IV, so text decrypts only with the key that encrypted it.
 */
package com.ixriria.aumall.utils

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AES {

    /**
     * 偏移量,解密的时候必须持有该偏移量.
     */
    private const val IV_STRING = "ABCD1234EFGH5678"
    private const val charset = "UTF-8"

    fun encrypt(content: String, key: String): String? {
        return try {
            Base64.encodeToString(encrypt(content.toByteArray(Charset.forName(charset)), key.toByteArray(Charset.forName(charset))), Base64.DEFAULT)
        } catch (e: Exception) {
            null;
        }
    }

    fun decrypt(content: String?, key: String): String? {
        try {
            val decryptBytes = decrypt(Base64.decode(content, Base64.DEFAULT), key.toByteArray(Charset.forName(charset)))
            return String(decryptBytes)
        } catch (e: Exception) {
            return null;
        }
    }

    @Throws(Exception::class)
    private fun encrypt(contentBytes: ByteArray, keyBytes: ByteArray): ByteArray {
        return cipherOperation(contentBytes, keyBytes, Cipher.ENCRYPT_MODE)
    }

    @Throws(Exception::class)
    private fun decrypt(contentBytes: ByteArray, keyBytes: ByteArray): ByteArray {
        return cipherOperation(contentBytes, keyBytes, Cipher.DECRYPT_MODE)
    }

    @Throws(Exception::class)
    private fun cipherOperation(
        contentBytes: ByteArray,
        keyBytes: ByteArray,
        mode: Int
    ): ByteArray {
        // The key bytes are used as given, so the key's UTF-8 length must be 16, 24 or 32 bytes,
        // or init throws and the caller gets null.
        val secretKey = SecretKeySpec(keyBytes, "AES")
        val iv = IvParameterSpec(IV_STRING.toByteArray(Charset.forName(charset)))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(mode, secretKey, iv)
        return cipher.doFinal(contentBytes)
    }
}
