/*
 * Keeps an RSA key pair in the Android Keystore under an alias built from the package name and
 * uses it to turn strings into Base64 ciphertext and back. init loads or creates the pair and
 * caches it, as a key pair on API 28 and up or as a keystore entry below that, and sets the
 * initialized and supported flags that encrypt and decrypt read. Both of those call init
 * themselves with the application context if it has not run yet, and they return their input
 * unchanged when no key is available. getRealmKey separately creates or loads a second pair under
 * a realm alias and returns its encoded public key.
 */
package app.core

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import androidx.annotation.RequiresApi

import app.helper.AppUtils

import com.peldator.trost2.TrostApplication

import java.io.IOException
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import java.security.spec.RSAKeyGenParameterSpec
import java.util.Calendar
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.security.auth.x500.X500Principal

object RsaKeyStoreHelper {
    val TAG = "AESHelper"

    /**
     * Set only after init has loaded the key without hitting the NullPointerException path;
     * encrypt and decrypt check it to decide whether to call init.
     */
    private var initialized = false
    /**
     * Set by init and getRealmKey; createLegacyKeyPair reads it, so it must be assigned before a
     * key is created.
     */
    private lateinit var appContext: Context
    /**
     * Filled by init on API 28 and up: first is the private key used by decrypt, and second is the
     * public key used by encrypt.
     */
    private var keyPair: Pair<PrivateKey, PublicKey>? = null
    /**
     * Filled by init below API 28; encrypt and decrypt cast it to a PrivateKeyEntry to reach both
     * keys.
     */
    private var keyEntry: KeyStore.Entry? = null
    /**
     * True only when init found or created the pair and cached it in keyPair or keyEntry.
     */
    private var supported = false
    val isSupported: Boolean
        get() = supported

    /**
     * Reports to init's caller whether loading the key succeeded: onError when it fails, onSuccess
     * otherwise.
     */
    interface InitCallback {
        fun onError()
        fun onSuccess()
    }

    /**
     * Builds the pair with the older KeyPairGeneratorSpec, using a self-signed certificate with
     * serial number one that is valid for 25 years from now. appContext must already be set. It
     * returns false instead of throwing when the keystore rejects the request.
     */
    @Suppress("DEPRECATION")
    private fun createLegacyKeyPair(alias: String, keySize: Int): Boolean {
        return try {
            val keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            val start = Calendar.getInstance(Locale.ENGLISH)
            val end = Calendar.getInstance(Locale.ENGLISH)
            end.add(Calendar.YEAR, 25)

            val spec = KeyPairGeneratorSpec.Builder(appContext)
                    .setKeySize(keySize)
                    .setAlias(alias)
                    .setSubject(X500Principal("CN=keys.example, OU=Android dev, O=Sample Org, L=Sample City, ST=Sample State, C=JP"))
                    .setSerialNumber(BigInteger.ONE)
                    .setStartDate(start.time)
                    .setEndDate(end.time)
                    .build()
            keyPairGenerator.initialize(spec)
            keyPairGenerator.generateKeyPair()
            AppUtils.debug(TAG, "Random RSA algorithm keypair is created.")
            true
        } catch (e: GeneralSecurityException) {
            AppUtils.debug(TAG, "It seems that this device does not support encryption!!")
            false
        }
    }

    /**
     * Builds the pair with KeyGenParameterSpec on API 23 and up, for encryption and decryption
     * only, with public exponent F4 and no user authentication. It returns false on
     * GeneralSecurityException so that the caller can fall back to createLegacyKeyPair.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun createKeyGenKeyPair(alias: String, keySize: Int): Boolean {
        return try {
            val encAlgo: String = "RSA"
            // Index 0 is the block mode and index 1 is the padding; the log message below spreads
            // both into its format string.
            val encParams = arrayOf("CBC", "PKCS1Padding")
            val digest = arrayOf("SHA-512", "SHA-384", "SHA-256")
            val keyPairGenerator = KeyPairGenerator.getInstance(encAlgo, "AndroidKeyStore")
            val spec = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setAlgorithmParameterSpec(RSAKeyGenParameterSpec(keySize, RSAKeyGenParameterSpec.F4))
                    .setBlockModes(encParams[0])
                    .setEncryptionPaddings(encParams[1])
                    .setDigests(*digest)
                    .setUserAuthenticationRequired(false)
                    .build()
            keyPairGenerator.initialize(spec)
            keyPairGenerator.generateKeyPair()
            AppUtils.debug(TAG, String.format("Random keypair with %s/%s/%s is created.", encAlgo, *encParams))
            true
        } catch (e: GeneralSecurityException) {
            AppUtils.debug(TAG, "It seems that this device does not support RSA algorithm!!")
            false
        }
    }

    /**
     * Reverses encrypt: it Base64-decodes the text, decrypts it with the private key and reads the
     * result as UTF-8. When the key is unsupported the text is returned as it is, matching
     * encrypt.
     */
    fun decrypt(base64EncryptedCipherText: String): String {
        if (!initialized) {
            this.init(TrostApplication.getAppContext(), false, null)
        }
        if (!supported) {
            return base64EncryptedCipherText
        }

        val decryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        // Uses the same storage that init filled for this API level: the cached pair on 28 and up,
        // and the keystore entry below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            decryptCipher.init(Cipher.DECRYPT_MODE, keyPair?.first)
        } else {
            decryptCipher.init(Cipher.DECRYPT_MODE, (keyEntry as KeyStore.PrivateKeyEntry).privateKey)
        }
        val base64Mine = base64EncryptedCipherText.toByteArray()
        return try {
            decryptCipher.doFinal(Base64.decode(base64Mine, Base64.DEFAULT)).toString(Charsets.UTF_8)
        } catch (e: IllegalBlockSizeException) {
            // Text that is not valid Base64 or not a whole ciphertext block calls
            // TrostApplication.forceRemoveAll, then surfaces as an IllegalStateException.
            TrostApplication.forceRemoveAll()
            throw IllegalStateException("암호화 과정에서 문제가 발생했습니다." + e)
        } catch (e: IllegalArgumentException) {
            TrostApplication.forceRemoveAll()
            throw IllegalStateException("암호화 과정에서 문제가 발생했습니다." + e)
        }
    }

    /**
     * Encrypts the text's UTF-8 bytes with the public key under PKCS#1 v1.5 padding and returns
     * Base64.DEFAULT text, which decrypt's Base64.decode reads back. With a 2048-bit key, as init
     * creates, one call holds at most 245 plaintext bytes.
     */
    fun encrypt(plainText: String): String {
        if (!initialized) {
            this.init(TrostApplication.getAppContext(), false, null)
        }
        if (!supported) {
            return plainText
        }

        val encryptCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            encryptCipher.init(Cipher.ENCRYPT_MODE, keyPair?.second)
        } else {
            encryptCipher.init(Cipher.ENCRYPT_MODE, (keyEntry as KeyStore.PrivateKeyEntry).certificate.publicKey)
        }
        val cipherText = plainText.toByteArray().let {
            Base64.encode(encryptCipher.doFinal(it), Base64.DEFAULT)
        }
        return cipherText.toString(Charsets.UTF_8)
    }

    /**
     * Runs when isSplash is true, or when the helper is neither supported nor initialized;
     * otherwise it only logs. For example, after a failed load, initialized stays false, so the
     * next call runs again.
     */
    fun init(context: Context, isSplash: Boolean, errorCallback: InitCallback?) {
        AppUtils.debug("initiate keystore")
        if (isSplash || !isSupported && !initialized) {
            var keyPairCreated = true
            appContext = context
            val alias = "${appContext.packageName}.rsakeypairs"

            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
                if (!containsAlias(alias)) {
                    AppUtils.debug(TAG, String.format("No keypair for %s, creating a new one", alias))
                    // On API 23 and up the KeyGenParameterSpec path is tried first, and the legacy
                    // spec is used only if it fails; below 23 the legacy spec is used directly. An
                    // existing alias leaves keyPairCreated true.
                    keyPairCreated = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !createKeyGenKeyPair(alias, 2048)) createLegacyKeyPair(alias, 2048) else true
                }
            }

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    keyPair = with(keyStore) {
                        Pair(
                            getKey(alias, null) as PrivateKey,
                            getCertificate(alias)?.publicKey
                                ?: throw NullPointerException("Certificate은 null 일 수 없습니다.")
                        )
                    }
                } else {
                    keyEntry = keyStore.getEntry(alias, null)
                }
            } catch (npe: NullPointerException) {
                npe.printStackTrace()
                errorCallback?.onError()
                return
            }
            errorCallback?.onSuccess()
            initialized = true
            supported = keyPairCreated
            // Even when a pair was created, supported ends up false if neither holder received a
            // key.
            if (keyEntry == null && keyPair == null) {
                supported = false
            }
        } else {
            AppUtils.debug(TAG, "Already initialised - Do not attempt to initialise this twice")
        }
    }

    /**
     * Uses its own alias with a realm suffix and creates the pair on first use the same way init
     * does. It returns the encoded public key bytes, or null when creation failed. Keystore errors
     * are not caught and propagate as the declared exceptions.
     */
    @Throws(
        IOException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableEntryException::class,
        CertificateException::class
    )
    fun getRealmKey(applicationContext: Context): ByteArray? {
        appContext = applicationContext
        val alias = "${appContext.packageName}.realm.rsakeypairs"
        var keyPairCreated = true

        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
            if (!containsAlias(alias)) {
                AppUtils.debug(TAG, String.format("Realm: No keypair for %s, creating a new one", alias))
                keyPairCreated = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !createKeyGenKeyPair(alias, 2048)) createLegacyKeyPair(alias, 2048) else true
            }
        }
        // An existing alias leaves this true, so the entry is read whether it was just created or
        // was already there.
        if(keyPairCreated) {
            val keyEntry = keyStore.getEntry(alias, null)
            return (keyEntry as KeyStore.PrivateKeyEntry).certificate.publicKey.encoded
        }
        return null
    }
}
