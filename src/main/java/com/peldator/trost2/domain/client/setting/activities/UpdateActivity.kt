/*
 * Shows the installed app version next to the latest version stored in settings, and reveals
 * either the up-to-date button or the update-needed button based on an exact string comparison.
 * Views are looked up lazily, so they are only touched after onCreate sets the layout. clickUpdate
 * opens the store listing for this package.
 */
package com.peldator.trost2.domain.client.setting.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.di.AppDependencies
import app.helper.ViewVisibility
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import app.logging.Logger

class UpdateActivity : UpdateActivityBase() {
    /**
     * findViewById runs on the first .value access, which must come after setContentView, or the
     * cast of a null view throws.
     */
    private val closeButtonLazy: Lazy<ImageView> = lazy {
        findViewById<View>(ViewIds.chat_title_btn_close) as ImageView
    }
    private val curVersionLazy: Lazy<TextView> = lazy {
        findViewById<View>(ViewIds.update_cur_version) as TextView
    }
    private val newVersionLazy: Lazy<TextView> = lazy {
        findViewById<View>(ViewIds.update_new_version) as TextView
    }
    private val needButtonLazy: Lazy<TextView> = lazy {
        findViewById<View>(ViewIds.update_btn_need) as TextView
    }
    private val doneButtonLazy: Lazy<TextView> = lazy {
        findViewById<View>(ViewIds.update_btn_done) as TextView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResourceIds.activity_update)

        initViews()
    }

    override fun onBackPressed() {
        finishActivity()
    }

    private fun initViews() {
        closeButtonLazy.value.setOnClickListener {
            finishActivity()
        }

        showVersionStatus(AppDependencies.setting.latestAppVersion)
    }

    private fun showVersionStatus(latestAppVersion: String?) {
        var curVersion = ""
        try {
            // versionName may be null, and orEmpty turns that into "".
            curVersion = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
            curVersionLazy.value.setText("v$curVersion")
            newVersionLazy.value.setText("v${latestAppVersion.orEmpty()}")
        } catch (e: PackageManager.NameNotFoundException) {
            // When the package lookup fails, curVersion stays "" and neither version label is set.
            Logger.getInstance().error(e)
        }

        // Plain string equality: installed "2.3.1" against latest "2.3.1" shows the done button,
        // while "2.3" against "2.3.0", or a null latest version, shows the need button.
        if (curVersion == latestAppVersion) {
            ViewVisibility.setVisible(doneButtonLazy.value)
        } else {
            ViewVisibility.setVisible(needButtonLazy.value)
        }
    }

    fun clickUpdate(v: View) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${context.packageName}")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // If no app handles the market: scheme, the error is only logged and nothing opens.
            Logger.getInstance().error(e)
        }
    }
}
