package com.peldator.trost2.domain.view

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding2.ActivityWarningBinding
import app.di.AppDependencies
import app.extension.onDebounceClick
import com.peldator.trost2.LayoutResourceIds

/**
 * Screen with one exit: the cancel button, which also resets a shared setting before closing.
 */
class WarningActivity : WarningInjectingActivity() {

    // Back navigation is disabled; the screen can only be left through the cancel button.
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding returned by setContentView is used once, only to attach the onDebounceClick
        // handler to the cancel button.
        DataBindingUtil.setContentView<ActivityWarningBinding>(this, LayoutResourceIds.activity_warning).warningBtnCancel.onDebounceClick { _ ->
            AppDependencies.setting.unOfficial = false
            // unOfficial on AppDependencies.setting is cleared before finish(), so it is already
            // false when the activity closes.
            finish()
        }
    }
}
