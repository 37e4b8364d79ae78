/*
 * Shows stored preferences and routes setting clicks: onResume copies UserDataStore flags into the
 * checkboxes, and row clicks go to the presenter or, for the community row, to the view model as
 * an action. The presenter reports back through the SettingView callbacks, which flip the stored
 * flag. View-model effects are collected in onCreate and applied to the community checkbox in
 * handleEvent.
 */
package com.peldator.trost2.domain.client.setting

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BasePresenter
import app.databinding2.SettingActivityBinding
import app.di.AppDependencies
import app.extension.repeatOnStarted
import app.res2.StyleRes
import app.session.UserDataStore
import app.settings.PushSettingRepository
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.domain.client.setting.activities.DeleteAccountActivity
import com.peldator.trost2.domain.client.setting.activities.HoldSettingActivity
import com.peldator.trost2.domain.view.lockScreen.HoldActivity
import com.peldator.trost2.feature.webview.legacy.WebActivity
import java.io.File
import push.PushSettingsRepository

/**
 * The client's settings screen: push and marketing consents, the community push toggle, the app
 * lock, cache, password, logout and withdrawal. Push consents go through ClientSettingPresenter;
 * the community toggle goes through ClientSettingViewModel. A stored flag changes only after the
 * server accepts the change.
 */
class ClientSettingActivity : ClientSettingActivityBase(), SettingView {

    private lateinit var binding: SettingActivityBinding

    /**
     * Read and written directly by onResume and the showStatus callbacks; the same store is passed
     * to ClientSettingPresenter.
     */
    private val setting: UserDataStore = AppDependencies.setting

    /**
     * Filled only by setPresenter; while it is null, every presenter?. call in the click handlers
     * and onDestroy is skipped.
     */
    private var presenter: SettingPresenter? = null

    private val viewModel: ClientSettingViewModel by viewModels()

    /**
     * Built on the first community click, and wraps the same view model whose effects onCreate
     * collects.
     */
    private val actionHandler: SettingActionHandler by lazy { SettingActionHandler(viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.setting_activity)
        // The created presenter is not kept here; the presenter field changes only when
        // setPresenter is called. Both getInstance results are asserted non-null, so a null from
        // either throws here.
        ClientSettingPresenter(
            setting, this,
            PushSettingRepository.getInstance(PushSettingsRepository.getInstance()!!)!!
        )
        showAppVersion()
        setupClicks()
        // Every SettingEvent the view model emits during collection goes to handleEvent.
        repeatOnStarted { viewModel.effectChannel.collect { handleEvent(it) } }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so flags changed on the lock screens opened from here show once
        // this screen returns.
        showPushStatus()
        if (setting.appHold) onEnablePassword() else onDisablePassword()
        // Fingerprint shows as on only with the lock also on: appHold false with fingerPrintLock
        // true gives an unchecked box, and onDisablePassword has already hidden the row.
        if (setting.appHold && setting.fingerPrintLock) onEnableFingerPrint() else onDisableFingerPrint()
    }

    override fun onDestroy() {
        presenter?.onStop()
        super.onDestroy()
    }

    private fun showAppVersion() {
        try {
            // For versionName 2.4.0 this shows v2.4.0; if the package lookup fails, the text is
            // left as it was and only the trace is printed.
            binding.settingAppVer.text = "v" + packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun showPushStatus() {
        binding.settingMessageCheckbox.isChecked = setting.alarmCounseling
        binding.settingRoutineCheckbox.isChecked = setting.alarmRoutine
        binding.settingMarketingCheckbox.isChecked = setting.alarmMarketing
        binding.settingMarketingNightPushCheckbox.isChecked = setting.allowMarketingNightPush
        binding.settingMarketingEmailCheckbox.isChecked = setting.alarmEmailMarketing
        binding.settingMarketingSmsCheckbox.isChecked = setting.allowMarketingMessage
    }

    private fun setupClicks() {
        binding.btnBack.setOnClickListener { finishActivity() }
        // Clicks on the rows, not the checkboxes, reach the presenter; the boxes change only
        // through the showStatus callbacks.
        binding.settingMessage.setOnClickListener { presenter?.onClickMessagePushPermission() }
        binding.settingRoutine.setOnClickListener { presenter?.onClickRoutinePushPermission() }
        binding.settingMarketing.setOnClickListener { presenter?.onClickMarketingPushPermission() }
        binding.settingMarketingNight.setOnClickListener { presenter?.onClickMarketingNightPushPermission() }
        binding.settingMarketingEmail.setOnClickListener { presenter?.onClickMarketingEmailPermission() }
        binding.settingMarketingSms.setOnClickListener { presenter?.onClickMarketingSMSPermission() }
        binding.settingCommunity.setOnClickListener {
            // Asks for the opposite of what the box shows now; the box itself changes only when
            // handleEvent gets UpdateDaltaViaToggle or SuccessSyncPushToggle.
            actionHandler.postAction(SettingAction.UpdateDaltaViaStatus(!binding.settingCommunityCheckbox.isChecked))
        }
        binding.settingHold.setOnClickListener {
            // The presenter hears about the hold click first, then the lock route opens either
            // way.
            presenter?.onClickHold()
            onMoveToSettingHold()
        }
        binding.settingHoldFingerprint.setOnClickListener { onMoveToSettingHold() }
        binding.btnRemoveCache.setOnClickListener {
            // Targets the trostcache folder inside the external cache directory.
            presenter?.removeCache(externalCacheDir.toString() + File.separator + "trostcache")
        }
        binding.btnChangePassword.setOnClickListener { openPasswordChange() }
        binding.btnLogout.setOnClickListener { confirmLogout() }
        binding.btnWithdraw.setOnClickListener {
            startActivity(Intent(this, DeleteAccountActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }
        // Password change is a web page of the email account; SNS accounts have none.
        binding.btnChangePassword.visibility = if (setting.oAuthLogin == 0) View.VISIBLE else View.GONE
    }

    private fun handleEvent(event: SettingEvent) {
        when (event) {
            is SettingEvent.SuccessSyncPushToggle ->
                binding.settingCommunityCheckbox.isChecked = event.notificationSetting.isAllowDaltaVia
            is SettingEvent.UpdateDaltaViaToggle ->
                binding.settingCommunityCheckbox.isChecked = event.isChecked
            // A failed update leaves the community checkbox as it was and only shows the retry
            // toast.
            SettingEvent.UpdatePushToggleFailed ->
                toast(StringResourceIds.info_network_check_internet_and_retry)
        }
    }

    private fun openPasswordChange() {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("URL", "/mobile/password/")
        intent.putExtra("title", "비밀번호 변경")
        intent.putExtra("needsToken", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    /**
     * Logout runs only from the positive button; the negative button just dismisses the dialog.
     */
    private fun confirmLogout() {
        AlertDialog.Builder(this, StyleRes.AppBaseThemeDialog)
            .setMessage("로그아웃 하시겠습니까?")
            .setPositiveButton("확인") { _, _ -> presenter?.logOut() }
            .setNegativeButton("취소", null)
            .show()
    }

    override fun setPresenter(presenter: BasePresenter) {
        // Any presenter that is not a SettingPresenter makes this cast throw.
        this.presenter = presenter as SettingPresenter
    }

    override fun showStatusMessagePush() {
        // Each call flips the stored value rather than setting it: alarmCounseling true becomes
        // false and the box unchecks, and a second call for the same change would flip it back.
        setting.alarmCounseling = !setting.alarmCounseling
        binding.settingMessageCheckbox.isChecked = setting.alarmCounseling
    }

    override fun showStatusRoutinePush() {
        setting.alarmRoutine = !setting.alarmRoutine
        binding.settingRoutineCheckbox.isChecked = setting.alarmRoutine
    }

    override fun showStatusMarketingPush() {
        setting.alarmMarketing = !setting.alarmMarketing
        binding.settingMarketingCheckbox.isChecked = setting.alarmMarketing
    }

    override fun showStatusMarketingNightPush() {
        setting.allowMarketingNightPush = !setting.allowMarketingNightPush
        binding.settingMarketingNightPushCheckbox.isChecked = setting.allowMarketingNightPush
    }

    override fun showStatusMarketingEmail() {
        setting.alarmEmailMarketing = !setting.alarmEmailMarketing
        binding.settingMarketingEmailCheckbox.isChecked = setting.alarmEmailMarketing
    }

    override fun showStatusMarketingMessage() {
        setting.allowMarketingMessage = !setting.allowMarketingMessage
        binding.settingMarketingSmsCheckbox.isChecked = setting.allowMarketingMessage
    }

    override fun onEnablePassword() {
        // With the lock on, the fingerprint row becomes reachable; turning the lock off hides that
        // row again.
        binding.cbAppHold.isChecked = true
        binding.settingHoldFingerprint.visibility = View.VISIBLE
    }

    override fun onDisablePassword() {
        binding.cbAppHold.isChecked = false
        binding.settingHoldFingerprint.visibility = View.GONE
    }

    override fun onEnableFingerPrint() {
        binding.cbAppHoldFingerprint.isChecked = true
    }

    override fun onDisableFingerPrint() {
        binding.cbAppHoldFingerprint.isChecked = false
    }

    /**
     * With the lock on, the lock settings open only after the password is entered again
     * (HoldActivity in "enter_setting" mode starts HoldSettingActivity).
     */
    override fun onMoveToSettingHold() {
        val intent = if (setting.appHold) {
            Intent(this, HoldActivity::class.java).putExtra("hold", "enter_setting")
        } else {
            Intent(this, HoldSettingActivity::class.java)
        }
        // With CLEAR_TOP and SINGLE_TOP, an instance already on the back stack is brought forward
        // and the screens above it are closed, instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }
}
