/*
 * Shows the user's profile screen. On create it sends an app-initiation request built from stored
 * settings and device details, then loads the profile image URL from the reply into the image
 * view. The same request is sent again whenever the profile image dialog reports a selected image,
 * which refreshes the shown image. A nonzero oAuthLogin setting hides the email and password rows.
 * Back closes the screen, the profile button opens the image dialog, and the password text or
 * arrow opens a password-change web page.
 */
package com.peldator.trost2.domain.mypage

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.data.retrofit.Request
import com.peldator.trost2.feature.webview.legacy.WebActivity
import app.api.ApiClient
import app.di.AppDependencies
import app.databinding2.UserInformationBinding
import app.extension.onClick
import app.extension.onDebounceClick
import app.helper.AppUtils
import retrofit2.Call
import retrofit2.Response

class UserInformationActivity : UserInformationBaseActivity(), ProfileImageListener {

    private lateinit var binding: UserInformationBinding

    private val _contentUiModel = MutableLiveData<Any>()

    val contentUiModel: LiveData<Any>
        get() = _contentUiModel

    /**
     * The call is enqueued, so the result arrives later on a callback. The first lambda handles
     * responses and the second handles failures, both wrapped in ApiClient.AuthRetryCallback.
     */
    private fun initiateAppRequest(requestJson: JsonObject, activity: UserInformationActivity, request: Request) {
        request.initiateApp(requestJson)
            .enqueue(ApiClient.AuthRetryCallback(
                { call, response -> onUserInfoResponse(activity, call, response) },
                { call, t -> onUserInfoFailure(call, t) }
            ))
    }

    /**
     * Expects a body shaped like {data:{userProfile:{imageURL}}}. Nothing is loaded when the body or
     * either object level is absent.
     */
    private fun onUserInfoResponse(activity: UserInformationActivity, call: Call<JsonObject>, response: Response<JsonObject>) {
        val body = response.body()
        val data = body?.get("data") as? JsonObject ?: return
        val userProfile = data["userProfile"] as? JsonObject ?: return
        // Unlike the two object levels above, imageURL is read without a check, so the reply must
        // contain it.
        val imageURL = (userProfile["imageURL"]).asString

        // Posting queues the load on the image view's UI thread, after any work already queued
        // there.
        activity.binding.imageProfile.post {
            loadProfileImage(activity, imageURL)
        }

    }

    /**
     * Glide.with(activity) ties the load to the activity's lifecycle.
     */
    private fun loadProfileImage(activity: UserInformationActivity, imageURL: String) {
        Glide.with(activity)
            .load(imageURL)
            .into(activity.binding.imageProfile)
    }

    private fun onUserInfoFailure(call: Call<JsonObject>, t: Throwable) {

    }

    private fun bindClickListeners(binding: UserInformationBinding) {
        val activity = this

        binding.btnBack.onClick { btnBackView -> onBackClicked(activity, btnBackView) }

        val setting = AppDependencies.setting

        binding.btnProfile.onDebounceClick { btnProfileView -> onProfileClicked(activity, btnProfileView) }

        // One listener is shared by the text and the arrow, so both open the same page.
        val onClickPasswordChange = View.OnClickListener { view -> openPasswordChange(activity, view) }
        binding.tvPasswordChange.setOnClickListener(onClickPasswordChange)
        binding.ivRightPassword.setOnClickListener(onClickPasswordChange)
    }

    private fun onBackClicked(activity: UserInformationActivity, btnBackView: View) {
        activity.finish()
    }

    private fun onProfileClicked(activity: UserInformationActivity, btnProfileView: View) {
        // The activity becomes the dialog's listener, so a picked image comes back through
        // onImageSelected.
        val userInformationDialog = ProfileImageDialog()
        userInformationDialog.profileImageListener = activity
        userInformationDialog.show(activity.supportFragmentManager, "")
    }

    private fun openPasswordChange(activity: UserInformationActivity, view: View?) {
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("URL", "/mobile/password/")
        intent.putExtra("title", "비밀번호 변경")
        intent.putExtra("needsToken", true)
        // CLEAR_TOP with SINGLE_TOP reuses a WebActivity already in the task. Activities above it
        // are closed and it receives the intent through onNewIntent.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        activity.startActivity(intent)
    }

    /**
     * Re-sending the app-initiation request fetches the new image URL, so the screen shows the
     * picked image.
     */
    override fun onImageSelected() {
        fetchUserInfo()
    }

    private fun fetchUserInfo() {
        val setting = AppDependencies.setting
        val androidID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        val pushToken = setting.token
        if (pushToken.isNullOrEmpty() || pushToken == "fail") {
            // a missing or failed token is sent as it is
        }

        var jsonString = ""
        try {
            // Every value is written as a quoted JSON string, with the device details nested under
            // "deviceDetail". For example, SDK_INT 33 becomes "os":"33", and a rooted device gives
            // "isDeviceHacked":"1".
            jsonString = "{\"userStatus\":\"" + setting.status + "\", \"userID\":\"" + setting.userId + "\", \"token\":\"" + pushToken + "\", " +
                    "\"deviceDetail\":{ \"id\":\"" + androidID + "\", \"model\":\"" + Build.MODEL + "\", \"os\":\"" + Build.VERSION.SDK_INT + "\", " +
                    "\"isDeviceHacked\":\"" + (if (AppUtils.isRootedDevice()) "1" else "0") + "\", " +
                    "\"version\":\"" + packageManager.getPackageInfo(packageName, 0).versionName + "\"}}"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // pushEventID is added after parsing, so it goes out as the JSON number 0 rather than a
        // string.
        val requestJson = JsonParser().parse(jsonString).asJsonObject
        requestJson.addProperty("pushEventID", 0)

        // withRemoteNodeApi hands the Request in as "it"; the activity is captured here first.
        val activity = this
        ApiClient.getInstance().withRemoteNodeApi { initiateAppRequest(requestJson, activity, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.user_information_activity)
        // binding must already be set here, because the response handler writes the image into
        // binding.imageProfile.
        fetchUserInfo()

        val setting = AppDependencies.setting
        val oAuthLogin = setting.oAuthLogin

        // INVISIBLE hides these rows but keeps their space in the layout.
        if (oAuthLogin != 0) {
            binding.tvEmail.visibility = View.INVISIBLE
            binding.editEmail.visibility = View.INVISIBLE
            binding.tvPassword.visibility = View.INVISIBLE
            binding.editPassword.visibility = View.INVISIBLE
            binding.tvPasswordChange.visibility = View.INVISIBLE
            binding.ivRightPassword.visibility = View.INVISIBLE
        }

        bindClickListeners(binding)

        // The email field is filled from settings even when the row is hidden.
        binding.editEmail.setText(setting.userEmail)
    }
}
