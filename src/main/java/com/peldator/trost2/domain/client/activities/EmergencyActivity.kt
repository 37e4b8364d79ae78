/*
 * Shows a list of help-line buttons and dials the one the user taps. A tap stores that button's
 * phone number in `number` and then asks for the CALL_PHONE permission. The dialer opens only from
 * `onRequestPermissionsResult`, and only when the permission is granted. So `number` must be set
 * before the permission request goes out. The back button and the system back key both close the
 * screen through `finishActivity`.
 */
package com.peldator.trost2.domain.client.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import app.databinding2.ActivityEmergencyBinding
import app.extension.onDebounceClick
import app.helper.AppUtils

class EmergencyActivity : EmergencyActivityBase() {
    
    companion object {
        /**
         * The only permission requested on a tap is CALL_PHONE, and the result loop runs once for
         * each entry here.
         */
        @JvmStatic
        val MANDATORY_PERMISSIONS = arrayOf(
            Manifest.permission.CALL_PHONE,
        )
    }
    
    private lateinit var binding: ActivityEmergencyBinding
    /**
     * Matched in `onRequestPermissionsResult`, so results that come back under any other request
     * code are ignored.
     */
    private val permissionRequestCode = 100
    /**
     * Assigned in `onClickNumber` before the permission request, so `dialNumber` can read it.
     * Reading it before any tap would throw UninitializedPropertyAccessException.
     */
    private lateinit var number: String


    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestCallPermission(permissions: Array<String>) {
        requestPermissions(permissions, permissionRequestCode)
    }

    private fun dialNumber() {
        // For example, "1577-0199" becomes "tel:1577-0199". ACTION_DIAL opens the dialer with the
        // number filled in, and the user still has to press call.
        val dial = "tel:$number"
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(dial)))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            // One dial is started for each granted entry. With the single CALL_PHONE entry, that
            // means at most one dial per result.
            for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    dialNumber()
                    AppUtils.debug("Permission[" + permissions[i] + "] = PERMISSION_GRANTED")
                } else {
                    AppUtils.debug("permission[" + permissions[i] + "] always deny")
                }
            }
        }
    }

    internal fun clickBack() {
        finishActivity()
    }

    override fun onBackPressed() {
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.activity_emergency)
        binding.emergencyBtn119.setOnClickListener { onClickNumber(it) }
        binding.emergencyBtn0199.setOnClickListener { onClickNumber(it) }
        binding.emergencyBtn129.setOnClickListener { onClickNumber(it) }
        binding.emergencyBtn9191.setOnClickListener { onClickNumber(it) }
        binding.emergencyBtn1366.setOnClickListener { onClickNumber(it) }
        binding.emergencyBtn1388.setOnClickListener { onClickNumber(it) }
        binding.emergencyBtn82129.setOnClickListener { onClickNumber(it) }
        binding.emergencyBtn7000.setOnClickListener { onClickNumber(it) }
        binding.btnBack.onDebounceClick { clickBack() }
    }

    /**
     * Maps the tapped button's view id to its number. The permission request is made whatever the
     * id was.
     */
    internal fun onClickNumber(v: View) {
        when (v.id) {
            ViewIds.emergency_btn_119 -> {
                number = "119"
            }
            ViewIds.emergency_btn_0199 -> {
                number = "1577-0199"
            }
            ViewIds.emergency_btn_129 -> {
                number = "129"
            }
            ViewIds.emergency_btn_9191 -> {
                number = "1588-9191"
            }
            ViewIds.emergency_btn_1366 -> {
                number = "1366"
            }
            ViewIds.emergency_btn_1388 -> {
                number = "1388"
            }
            ViewIds.emergency_btn_82129 -> {
                number = "82-129"
            }
            ViewIds.emergency_btn_7000 -> {
                number = "8231-389-7000"
            }
            else -> {
                // An unrecognised id leaves an empty number, which still leads to a bare "tel:"
                // dialer once the permission is granted.
                number = ""
            }
        }
        requestCallPermission(MANDATORY_PERMISSIONS)
    }
}
