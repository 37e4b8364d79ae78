/*
 * Stand-in for the device's Android Keystore: the "AndroidKeyStore" security provider that a
 * phone's platform installs and the JVM under Robolectric lacks. It keeps keys in memory, by
 * alias, and generates AES keys and RSA key pairs under the alias of the KeyGenParameterSpec it
 * is given. No key leaves this process and no user authentication guards a key; the fingerprint
 * check itself is the platform FingerprintManager's. Installed by whatever hosts the app (the
 * tests, through src/test/resources/android-keystore.security, and the start).
 */
package androidkeystore

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.PublicKey
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.RSAKeyGenParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class AndroidKeyStoreProvider : Provider(NAME, "1.0", "Android Keystore stand-in") {

    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
        put("KeyPairGenerator.RSA", RsaGenerator::class.java.name)
    }

    /** The one key store of the device: every KeyStore.getInstance("AndroidKeyStore") sees it. */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = certificates[alias]
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) created[alias] else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
            created[alias] = Date()
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("The key store takes keys, not encoded entries")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("The key store holds secret keys only")
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
            certificates.remove(alias)
            created.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) =
            throw UnsupportedOperationException("The device's key store is never written out")
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    /**
     * An AES key generator that stores each key it makes under the keystore alias of its
     * KeyGenParameterSpec, as the platform does; the key size is the spec's, 256 bits if unset.
     */
    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var size = 256
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom?) {
            random?.let { this.random = it }
        }

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // The spec is android.security.keystore.KeyGenParameterSpec; read by name, so a spec
            // of another class loader's copy of that class serves too.
            alias = params?.let { it.javaClass.getMethod("getKeystoreAlias").invoke(it) as String }
            val specSize = params?.let { it.javaClass.getMethod("getKeySize").invoke(it) as Int } ?: -1
            if (specSize > 0) size = specSize
            engineInit(random)
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) {
            size = keysize
            engineInit(random)
        }

        override fun engineGenerateKey(): SecretKey {
            val key = SecretKeySpec(ByteArray(size / 8).also { random.nextBytes(it) }, "AES")
            alias?.let {
                keys[it] = key
                created[it] = Date()
            }
            return key
        }
    }

    /**
     * An RSA key pair generator that keeps the private key under the keystore alias of its
     * KeyGenParameterSpec, with the public key in that alias's certificate, as the platform does.
     */
    class RsaGenerator : KeyPairGeneratorSpi() {
        private var alias: String? = null
        private var size = 2048
        private var random = SecureRandom()

        override fun initialize(keysize: Int, random: SecureRandom?) {
            size = keysize
            random?.let { this.random = it }
        }

        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            alias = params?.let { it.javaClass.getMethod("getKeystoreAlias").invoke(it) as String }
            val rsaSpec = params?.let { it.javaClass.getMethod("getAlgorithmParameterSpec").invoke(it) }
            if (rsaSpec is RSAKeyGenParameterSpec) size = rsaSpec.keysize
            random?.let { this.random = it }
        }

        override fun generateKeyPair(): KeyPair {
            val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(size, random) }.generateKeyPair()
            alias?.let {
                keys[it] = pair.private
                certificates[it] = PublicKeyCertificate(pair.public)
                created[it] = Date()
            }
            return pair
        }
    }

    /** The certificate an RSA entry carries: it only hands out the entry's public key. */
    class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey) {}
        override fun verify(key: PublicKey, sigProvider: String) {}
        override fun toString(): String = "Certificate of $key"
        override fun getPublicKey(): PublicKey = key
    }

    companion object {
        const val NAME = "AndroidKeyStore"

        private val keys = mutableMapOf<String, Key>()
        private val created = mutableMapOf<String, Date>()
        private val certificates = mutableMapOf<String, Certificate>()

        /** Makes this the JVM's "AndroidKeyStore" provider, in place of any installed before. */
        @JvmStatic
        @Synchronized
        fun install() {
            Security.removeProvider(NAME)
            Security.addProvider(AndroidKeyStoreProvider())
        }
    }
}
