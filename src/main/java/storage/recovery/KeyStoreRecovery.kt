/*
 * Handles a keystore error by deleting the default master-key entry from AndroidKeyStore and
 * clearing the named preferences file, once per file per instance.
 */
package storage.recovery

import android.content.Context
import androidx.security.crypto.MasterKey
import java.security.KeyStore

/**
 * Keystore 손상 케이스를 처리.
 * - AndroidKeyStore alias 삭제
 * - pref clear
 * - 파일당 1회 제한
 */
internal class KeyStoreRecovery : RecoveryHandler {
    private val clearedFiles = mutableMapOf<String, Boolean>()

    override fun apply(context: Context, fileName: String, throwable: Throwable): Boolean {
        if (clearedFiles[fileName] == true) return false

        if (!isKeyStoreError(throwable)) return false

        // Set before the reset, so if a keystore call throws, this file still gets no second
        // attempt.
        clearedFiles[fileName] = true

        // Keystore alias reset
        KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
            deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
        }

        // prefs clear
        val sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        sp.edit().clear().apply()
        return true
    }

    private fun isKeyStoreError(e: Throwable): Boolean {
        // Matches only this throwable's class name and message text, ignoring any cause.
        return e.toString().contains("KeyStoreException")
    }
}
