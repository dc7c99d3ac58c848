// Stands in for the server side of the vendor-SDK account password: encrypts the tuya_password that
// the app's domain/session/TuyaPasswordDecoder.kt decodes (AES, key = the first 16 bytes of SHA-256 of
// the key text, ECB, PKCS7 padding through the "BC" provider, Base64). Encrypt side only.
package com.tordeto.create.stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Security;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

final class VendorPasswordCipher {
    /** The key text exactly as the app's decoder gives it. */
    private static final String KEY_TEXT = "<TUYA_PASSWORD_KEY>";

    private VendorPasswordCipher() {}

    static String encrypt(String password) {
        try {
            if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(KEY_TEXT.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "BC");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(password.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
