package com.peldator.trost2.newtrost.scene.clientmain.view

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.peldator.trost2.R

/**
 * Asks for the notification permission over the main tabs. It closes itself at once when
 * notifications are already on, and back or "later" return to the tabs.
 */
class AlertPermissionFragment : Fragment() {

    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { close() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_alert_permission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            close()
            return
        }
        view.findViewById<View>(R.id.btn_permission_allow).setOnClickListener { allow() }
        view.findViewById<View>(R.id.btn_permission_later).setOnClickListener { close() }
    }

    /**
     * From Android 13 the system asks; before that the app's notification settings are opened.
     */
    private fun allow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName))
            close()
        }
    }

    private fun close() {
        if (isAdded && !parentFragmentManager.isStateSaved) parentFragmentManager.popBackStack()
    }
}
