/*
 * Shows the app-permission notice screen. Its button records a start event, clears the
 * permission-check setting, and returns a login intent carrying this screen's extras to the caller
 * before closing.
 */
package com.peldator.trost2.domain.intro.activities

import android.os.Bundle
import android.view.View
import app.databinding2.IntroPermissionBinding
import app.di.AppDependencies
import com.peldator.trost2.newtrost.scene.intro.view.NTIntroLoginActivity

class IntroPermissionActivity : IntroPermissionBaseActivity() {

    private var binding: IntroPermissionBinding? = null

    private fun getBinding(): IntroPermissionBinding {
        return binding!!
    }

    override fun getScreenTitle(): String {
        return "앱접근권한"
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IntroPermissionBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        getBinding().btnPermissionCheck.setOnClickListener { onStartClick(this, it) }
    }

    private fun onStartClick(activity: IntroPermissionActivity, view: View?) {
        AppDependencies.mixpanelAPI.track("시작")
        AppDependencies.setting.setCheckPermission(false)
        // The original intent's extras are copied onto the login intent, so the caller receives
        // them along with RESULT_OK.
        val loginIntent = NTIntroLoginActivity.createIntent(activity).putExtras(activity.intent)
        activity.setResult(RESULT_OK, loginIntent)
        activity.FinishActivityVertical()
    }

}
