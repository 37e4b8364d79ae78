/*
 * Runs the settings screen for partner and client accounts. onCreate sets up the layout, the
 * version label and a query string, hides menus by account status, creates the logout flow and
 * wires every menu row to a click handler. onResume copies the stored push and marketing flags
 * into their switches with listeners detached, so only a user toggle sends a consent request; the
 * stored flag flips only after a successful response. Logout goes through a confirm dialog and
 * then logoutFlow, which is built with this activity as its LogoutCallback. The logout(button)
 * method then routes each button code to an SDK call or a queued handler message.
 */
package com.peldator.trost2.domain.partner

import app.api.ApiClient
import app.databinding2.ActivitySettingBinding as PartnerSettingBinding
import app.di.AppDependencies
import app.extension.onDebounceClick
import app.logging.Logger
import account.logout.LogoutFlowImpl
import account.logout.LogoutListener
import app.helper.cancelAllNotification
import com.navercorp.nid.NaverIdLoginSDK
import app.session.UserDataStore
import com.facebook.login.LoginManager
import app.util3.SmartDate
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.StringResourceIds
import app.res2.StyleRes as StyleResourceIds
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.ViewIds
import com.peldator.trost2.domain.client.activities.EmergencyActivity
import com.peldator.trost2.domain.client.setting.activities.DeleteAccountActivity
import com.peldator.trost2.domain.client.setting.activities.HoldSettingActivity
import com.peldator.trost2.domain.client.setting.activities.UpdateActivity
import com.peldator.trost2.domain.corp.CorporationAuthActivity
import com.peldator.trost2.feature.webview.legacy.WebActivity
import com.kakao.sdk.user.UserApiClient
import io.realm.Realm
import java.io.File
import retrofit2.Call
import retrofit2.Response

/**
 * Settings screen for partner accounts
 */
class PartnerSettingActivity : SettingActivityBase(), LogoutListener.LogoutCallback {

    /**
     * Stored user settings shared by the click handlers and the switch binding. Some methods read
     * AppDependencies.setting directly instead, which can be a different object.
     */
    private var setting: UserDataStore = AppDependencies.setting

    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PartnerSettingBinding

    /**
     * Set once in onCreate and appended to the password and support URLs; for example userId 42
     * and status client give "id=42&status=client".
     */
    private var queryString: String? = null
    private var appVersion: String? = null
    /**
     * Stays null until onCreate, so onClickLogout calls it through a safe call.
     */
    private var logoutFlow: LogoutListener? = null

    /**
     * Both handlers are built with the no-argument Handler constructor, which binds them to the
     * looper of the thread that constructs the activity.
     */
    private val logoutHandler = LogoutMessageHandler()
    private val kakaoLogoutHandler = KakaoLogoutHandler()

    // ==================== Lifecycle Methods ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because loadAppVersion and updateMenuVisibility both write into the
        // bound views.
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.activity_partner_setting)

        // Fetch app version name
        loadAppVersion()

        // Build query string for common params
        queryString = "id=${setting.userId}&status=${setting.status}"

        // Show menus according to user status
        updateMenuVisibility()

        // Initialize logout listener
        logoutFlow = LogoutFlowImpl(this, Realm.getDefaultInstance())

        // Initialize SDK Manager
        NaverIdLoginSDK.initialize(
            this,
            "YOUR_CLIENT_ID",
            "YOUR_CLIENT_SECRET",
            "트로스트 - 심리상담 1등 앱"
        )

        // Back button
        binding.btnBack.setOnClickListener { finishActivity() }

        // Set up debounced click listeners
        binding.fragmentSetting.settingRemoveCache.run { onDebounceClick(this) { onClickRemoveCache() } }
        binding.fragmentSetting.settingRestart.run { onDebounceClick(this) { onClickRestartApp() } }
        binding.fragmentSetting.settingAuth.run { onDebounceClick(this) { onClickAuth() } }
        binding.fragmentSetting.settingLogout.run { onDebounceClick(this) { onClickLogout() } }
        binding.fragmentSetting.settingWithdraw.run { onDebounceClick(this) { onClickDeleteAccount() } }

        // These rows share onClickWeb, which picks the page title and path from the clicked view's
        // id.
        binding.fragmentSetting.settingBoard.setOnClickListener { view -> onClickWeb(view) }
        binding.fragmentSetting.settingPassword.setOnClickListener { view -> onClickWeb(view) }
        binding.fragmentSetting.settingOneVsOne.setOnClickListener { view -> onClickWeb(view) }
        binding.fragmentSetting.settingServiceNotice.setOnClickListener { view -> onClickWeb(view) }
        binding.fragmentSetting.settingPersonal.setOnClickListener { view -> onClickWeb(view) }
        binding.fragmentSetting.settingRefund.setOnClickListener { view -> onClickWeb(view) }

        binding.fragmentSetting.settingEmergency.run { onDebounceClick(this) { onClickEmergency() } }
        binding.fragmentSetting.settingMessage.run { onDebounceClick(this) { onClickMessage() } }
        binding.fragmentSetting.settingMarketing.run { onDebounceClick(this) { onClickMarketing() } }
        binding.fragmentSetting.settingHold.run { onDebounceClick(this) { onClickHold() } }
        binding.fragmentSetting.settingUpdateLayout.run { onDebounceClick(this) { onClickUpdate() } }
    }

    /**
     * Runs each time the screen returns to the front, for example after HoldSettingActivity
     * closes, so the switches show values changed elsewhere.
     */
    override fun onResume() {
        super.onResume()
        bindSettingViews()
    }

    /**
     * onStart runs before onResume, so the hold label is set here and again in bindSettingViews.
     */
    override fun onStart() {
        super.onStart()
        binding.fragmentSetting.txtHold?.text = if (setting.appHold) "켜짐" else "꺼짐"
        binding.fragmentSetting.settingNew?.visibility =
            if (setting.appUpdate) View.VISIBLE else View.GONE
    }

    // ==================== Private Methods ====================

    private fun loadAppVersion() {
        // For versionName 3.2.1 the label becomes "v3.2.1". On NameNotFoundException appVersion
        // stays null and the label keeps its layout text.
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            appVersion = "v" + pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.getInstance().error(e)
        }
        if (appVersion != null) binding.fragmentSetting.settingAppVer.text = appVersion
    }

    private fun bindSettingViews() {
        // Detaching first matters: setting isChecked with a listener attached would call
        // onClickMessage or onClickMarketing and send a request.
        binding.fragmentSetting.settingMessageSwitch.setOnCheckedChangeListener(null)
        binding.fragmentSetting.settingMarketingSwitch.setOnCheckedChangeListener(null)
        binding.fragmentSetting.settingMessageSwitch.isChecked = setting.alarmCounseling
        binding.fragmentSetting.settingMarketingSwitch.isChecked = setting.alarmMarketing
        binding.fragmentSetting.txtHold.text = if (setting.appHold) "켜짐" else "꺼짐"

        // The values are assigned while no listener is attached, so showing the stored state
        // sends no requests.
        binding.fragmentSetting.settingMessageSwitch.setOnCheckedChangeListener { _, _ -> onClickMessage() }
        // Both listeners ignore the new checked value. Each request asks for the opposite of the
        // stored flag, not for what the switch now shows.
        binding.fragmentSetting.settingMarketingSwitch.setOnCheckedChangeListener { _, _ ->
            onClickMarketing()
        }
    }

    private fun updateNewBadge() {
        binding.fragmentSetting.settingNew.visibility =
            if (setting.appUpdate) View.VISIBLE else View.GONE
    }

    /**
     * This local setting hides the field of the same name and re-reads AppDependencies.
     */
    private fun updateMenuVisibility() {
        val setting = AppDependencies.setting
        updateNewBadge()

        // Client accounts lose the board row, and also the password row when oAuthLogin is
        // nonzero. Any other status hides the auth, withdraw and customer-service rows and
        // switches the push caption to the partner text.
        if (setting.status == "client") {
            binding.fragmentSetting.settingBoard.visibility = View.GONE
            if (setting.oAuthLogin != 0) {
                binding.fragmentSetting.settingPassword.visibility = View.GONE
            }
        } else {
            binding.fragmentSetting.settingLayoutAuth.visibility = View.GONE
            binding.fragmentSetting.settingAuth.visibility = View.GONE
            binding.fragmentSetting.settingWithdraw.visibility = View.GONE
            binding.fragmentSetting.categoryCustomerService.visibility = View.GONE
            binding.fragmentSetting.itemsCustomerService.visibility = View.GONE
            binding.fragmentSetting.settingMsgPushText.setText(StringResourceIds.text_info_push_counseling_partner)
        }
    }

    // ==================== Click Handlers ====================

    internal fun onClickWeb(v: View) {
        // If the view id matches no branch, WebActivity still starts, with an empty URL and title.
        var title = ""
        var url = ""

        when {
            v.id == ViewIds.setting_board -> {
                title = "공지사항"
                url = "/mobile/notice/partner/"
            }
            v.id == ViewIds.setting_password -> {
                title = "비밀번호 설정"
                url = "/mobile/oauth/config/modify_pw.php?$queryString"
            }
            v.id == ViewIds.setting_question -> {
                title = "자주 묻는 질문"
                url = "/mobile/faq/?type=android"
            }
            v.id == ViewIds.setting_one_vs_one -> {
                title = "1:1 문의"
                url = "/mobile/support/?$queryString"
            }
            v.id == ViewIds.setting_service_notice -> {
                title = "서비스 이용약관"
                url = "/mobile/terms/?type=of_service"
            }
            v.id == ViewIds.setting_personal -> {
                title = "개인정보 처리방침"
                url = "/mobile/terms/?type=of_customer"
            }
            v.id == ViewIds.setting_refund -> {
                title = "환불규정"
                url = "/mobile/refund/"
            }
        }

        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("URL", url)
        intent.putExtra("title", title)
        startActivity(intent)
    }

    /**
     * 캐시 삭제
     */
    internal fun onClickRemoveCache() {
        // Builds the path externalCacheDir/trostcache. Only its direct children are deleted, and
        // File.delete returns false without throwing for a non-empty subdirectory. Glide's memory
        // cache is cleared and the toast shows whatever the delete results were.
        val extCacheDir = context.externalCacheDir
        val cachePath = extCacheDir.toString() + File.separator + "trostcache"
        val cacheDir = File(cachePath)
        val files = cacheDir.listFiles()
        if (files != null) {
            for (file in files) {
                file.usableSpace
                file.delete()
            }
        }
        Glide.get(TrostApplication.getAppContext()).clearMemory()
        toast("성공적으로 캐시가 삭제되었습니다.")
    }

    /**
     * 회원탈퇴
     */
    internal fun onClickDeleteAccount() {
        // With CLEAR_TOP and SINGLE_TOP, if the target already runs in this task, the activities
        // above it are removed and that instance gets onNewIntent instead of a new copy.
        val intent = Intent(context, DeleteAccountActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    /**
     * 기업 인증하기
     */
    internal fun onClickAuth() {
        // A user already of type corporation sees a non-cancelable notice with only a confirm
        // button. Everyone else goes to the corporation auth screen.
        if (AppDependencies.setting.userType == "corporation") {
            AlertDialog.Builder(context, StyleResourceIds.AppBaseThemeDialog)
                .setMessage(StringResourceIds.txt_client_already_corp_auth)
                .setPositiveButton("확인", null)
                .setCancelable(false)
                .show()
        } else {
            val intent = Intent(context, CorporationAuthActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    /**
     * 응급상황 도움받기
     */
    internal fun onClickEmergency() {
        val intent = Intent(this, EmergencyActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    /**
     * 계정 홀딩 설정
     */
    internal fun onClickHold() {
        val intent = Intent(this, HoldSettingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    /**
     * 버전 업데이트
     */
    internal fun onClickUpdate() {
        val intent = Intent(this, UpdateActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    /**
     * 앱 재시작
     */
    internal fun onClickRestartApp() {
        // Notifications are cancelled before killProcess ends this app's own process.
        NotificationManagerCompat.from(this).cancelAll()
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(1)
    }

    /**
     * 로그아웃
     */
    internal fun onClickLogout() {
        // Only the confirm button starts logoutFlow. Cancel just closes the dialog.
        AlertDialog.Builder(context, StyleResourceIds.AppBaseThemeDialog)
            .setMessage("로그아웃 하시겠습니까?")
            .setPositiveButton("확인") { _, _ -> logoutFlow?.OnClickLogout() }
            .setNegativeButton("취소", null)
            .show()
    }

    /**
     * 푸시 설정
     */
    internal fun onClickMessage() {
        // The request body has type, id, status and agreeCheck. agreeCheck asks for the opposite
        // of the current flag: stored true sends "N", stored false sends "Y".
        val jsonObject = JsonObject()
        jsonObject.addProperty("type", "messagePush")
        jsonObject.addProperty("id", AppDependencies.setting.userId)
        jsonObject.addProperty("status", AppDependencies.setting.status)
        val isAgree = if (setting.alarmCounseling) "N" else "Y"
        jsonObject.addProperty("agreeCheck", isAgree)

        // The first lambda handles any response and flips the stored flag only when it is
        // successful. The second shows the network toast and leaves the flag unchanged.
        ApiClient.getInstance().withRemoteOldApi {
            it.term(jsonObject).enqueue(
                ApiClient.AuthRetryCallback(
                    { call, response ->
                        if (response.isSuccessful) setting.alarmCounseling =
                            !setting.alarmCounseling
                    },
                    { call, t ->
                        toast(StringResourceIds.info_network_check_internet_and_retry)
                    }
                )
            )
        }
    }

    /**
     * 광고 수신 설정 동의/동의해제
     */
    internal fun onClickMarketing() {
        // Builds the same body shape as onClickMessage with type marketingPush.
        // MarketingAgreeCallback handles the result, which also shows a dated toast and re-syncs
        // the switch.
        val setting = AppDependencies.setting
        val jsonObject = JsonObject()
        jsonObject.addProperty("type", "marketingPush")
        jsonObject.addProperty("id", setting.userId)
        jsonObject.addProperty("status", setting.status)
        val isAgree = if (setting.alarmMarketing) "N" else "Y"
        jsonObject.addProperty("agreeCheck", isAgree)

        ApiClient.getInstance().withRemoteOldApi {
            it.term(jsonObject).enqueue(
                ApiClient.RetryCallback(MarketingAgreeCallback(this@PartnerSettingActivity, setting))
            )
        }
    }

    /**
     * Button codes: 0 goes straight to intro, 1 runs the Kakao SDK logout, 2 ends the LoginManager
     * and then goes to intro, 3 runs NaverIdLoginSDK.logout. Other codes do nothing here. Notifications
     * are cleared and notify is set to true for every code.
     */
    override fun logout(button: Int) {
        when (button) {
            0 -> toIntroHandler.sendEmptyMessage(0)
            1 -> kakaoLogoutHandler.sendEmptyMessage(0)
            2 -> logoutHandler.sendEmptyMessage(0)
            3 -> NaverIdLoginSDK.logout()
        }
        // These two lines run for every button code. Codes 1 and 2 only queue a message, so the
        // SDK logout in those handlers runs later, after this method returns.
        cancelAllNotification(this)
        AppDependencies.setting.setNotify(true)
    }

    // ==================== Private Inner Classes ====================

    private class MarketingAgreeCallback(
        private val activity: PartnerSettingActivity,
        private val setting: UserDataStore
    ) : ApiClient.ApiCallback<JsonObject> {

        /**
         * The flag is flipped first, so the toast template is chosen from the new value. For
         * example, a stored false with a successful response becomes true and shows the agree
         * message with today's date from SmartDate.
         */
        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            if (response.isSuccessful) {
                setting.alarmMarketing = !setting.alarmMarketing

                if (setting.alarmMarketing) {
                    activity.toast(
                        activity.getString(
                            StringResourceIds.toast_marketing_push_y,
                            SmartDate().withoutTime
                        )
                    )
                } else {
                    activity.toast(
                        activity.getString(
                            StringResourceIds.toast_marketing_push_n,
                            SmartDate().withoutTime
                        )
                    )
                }

                // The listener is detached while the switch is set to the new flag. Otherwise
                // onClickMarketing would fire, send another request and flip the flag back.
                activity.binding.fragmentSetting.settingMarketingSwitch?.setOnCheckedChangeListener(
                    null
                )
                activity.binding.fragmentSetting.settingMarketingSwitch?.isChecked =
                    setting.alarmMarketing
                activity.binding.fragmentSetting.settingMarketingSwitch
                    ?.setOnCheckedChangeListener { _, _ -> activity.onClickMarketing() }
            }
        }

        /**
         * On failure the stored flag and the switch binding are left untouched.
         */
        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            activity.toast(StringResourceIds.info_network_check_internet_and_retry)
        }
    }

    /**
     * Message what 0 ends the LoginManager session and then queues message 0 on the base class's
     * toIntroHandler. Any other what value is ignored.
     */
    private inner class LogoutMessageHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    LoginManager.getInstance().logOut()
                    toIntroHandler.sendEmptyMessage(0)
                }
            }
        }
    }

    /**
     * A nested class, not inner, so it holds no reference to the activity. It passes an empty
     * completion to the Kakao logout and, unlike LogoutMessageHandler, queues nothing on
     * toIntroHandler.
     */
    private class KakaoLogoutHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> UserApiClient.instance.logout { }
            }
        }
    }

    /**
     * Forwards the message to the activity's toast helper.
     */
    override fun showToast(msg: String?) {
        toast(msg)
    }
}
