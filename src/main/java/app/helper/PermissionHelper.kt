package app.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.json.ext.toArray

/**
 * 권한 처리를 돕는 유틸리티와 설정 인텐트 팩토리.
 */
object PermissionHelper {
    /** 앱 설정 화면 열기 요청 코드 */
    const val REQUEST_CODE_SETTING = 2000
    /** 알림 설정 화면 열기 요청 코드 */
    const val REQUEST_CODE_NOTIFICATION_SETTING = 2001
    /** 활동 인식 설정 화면 열기 요청 코드 */
    const val REQUEST_CODE_ACTIVITY_RECOGNITION_SETTING = 2002

    /** 블루투스 권한 그룹 상수 */
    const val BLUETOOTH_CASHWALK_GROUP = "android.permission-group.BLUETOOTH_CASHWALK_GROUP"

    /**
     * 최초 권한 요청 여부 저장용 PREFS 키를 반환한다.
     */
    private fun firstRequestKey(permission: String) = "PREFS_IS_FIRST_REQUEST_$permission"

    /**
     * 권한 관련 SharedPreferences를 반환한다.
     */
    private fun permissionPrefs(ctx: Context) = ctx.getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE)

    /**
     * 특정 권한에 대해 최초 요청이 완료되었음을 기록한다.
     */
    private fun markFirstRequest(ctx: Context, permission: String) {
        // Writes false under a per-permission key such as
        // "PREFS_IS_FIRST_REQUEST_android.permission.CAMERA". apply() persists asynchronously.
        permissionPrefs(ctx).edit().putBoolean(firstRequestKey(permission), false).apply()
    }
    /**
     * 주어진 목록에서 현재 거부 상태인 권한만 반환한다.
     */
    fun getDeniedPermissions(context: Context, permissions: List<String>): List<String> {
        // Keeps the input order and any duplicates.
        val denied = mutableListOf<String>()
        permissions.forEach { permission ->
            if (isDenied(context, permission)) {
                denied.add(permission)
            }
        }
        return denied
    }
    /**
     * 알림 설정 화면을 여는 인텐트를 생성한다.
     */
    fun getNotificationSettingIntent(ctx: Context): Intent {
        val intent = Intent()
        // From API 26 the public action and EXTRA_APP_PACKAGE are used. Older versions send the
        // same action string with raw "app_package" and "app_uid" extras.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, ctx.packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", ctx.packageName)
            intent.putExtra("app_uid", ctx.applicationInfo.uid)
        }
        return intent
    }

    /**
     * 권한 문자열을 표준 권한 그룹 이름으로 매핑한다.
     *
     * @param permission 권한 문자열
     * @return 권한 그룹 이름 또는 미정 값
     */
    fun getPermissionGroupName(permission: String): String {
        // The three Bluetooth runtime permissions share this object's own group constant, not a
        // platform group. Any permission not listed maps to "undefined".
        return when(permission) {
            Manifest.permission.BLUETOOTH_ADVERTISE -> BLUETOOTH_CASHWALK_GROUP
            Manifest.permission.BLUETOOTH_SCAN -> BLUETOOTH_CASHWALK_GROUP
            Manifest.permission.BLUETOOTH_CONNECT -> BLUETOOTH_CASHWALK_GROUP
            Manifest.permission.POST_NOTIFICATIONS -> "android.permission-group.NOTIFICATIONS"
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ANSWER_PHONE_CALLS,
            Manifest.permission.ADD_VOICEMAIL,
            Manifest.permission.USE_SIP -> "android.permission-group.PHONE"
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS -> "android.permission-group.CONTACTS"
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION -> "android.permission-group.LOCATION"
            Manifest.permission.CAMERA -> "android.permission-group.CAMERA"
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_MEDIA_LOCATION -> "android.permission-group.STORAGE"
            Manifest.permission.ACTIVITY_RECOGNITION -> "android.permission-group.ACTIVITY_RECOGNITION"
            else -> "undefined"
        }
    }

    /**
     * 권한 목록의 표준 그룹 이름을 중복 없이 반환한다.
     *
     * @param permissions 권한 목록
     * @return 그룹 이름 리스트(중복 제거)
     */
    fun getPermissionsGroup(permissions: List<String>): List<String> = try {
        // distinct() keeps first-seen order. For example, [CAMERA, READ_CONTACTS, WRITE_CONTACTS]
        // gives [CAMERA group, CONTACTS group]. All unlisted permissions collapse into a single
        // "undefined" entry. Any exception yields an empty list.
        val groups = permissions.map(::getPermissionGroupName).distinct()
        groups
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }

    /**
     * 앱 설정 화면을 여는 인텐트를 생성한다.
     */
    fun getSettingIntent(context: Context): Intent {
        // The "package:" URI selects this app's own details page.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.parse("package:${context.packageName}")
        return intent
    }

    /**
     * 권한이 부여되지 않았는지 여부.
     */
    fun isDenied(context: Context, permission: String) = !isGranted(context, permission)

    /**
     * 주어진 권한이 부여되었는지 확인한다.
     *
     * - SYSTEM_ALERT_WINDOW: 다른 앱 위에 그리기 허용 여부로 확인
     * - ACTIVITY_RECOGNITION: API 29 미만에서는 항상 부여된 것으로 본다
     * - 그 외: 권한이 부여되었는지 확인
     *
     * @param context 컨텍스트
     * @param permission 확인할 권한
     * @return 권한이 부여되었으면 true, 그렇지 않으면 false
     */
    fun isGranted(context: Context, permission: String): Boolean {
        return when (permission) {
            // Overlay access is not granted through the runtime permission check, so the settings
            // toggle is read instead.
            Manifest.permission.SYSTEM_ALERT_WINDOW -> Settings.canDrawOverlays(context)
            // Below API 29 activity recognition is not a runtime permission, so it is reported as
            // granted without a check.
            Manifest.permission.ACTIVITY_RECOGNITION ->
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            else -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 권한 목록 전체가 부여되었는지 여부.
     */
    fun isGranted(context: Context, vararg permissions: String): Boolean {
        return isGranted(context, permissions.toList())
    }

    /**
     * 주어진 권한 목록이 모두 부여되었는지 확인한다.
     *
     * @param context 컨텍스트
     * @param permissions 확인할 권한 목록
     * @return 모두 부여되었으면 true, 하나라도 거부 상태이면 false
     */
    fun isGranted(context: Context, permissions: List<String>): Boolean {
        permissions ?: return true
        // Stops at the first denied permission. An empty list counts as fully granted.
        permissions.forEach { permission ->
            if(isDenied(context, permission))
                return false
        }
        return true
    }

    /**
     * 권한 요청을 시작한다.
     */
    fun requestPermission(act: Activity, needPermissions: List<String?>, requestCode: Int) {
        // requestCode comes back in the activity's permission result callback so callers can tell
        // requests apart.
        ActivityCompat.requestPermissions(act, needPermissions.toArray(), requestCode )
    }

    /**
     * 지정된 권한들에 대해 최초 요청 완료를 기록한다.
     */
    fun setFirstRequest(ctx: Context, permissions: Array<String>) {
        permissions.forEach { permission -> markFirstRequest(ctx, permission) }
    }

    /**
     * 특정 권한 요청에 대해 이유 설명을 보여줘야 하는지 여부를 반환한다.
     */
    fun shouldShowRequestPermissionRationale(act: Activity, needPermissions: List<String>?): Boolean {
        // A null list gives false. An empty list gives true. Otherwise the result is true only
        // when every permission wants a rationale.
        needPermissions ?: return false
        needPermissions.forEach { permission ->
            if (!ActivityCompat.shouldShowRequestPermissionRationale(act, permission)) {
                return false
            }
        }
        return true
    }

    /**
     * Settings.ACTION_APPLICATION_DETAILS_SETTINGS 출력을 위한 기본 메소드
     *
     * @param activity 액티비티
     */
    fun startSettingActivityForResult(activity: Activity) {
        startSettingActivityForResult(activity, REQUEST_CODE_SETTING)
    }

    /**
     * Uses REQUEST_CODE_NOTIFICATION_SETTING so the result can be told apart from the app details
     * screen.
     */
    fun startNotificationSettingActivityForResult(activity: Activity) {
        startNotificationSettingActivityForResult(activity, REQUEST_CODE_NOTIFICATION_SETTING)
    }

    /**
     * This opens the general app details screen, but with its own request code so its result is
     * distinguishable.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun startActivityRecogSettingActivityForResult(activity: Activity) {
        startSettingActivityForResult(activity, REQUEST_CODE_ACTIVITY_RECOGNITION_SETTING)
    }

    /**
     * 앱의 알림 설정 화면을 출력한다.
     *
     * @param activity 액티비티
     * @param requestCode 요청 코드
     */
    fun startNotificationSettingActivityForResult(activity: Activity, requestCode : Int) {
        activity.startActivityForResult(
            getNotificationSettingIntent(activity),
            requestCode
        )
    }

    /**
     * Settings.ACTION_APPLICATION_DETAILS_SETTINGS 출력을 위한 기본 메소드
     * - 해당 앱 설정 화면 출력
     *
     * @param activity 액티비티
     * @param requestCode 요청 코드
     */
    fun startSettingActivityForResult(activity: Activity, requestCode : Int) {
        activity.startActivityForResult(
            getSettingIntent(activity),
            requestCode
        )
    }
}
