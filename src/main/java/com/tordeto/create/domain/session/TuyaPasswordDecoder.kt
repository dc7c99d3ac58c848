/*
 * Decrypts a Base64-encoded, AES-encrypted password using a key derived from a fixed string.
 */
package com.tordeto.create.domain.session

import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class TuyaPasswordDecoder {
    fun decodePassword(password: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest("<TUYA_PASSWORD_KEY>".toByteArray())
        // The AES-128 key is the first 16 of the 32 SHA-256 bytes.
        val key = digest.copyOfRange(0, 16)
        val secretKeySpec = SecretKeySpec(key, "AES")
        // Needs the "BC" provider to be registered, otherwise getInstance throws.
        val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC")
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec)
        val decoded = Base64.getDecoder().decode(password)
        // Decrypted bytes become text using the platform default charset.
        return String(cipher.doFinal(decoded))
    }
}
