/*
 * Clears a SharedPreferences file after a protobuf invalid-tag error, at most once per file name
 * for each handler instance.
 */
package storage.recovery

import android.content.Context
import android.content.SharedPreferences

/**
 * Protobuf invalid tag (zero) 케이스를 처리.
 * - prefs clear() 수행
 * - 파일당 1회 제한
 */
internal class InvalidProtobufRecovery : RecoveryHandler {
    private val clearedFiles = mutableMapOf<String, Boolean>()

    override fun apply(context: Context, fileName: String, throwable: Throwable): Boolean {
        // Returns false for a file already cleared, so repeated failures do not clear it again.
        if (clearedFiles[fileName] == true) return false

        if (!isProtoParseError(throwable)) return false

        clearedFiles[fileName] = true
        val sp: SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        sp.edit().clear().apply()
        return true
    }

    private fun isProtoParseError(e: Throwable): Boolean {
        // Throwable toString holds only this exception's class name and message, not its cause's.
        val msg = e.toString()
        return msg.contains("InvalidProtocolBufferException") &&
                msg.contains("Protocol message contained an invalid tag (zero)")
    }
}
