package app.helper

import android.app.PendingIntent
import android.os.Build

object PendingIntentFlags {

    /**
     * FLAG_IMMUTABLE을 포함한 플래그를 반환
     * api 31+
     */
    fun getPendingIntentFlag(flag: Int) = getPendingIntentFlag(flag, Build.VERSION_CODES.S)

    /**
     * [minSdkVersion] 이상에서 FLAG_IMMUTABLE을 포함한 플래그를 반환
     * 하위버전 대응을 위해 해당함수 사용
     */
    fun getPendingIntentFlag(flag: Int, minSdkVersion: Int): Int {
        var flagValue = flag

        // PendingIntent 사용시 해당 항목을 하지 않으면 exception이 발생할 수 있음
        if (Build.VERSION.SDK_INT >= minSdkVersion)
            // Below minSdkVersion the flag passes through unchanged. For example, flag 0 on API 31
            // with the default becomes FLAG_IMMUTABLE.
            flagValue = flag.or(PendingIntent.FLAG_IMMUTABLE)

        return flagValue
    }
}
