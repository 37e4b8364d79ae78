package okhttp.android

import java.lang.reflect.Method

internal class CloseGuardReflector(
    private val getMethod: Method?,
    private val openMethod: Method?,
    private val warnIfOpenMethod: Method?
) {
    /** Returns a CloseGuard instance opened with [closer], or null if unavailable.  */
    fun createAndOpen(closer: String): Any? {
        // get() sets all three methods or none, so a non-null getMethod means openMethod is
        // non-null.
        if (getMethod == null) return null
        try {
            val guard = getMethod.invoke(null)
            openMethod!!.invoke(guard, closer)
            return guard
        } catch (ignored: Exception) {
        }
        return null
    }

    /** Returns true if warnIfOpen could be invoked on [closeGuardInstance].  */
    fun warnIfOpen(closeGuardInstance: Any?): Boolean {
        if (closeGuardInstance == null) return false
        try {
            // A null method makes !! throw, which the catch turns into false.
            warnIfOpenMethod!!.invoke(closeGuardInstance)
            return true
        } catch (ignored: Exception) {
        }
        return false
    }

    companion object {
        /** Looks up the CloseGuard methods; all of them are null if the runtime has no usable CloseGuard.  */
        fun get(): CloseGuardReflector {
            var getMethod: Method? = null
            var openMethod: Method? = null
            var warnIfOpenMethod: Method? = null
            try {
                val closeGuardClass = Class.forName("dalvik.system.CloseGuard")
                getMethod = closeGuardClass.getMethod("get")
                openMethod = closeGuardClass.getMethod("open",
                    String::class.java)
                warnIfOpenMethod = closeGuardClass.getMethod("warnIfOpen")
            } catch (ignored: Exception) {
                // Reset together so a partial lookup never leaves some methods set.
                getMethod = null
                openMethod = null
                warnIfOpenMethod = null
            }
            return CloseGuardReflector(getMethod, openMethod, warnIfOpenMethod)
        }
    }
}
