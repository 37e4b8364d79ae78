package storage.recovery

import android.content.Context

/**
 * 손상 감지 후 복구 작업을 수행하는 핸들러.
 * 복구 수행 시 true 반환.
 */
internal interface RecoveryHandler {
    /**
     * The shown handlers return false if the error does not match or the file was already handled.
     */
    fun apply(context: Context, fileName: String, throwable: Throwable): Boolean
}
