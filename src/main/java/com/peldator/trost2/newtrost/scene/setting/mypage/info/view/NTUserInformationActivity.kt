/*
 * Shows the user's profile image, email and password, forwards profile-button clicks to an
 * NTUserInformationViewModel and shows a bottom sheet whenever the view model emits one.
 * createIntent builds the view model, registers it in ViewModelRegistry and puts the returned key
 * in the intent. onCreate binds the layout and takes the view model back out of the registry.
 * bindOutputs subscribes to every output before it sends init and a profile request built from
 * stored settings and device details, and all subscriptions go into disposeBag.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.info.view

import device.DimensionUtils
import userinfo.NTUserInformationViewModel
import com.jakewharton.rxbinding4.view.clicks
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.peldator.trost2.LayoutRes
import com.peldator.trost2.newtrost.client.rest.api.PushAPI
import com.peldator.trost2.newtrost.client.rest.api.UserAPI
import com.peldator.trost2.newtrost.client.rest.api.param.DeviceDetail
import com.peldator.trost2.newtrost.client.rest.api.param.InitAppParam
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import app.navigation.ViewModelRegistry
import config.AnalyticsTracker
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import bindings.UserInformationBinding
import userapi.ApiClientWrapper
import apiclient.ApiFactory
import apiclient.PushApiFactory
import pushapi.PushRemote

class NTUserInformationActivity : BaseInformationActivity<NTUserInformationViewModel>() {
    companion object {
        fun createIntent(from: Context): Intent {
            val intent = Intent(from, NTUserInformationActivity::class.java)
            val viewModel = createViewModel()
            // registerViewModel returns the string key that onCreate later looks up, so the view
            // model exists before the activity is created.
            intent.putExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE, ViewModelRegistry.registerViewModel(viewModel))
            return intent
        }

        // Used by createIntent, and by onCreate when a recreated activity finds no registered entry.
        private fun createViewModel(): NTUserInformationViewModel =
            NTUserInformationViewModel(NTUserInformationViewModel.UserInformationDependency(
                AnalyticsTracker.setting,
                ApiClientWrapper(ApiFactory(UserAPI::class.java)),
                PushRemote(PushApiFactory(PushAPI::class.java))
            ))
    }

    /**
     * Assigned in onCreate; reading a lateinit property before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bnd: UserInformationBinding
    override fun bindInputs() {
        // throttleFirst passes the first click and drops any others for 300 ms, so taps at 0 ms
        // and 120 ms send a single event.
        bnd.btnProfile.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe {
                viewModel.input.clickChangeProfile.onNext(Unit)
            }
            .addTo(disposeBag)
    }

    override fun bindOutputs() {
        viewModel.output.imageUrl
            .subscribe { imageUrl ->
                bnd.imageProfile.post {
                    loadProfileImage(
                        this,
                        imageUrl
                    )
                }
            }.addTo(disposeBag)

        viewModel.output.email
            .subscribe { email ->
                bnd.editEmail.setText(email)
            }.addTo(disposeBag)

        viewModel.output.password
            .subscribe { pw ->
                bnd.editPassword.setText(pw)
            }.addTo(disposeBag)

        viewModel.output.openBottomSheet
            .subscribe { bottomSheetViewModel ->
                val bottomSheet = ProfileBottomSheet().apply {
                    this.viewModel = bottomSheetViewModel
                }
                bottomSheet.show(supportFragmentManager, "")
            }.addTo(disposeBag)

        // init and the profile request are sent only after every output subscription above is in
        // place.
        viewModel.input.init.onNext(Unit)
        // The request carries the stored status, user id and token, along with device details: the
        // root check, ANDROID_ID, model, SDK level and the app's versionName, which becomes an
        // empty string when it is null.
        AnalyticsTracker.setting
            .let { setting ->
                viewModel.input.getUserProfileUrl.onNext(InitAppParam(
                    setting.status,
                    setting.userId,
                    0,
                    "",
                    setting.token,
                    DeviceDetail(
                        DimensionUtils.isRootedDevice(),
                        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID),
                        Build.MODEL,
                        Build.VERSION.SDK_INT,
                        packageManager.getPackageInfo(packageName, 0).versionName ?: "",
                        "And"
                    )
                ))
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bnd = DataBindingUtil.setContentView(this, LayoutRes.user_information_activity)

        // The view model is handed over through the registry under the key stored in the intent.
        val viewModelHashCode = intent.getStringExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE)!!
        // Reached when the activity is started without createIntent's key or the entry is already
        // gone on a first start; a recreated activity builds a new view model instead.
        if (savedInstanceState == null && ViewModelRegistry.viewModelMap.containsKey(viewModelHashCode).not()) throw IllegalStateException("뷰모델을 찾을 수 없습니다. ${NTUserInformationViewModel::class.java.name}")

        // as? turns a missing entry, or one of another type, into null and falls back to
        // createViewModel, so a wrong type never throws here.
        val foundViewModel = (ViewModelRegistry.viewModelMap[viewModelHashCode] as? NTUserInformationViewModel) ?: createViewModel()
        // The entry is removed at once, so the registry keeps no reference after the activity
        // takes over the view model.
        ViewModelRegistry.viewModelMap.remove(viewModelHashCode)
        viewModel = foundViewModel
    }

    private fun loadProfileImage(activity: NTUserInformationActivity, imageUrl: String) {
        // Glide.with(activity) ties the request to the activity's lifecycle, so the load is paused
        // or cleared along with the activity.
        Glide.with(activity)
            .load(imageUrl)
            .into(activity.bnd.imageProfile)
    }
}
