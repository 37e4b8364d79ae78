/*
 * Lets a signed-in user withdraw their account after ticking an agreement checkbox, typing a
 * reason of at least five characters and, when the login type is 0, their password. Every input
 * change re-runs updateSendButton to toggle the send button, and a tap in either button state runs
 * validateAndWithdraw. That method shows the first failed rule in a dialog or calls
 * requestWithdrawal, which posts a JSON body to the old API's logout call. LogoutCallback then
 * ends the progress indicator and, on a true result, wipes stored session data, local history
 * records, analytics identity and any OAuth login before passing the server message to the
 * activity's messageHandler.
 */
package com.peldator.trost2.domain.client.setting.activities

import android.app.AlertDialog
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import app.api.ApiClient
import app.di.AppDependencies
import app.extension.onClick
import app.extension.toErrorMessage
import app.helper.AppUtils
import app.session.UserDataStore
import app.databinding2.SecessionBinding
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.ViewIds
import com.peldator.trost2.data.auth.model.LoginMessageResult
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.kakao.sdk.user.UserApiClient
import counseling4.HistoryRecord
import io.realm.Realm
import com.navercorp.nid.NaverIdLoginSDK
import com.facebook.login.LoginManager
import badge.BadgeManager
import retrofit2.Call
import retrofit2.Response
import com.google.gson.JsonObject
import com.google.firebase.analytics.FirebaseAnalytics

class DeleteAccountActivity : DeleteAccountActivityBase() {

    /**
     * Assigned in onCreate before any listener or LogoutCallback can read it.
     */
    private lateinit var binding: SecessionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.activity_secession)

        hidePasswordIfOAuth(binding)
        bindListeners(binding)
    }

    // OAuth 로그인이면 비밀번호 입력 레이아웃 숨김
    private fun hidePasswordIfOAuth(binding: SecessionBinding) {
        // A non-zero OAuth login type needs no password, so the password row is removed from the
        // layout with GONE; type 0 keeps it visible.
        if (AppDependencies.setting.getOAuthLogin() != 0) {
            binding.sessionPwLayout.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // Back presses go through finishActivity instead of the default back handling.
        finishActivity()
    }

    private fun bindListeners(binding: SecessionBinding) {
        // 뒤로가기
        binding.btnBack.onClick { finishActivity() }

        // 동의 체크박스
        binding.checkbox.setOnCheckedChangeListener { _, _ -> updateSendButton(binding) }

        // EditText 터치 중에는 부모 스크롤이 터치를 가로채지 않게 함
        binding.editDeleteAccountReason.setOnTouchListener { v, event ->
            if (v.id == ViewIds.edit_delete_account_reason) {
                // Stops the parent scroll view from taking over the gesture while a finger is on
                // the reason field, so the field can scroll its own text; the block is lifted
                // again on ACTION_UP.
                v.parent.requestDisallowInterceptTouchEvent(true)
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still handles it for
            // focus and cursor placement.
            false
        }

        // reason EditText 텍스트 변화
        binding.editDeleteAccountReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateSendButton(binding)
        })

        // reason EditText 포커스 시 뷰의 화면 Y 위치만큼 스크롤
        binding.editDeleteAccountReason.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val y = getScreenY(v)
                // Scrolls by the field's absolute screen Y, not its offset inside the container,
                // so a field whose top is 900px down the screen moves the content 900px.
                binding.svContainer.scrollBy(0, y)
            }
        }

        // 비밀번호 EditText 텍스트 변화
        binding.sessionPwEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateSendButton(binding)
        })

        // 보내기 버튼 활성/비활성 리스너
        binding.btnSecessionSend.setClickEnable(false)
        binding.btnSecessionSend.setOnAbleClickListener { validateAndWithdraw() }
        // Taps while disabled also validate, so the user gets a dialog naming the rule that is not
        // yet met.
        binding.btnSecessionSend.setOnDisableClickListener { validateAndWithdraw() }

        // 전체 스크롤뷰 — 키보드 닫기
        binding.svContainer.setOnTouchListener { view, event ->
            view.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_DOWN) {
                hideKeyboard()
            }
            true
        }
    }

    private fun getScreenY(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Index 1 of getLocationOnScreen is the Y coordinate in pixels; index 0 is X.
        return location[1]
    }

    // 상태에 따라 보내기 버튼 활성/비활성 전환
    private fun updateSendButton(binding: SecessionBinding) {
        val userDataStore = AppDependencies.setting
        // Checks run in order and the first match decides: checked box with reason "hello" (5
        // chars), type 0 and password "   " gives false; the same input with type 2 gives true.
        val enable = when {
            !binding.checkbox.isChecked -> false
            binding.editDeleteAccountReason.text.length < 5 -> false
            userDataStore.getOAuthLogin() == 0 -> !binding.sessionPwEdit.text.toString().isBlank()
            else -> true
        }
        binding.btnSecessionSend.setClickEnable(enable)
    }

    private fun validateAndWithdraw() {
        val userDataStore = AppDependencies.setting
        val pw = binding.sessionPwEdit.text.toString()
        var error = ""

        // Only the first failing branch sets a message, so a missing agreement is reported before
        // a short reason, and a short reason before an empty password.
        when {
            !binding.checkbox.isChecked -> {
                error = getString(StringResourceIds.err_session_check_agree)
            }
            binding.editDeleteAccountReason.text.toString().length < 5 -> {
                error = getString(StringResourceIds.err_session_under_5_char_reason)
            }
            userDataStore.getOAuthLogin() == 0 -> {
                if (pw.isEmpty()) {
                    error = getString(StringResourceIds.err_session_no_password)
                }
            }
        }

        // An empty error string means every rule passed; the button is disabled to block repeat
        // submits, and LogoutCallback enables it again.
        if (error.isEmpty()) {
            requestWithdrawal(pw)
            binding.btnSecessionSend.isEnabled = false
        } else {
            AlertDialog.Builder(context)
                .setPositiveButton("확인", null)
                .setMessage(error)
                .setCancelable(true)
                .show()
        }
    }

    private fun requestWithdrawal(password: String) {
        // Each LogoutCallback path calls endProgress to close what starts here.
        startProgress()
        val userDataStore = AppDependencies.setting

        val json = JsonObject()
        json.addProperty("type", "withdrawal")
        // For non-zero login types the hidden password field's current text is sent as is.
        json.addProperty("password", password)
        // Reads the same reason EditText as binding, looked up by its view id.
        json.addProperty("withdrawalReason", (findViewById<View>(ViewIds.edit_delete_account_reason) as EditText).text.toString())

        // The request is enqueued asynchronously, with LogoutCallback wrapped in RetryCallback.
        ApiClient.getInstance().withOldApi { api ->
            api.logout(json).enqueue(ApiClient.RetryCallback(LogoutCallback(this, userDataStore)))
        }
    }

    // 카카오 OAuth 탈퇴 (결과는 무시)
    internal fun unlinkKakao() {
        // The empty lambda ignores the unlink outcome, including errors.
        UserApiClient.instance.unlink { }
    }

    /**
     * Keeps a strong reference to the activity until the request completes.
     */
    private class LogoutCallback(
        private val activity: DeleteAccountActivity,
        private val userData: UserDataStore
    ) : ApiClient.ApiCallback<LoginMessageResult> {

        override fun onFailure(call: Call<LoginMessageResult>, t: Throwable) {
            activity.endProgress()
            // Enables the button again so the user can resend after a network failure.
            activity.binding.btnSecessionSend.isEnabled = true
            AppUtils.AlertError(activity)
        }

        override fun onResponse(call: Call<LoginMessageResult>, response: Response<LoginMessageResult>) {
            activity.endProgress()
            activity.binding.btnSecessionSend.isEnabled = true
            val result = response.body()
            // A null body, as Retrofit returns for non-2xx responses, shows the response's error
            // text and returns before any data is cleared or the Firebase properties are reset.
            if (result == null) {
                AlertDialog.Builder(activity.context)
                    .setPositiveButton("확인", null)
                    .setMessage(response.toErrorMessage())
                    .setCancelable(true)
                    .show()
                activity.endProgress()
                return
            }


            // Only a true result clears local state; false just forwards the server message.
            if (result.result) {
                // Session fields are blanked, both push flags set to true and the unread count to
                // zero before clearUserData runs.
                userData.userId = ""
                userData.userType = ""
                userData.categoryStatus = ""
                userData.setPreReportJson("")
                userData.checkMarketingPush = true
                userData.checkCounselingPush = true
                userData.noReadMsg = 0
                userData.appHold = false

                userData.clearUserData()

                SchemeActivity.SCHEME_URL = ""
                AppDependencies.mixpanelAPI.reset()

                // The transaction deletes every HistoryRecord, and use closes the Realm instance
                // afterwards.
                Realm.getDefaultInstance().use { it.executeTransaction { realm ->
                    realm.delete(HistoryRecord::class.java)
                } }

                //탈퇴하면 배지 클리어
                BadgeManager.clearBadgeCount(TrostApplication.getAppContext())

                //OAuth 로그인이면 해당 서비스에서도 로그아웃
                if (userData.getOAuthLogin() == 1) { //카카오
                    // Type 1 unlinks the Kakao account, 2 logs out of Facebook and 3 out of Naver;
                    // other values skip this step.
                    activity.unlinkKakao()
                } else if (userData.getOAuthLogin() == 2) {
                    LoginManager.getInstance().logOut()
                } else if (userData.getOAuthLogin() == 3) {
                    NaverIdLoginSDK.logout()
                }
                // A success message is forwarded with arg1 1000 only when non-empty, while a false
                // result always forwards its message with arg1 1001.
                if (result.message.isNotEmpty()) {
                    val message = Message()
                    message.arg1 = 1000
                    message.obj = result.message
                    activity.messageHandler.sendMessage(message)
                }
            } else {
                val message = Message()
                message.arg1 = 1001
                message.obj = result.message
                activity.messageHandler.sendMessage(message)
            }

            //회원탈퇴 후 Firebase 사용자 속성 초기화
            FirebaseAnalytics.getInstance(activity.getApplicationContext()).setUserProperty("inflow_source", null)
            // Runs for both true and false results and clears these two user properties by setting
            // them to null.
            FirebaseAnalytics.getInstance(activity.getApplicationContext()).setUserProperty("user_type", null)
        }
    }
}
