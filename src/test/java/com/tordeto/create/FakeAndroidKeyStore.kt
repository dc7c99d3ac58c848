/*
 * Registers a JCA provider named "AndroidKeyStore" that offers a KeyStore and an AES KeyGenerator.
 * Both share one in-memory map from alias to key. A key generated with a KeyGenParameterSpec is a
 * software AES key of the spec's size, stored under the spec's alias, and KeyStore lookups then
 * read it from the same map. install must run before the provider is first looked up.
 */
package com.tordeto.create

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The device's "AndroidKeyStore", which Robolectric lacks: AES keys generated under an alias and
 * kept in memory, so the app's encrypted preferences run as on a device.
 */
object FakeAndroidKeyStore {
    /**
     * Shared by Store and AesGenerator. Nothing here clears it, so keys persist for as long as the
     * object lives.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    fun install() {
        // The check by name makes repeat calls do nothing. addProvider appends at the lowest
        // priority.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(Provider())
    }

    class Provider : java.security.Provider("AndroidKeyStore", 1.0, "In-memory Android keystore") {
        init {
            // The JCA creates these classes by name through reflection, so each needs a public
            // no-argument constructor.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        /**
         * There is nothing to load. KeyStore.load must still be called once, as the JCA requires,
         * before the store can be used.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        /**
         * Only secret keys are kept, so every certificate query returns null or false.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        /**
         * Any spec other than KeyGenParameterSpec fails here with a ClassCastException.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineGenerateKey(): SecretKey {
            // Calling generateKey before engineInit with a spec throws here.
            val spec = spec!!
            // getInstance without a provider name takes the first provider offering AES. Because
            // install appends this one last, a platform generator makes the key, using the spec's
            // key size in bits.
            val key = KeyGenerator.getInstance("AES").apply { init(spec.keySize) }.generateKey()
            // Generating again under the same alias replaces the earlier key.
            keys[spec.keystoreAlias] = key
            return key
        }
    }
}
