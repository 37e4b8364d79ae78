package app.common

/**
 * 앱의 버전 문자열을 런타임에 보관하는 유틸.
 * [setVersionName] 으로 저장한 값에서 ".dev" 를 제거해 노출한다.
 */
object AppVersion {

    /**
     * Callable as a static from Java. Every ".dev" is removed on read, e.g. "2.3.0.dev" becomes
     * "2.3.0".
     */
    @JvmStatic
    fun setVersionName(versionName: String) { rawVersionName = versionName }

    /** 버전명 — ".dev" 가 제거된 값 */
    val versionName: String get() = rawVersionName.replace(".dev", "")

    private var rawVersionName: String = ""
}
