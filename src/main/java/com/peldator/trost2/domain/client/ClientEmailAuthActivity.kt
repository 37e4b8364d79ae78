/*
 * Shows the user's email and its verification status, and lets the user ask the server to resend
 * the verification mail. The id and email come from intent extras, or from stored settings when no
 * "userId" extra is given. A resend posts them as a signed JSON request through the old API, with
 * progress shown until EmailResendCallback runs. The screen closes either plainly in the mypage
 * layout or with RESULT_OK, echoing the incoming "currentPage" value.
 */
package com.peldator.trost2.domain.client

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.api.ApiClient
import app.databinding2.EmailAuthBinding
import app.di.AppDependencies
import app.extension.onDebounceClick
import app.extension.toErrorMessage
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.data.retrofit.Request
import app.listener.addDefaultShadow
import retrofit2.Call
import retrofit2.Response

class ClientEmailAuthActivity : ClientEmailAuthActivityBase() {

    private lateinit var binding: EmailAuthBinding
    /**
     * Both are set in onCreate before any click listener exists, so resendAuthMail can read them.
     */
    private lateinit var userIdStr: String
    private lateinit var userEmailStr: String

    companion object {
        private fun onBackButtonClick(activity: ClientEmailAuthActivity, view: View) {
            activity.onClickBack()
        }

        private fun onCloseButtonClick(activity: ClientEmailAuthActivity, view: View) {
            activity.finishWithResult()
        }

        private fun onSendButtonClick(activity: ClientEmailAuthActivity, view: View) {
            activity.resendAuthMail()
        }

        /**
         * The retry wrapper surrounds EmailResendCallback, which ends the progress started in
         * resendAuthMail.
         */
        private fun sendResendRequest(json: JsonObject, activity: ClientEmailAuthActivity, request: Request) {
            request.sign(json).enqueue(ApiClient.RetryCallback(EmailResendCallback(activity)))
        }
    }

    private fun setupClickListeners(binding: EmailAuthBinding) {
        val activity = this

        binding.btnBack.onDebounceClick { view: View -> onBackButtonClick(activity, view) }
        binding.btnClose.onDebounceClick { view: View -> onCloseButtonClick(activity, view) }
        binding.btnSend.onDebounceClick { view: View -> onSendButtonClick(activity, view) }
        binding.cardNoEmail.addDefaultShadow()
    }

    private fun finishWithResult() {
        val resultIntent = Intent()

        // Echoes the caller's "currentPage" back, or 0 when it was not passed; for example, a
        // screen started with 2 returns 2.
        resultIntent.putExtra(
            "currentPage",
            intent.getIntExtra("currentPage", 0)
        )

        setResult(Activity.RESULT_OK, resultIntent)
        FinishActivityVertical()
    }

    private fun resendAuthMail() {
        startProgress()

        val callPost = JsonObject()
        callPost.addProperty("type", "sendMailagain")
        callPost.addProperty("id", userIdStr)
        callPost.addProperty("email", userEmailStr)

        val activity = this
        ApiClient.getInstance()
            .withOldApi { request -> sendResendRequest(callPost, activity, request) }
    }

    private fun applyMypageMode(binding: EmailAuthBinding) {
        // In mypage mode the back button replaces the close button, and that visibility later
        // decides what onBackPressed does.
        if (intent.hasExtra("from") && intent.getStringExtra("from") == "mypage") {
            binding.btnBack.visibility = View.VISIBLE
            binding.btnClose.visibility = View.GONE
        }
    }

    private fun updateMailStatus(binding: EmailAuthBinding) {
        // A missing extra counts as empty, which defers to the stored isEmailAuth flag; "true"
        // shows the completed state; any other value keeps the layout's default state.
        val clientEmailAuth = intent.getStringExtra("clientEmailAuth") ?: ""

        if (clientEmailAuth.isEmpty()) {
            if (AppDependencies.setting.isEmailAuth) {
                Glide.with(context).load(DrawableResources.icon_mail_ok)
                    .into(binding.imgMailStatus)
                binding.txtStatus.text = "이메일 인증이 완료되었습니다."
                binding.btnNoReceiveMail.visibility = View.GONE
            }
        } else if (clientEmailAuth == "true") {
            Glide.with(context).load(DrawableResources.icon_mail_ok)
                .into(binding.imgMailStatus)
            binding.txtStatus.text = "이메일 인증이 완료되었습니다."
            binding.btnNoReceiveMail.visibility = View.GONE
        }
    }

    private fun onClickBack() {
        finishActivity()
    }

    override fun onBackPressed() {
        // Back matches the visible button: a plain finish in mypage mode, otherwise the same
        // RESULT_OK path as the close button.
        if (binding.btnBack.visibility == View.VISIBLE) {
            onClickBack()
        } else {
            finishWithResult()
        }
    }

    /**
     * Every outcome ends progress. A successful response toasts its non-empty "message" field, an
     * error response toasts the text from toErrorMessage, and a transport failure shows nothing.
     */
    class EmailResendCallback(private val activity: ClientEmailAuthActivity) : ApiClient.ApiCallback<JsonObject> {
        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            activity.endProgress()
        }

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            activity.endProgress()

            if (response.isSuccessful) {
                val json = response.body()
                val msg = json?.get("message")?.asString

                if (!msg.isNullOrEmpty()) {
                    activity.toast(msg)
                }
            } else {
                val errorMsg = response.toErrorMessage()
                activity.toast(errorMsg)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.email_auth_activity)

        if (intent.hasExtra("userId")) {
            // With a "userId" extra, the "userEmail" extra must be present too, because the
            // non-null assertion throws otherwise.
            userIdStr = intent.getStringExtra("userId")!!
            userEmailStr = intent.getStringExtra("userEmail")!!
        } else {
            val setting = AppDependencies.setting
            userIdStr = setting.userId
            // A null stored email becomes an empty string, both for display and for the resend
            // request.
            userEmailStr = setting.userEmail ?: ""
        }

        binding.txtUserEmail.text = userEmailStr

        setupClickListeners(binding)
        applyMypageMode(binding)
        updateMailStatus(binding)
    }
}
