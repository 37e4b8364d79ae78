package app.helper

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * 앱 설치 여부를 확인한다.
 */
object PackageChecker {

    /**
     * 주어진 패키지명 중 설치되어 있는 패키지의 개수를 센다.
     *
     * @param context 컨텍스트
     * @param packageNames 검사할 패키지명 목록
     * @return 설치된 패키지의 개수
     */
    private fun countInstalled(context: Context, packageNames: List<String?>): Int {
        // Each name is looked up with the package manager; the signing flags are requested but
        // only the null check on the result is used.
        val pm = context.packageManager
        var installedCount = 0
        for (packageName in packageNames) {
            val packageInfo: PackageInfo? = try {
                // GET_SIGNING_CERTIFICATES exists from API 28; older versions fall back to the
                // deprecated GET_SIGNATURES flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    pm.getPackageInfo(packageName!!, PackageManager.GET_SIGNING_CERTIFICATES)
                } else {
                    @Suppress("DEPRECATION")
                    pm.getPackageInfo(packageName!!, PackageManager.GET_SIGNATURES)
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // Only NameNotFoundException counts as not installed; any other exception
                // propagates to the caller.
                null
            }
            
            if (packageInfo != null) {
                installedCount++
            }
        }
        return installedCount
    }

    /**
     * 주어진 모든 패키지명이 설치되어 있는지 검사한다.
     *
     * @param context 컨텍스트.
     * @param packageNames 검사할 패키지명 목록.
     * @return 모두 설치된 경우 true, 그렇지 않으면 false
     */
    fun isAllInstalledApps(
        context: Context?,
        packageNames: List<String?>
    ): Boolean {
        if (context == null) return false
        // An empty list gives false rather than a vacuous true.
        if (packageNames.isEmpty()) return false

        // 설치된 패키지 개수가 전체 개수와 같은지 확인한다.
        val installedCount = countInstalled(context, packageNames)
        // Duplicates count once per entry, so ["a", "a"] with "a" installed gives 2 == 2 and
        // returns true.
        return installedCount == packageNames.size
    }

    /**
     * 지정된 패키지명이 설치되어 있는지 검사한다.
     *
     * @param context 컨텍스트
     * @param packageName 검사할 패키지명
     * @return 설치되어 있으면 true, 그렇지 않으면 false
     */
    fun isInstalledApp(context: Context?, packageName: String): Boolean {
        return isAllInstalledApps(context, listOf(packageName))
    }

    /**
     * 지정된 패키지명이 설치되어 있지 않은지 검사한다.
     *
     * @param context 컨텍스트
     * @param packageName 검사할 패키지명
     * @return 설치되어 있지 않으면 true, 설치되어 있으면 false
     */
    fun isNotInstalledApp(context: Context?, packageName: String): Boolean {
        // A null context makes isInstalledApp false, so this returns true.
        return !isInstalledApp(context, packageName)
    }
}
