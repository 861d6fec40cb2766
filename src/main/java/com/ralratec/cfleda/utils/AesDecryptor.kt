package com.ralratec.cfleda.utils

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts AES (ECB, PKCS5 padding) data with the given key.
 */
class AesDecryptor(private val key: ByteArray) {

    fun decrypt(data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
        return cipher.doFinal(data)
    }
}
