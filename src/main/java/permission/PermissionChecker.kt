/*
 * Default methods that call onGranted at once when the permissions are already held or nothing is
 * requested. Otherwise they pass the request to an ActivityResultLauncher. The version-gated
 * properties return an empty value on newer Android releases, so callers go straight to the
 * callback there.
 */
package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

interface PermissionChecker {
    fun checkPermission(
        activity: Activity,
        requestPermission: String,
        launcher: ActivityResultLauncher<String>,
        onGranted: () -> Unit
    ) {
        // An empty name, which writePermissionBelowP returns above P, skips the check and calls
        // onGranted directly.
        if (requestPermission.isEmpty() || isPermissionGranted(
                activity,
                arrayOf(requestPermission)
            )
        ) {
            onGranted() // 権限がある場合はそのまま処理
        } else {
            // onGranted is not called on this path.
            launcher.launch(requestPermission) // 権限がない場合はリクエストする
        }
    }

    fun checkPermissions(
        activity: Activity,
        requestPermissions: Array<String>,
        launcher: ActivityResultLauncher<Array<String>>,
        onGranted: () -> Unit
    ) {
        if (requestPermissions.isEmpty() || isPermissionGranted(
                activity,
                requestPermissions
            )
        ) {
            onGranted()  // 権限があれば処理を続行
        } else {
            launcher.launch(requestPermissions)  // 複数の権限をリクエスト
        }
    }

    fun isPermissionGranted(
        context: Context,
        permissions: Array<String>
    ): Boolean {
        // all returns true for an empty array, so an empty list counts as granted, while a single
        // denied entry makes the whole result false.
        return permissions.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    val readWritePermissionBelowQ: Array<String>
        get() = when {
            // Up to and including Q (API 29), both storage permissions are returned. Later
            // versions get an empty array, which checkPermissions treats as already granted.
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q -> {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            else -> emptyArray()
        }

    val writePermissionBelowP: String
        get() = when {
            // Up to and including P (API 28), this yields the write permission. Later versions
            // yield "", which checkPermission treats as nothing to request.
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.P -> {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
            else -> ""
        }
}
