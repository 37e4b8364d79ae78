/*
 * Runs the email sign-up step, where the user enters an email, a password and a confirmation
 * password. The step's SignUpPresenter is built in createIntent from profile fields gathered
 * earlier, registered in ViewModelRegistry, and only its registry key travels in the intent.
 * onCreate resolves that key through safeInitViewModel and stops early if it fails. bindInputs
 * pushes field changes into the presenter's input subjects and renders its validation outputs as
 * guide text, colours and field tints. Every subscription goes into disposeBag. The Next button
 * hands the typed credentials, together with the stored profile data, to NTPhoneAuthActivity.
 */
package com.peldator.trost2.newtrost.scene.signup.view

import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChangeEvents
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.sheet.ViewModelActivity
import com.peldator.trost2.R
import com.peldator.trost2.newtrost.client.rest.api.UserAPI
import app.databinding2.EmailSignUpBinding
import app.extension.RxView as ViewExtensions
import login.LoginType as SnsLoginType
import app.navigation.ViewModelRegistry
import network.api.FixedRetrofitProvider
import app.remote.user.UserRemoteDataSource
import app.signup.SignUpPresenter
import model.validation.EmailValidData
import model.validation.PasswordValidData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal class NTEmailSignUpActivity: EmailSignUpActivityBase<SignUpPresenter>() {
    override fun getScreenName() = "이메일회원가입"

    /**
     * Set in onCreate by setContentView. Every handler in bindInputs reads it, so any access
     * before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: EmailSignUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before the view model lookup so that the views exist for the
        // code that follows.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_email_sign_up)

        // This key is the value that createIntent obtained from
        // ViewModelRegistry.registerViewModel. It is null when the activity is started without
        // that intent extra.
        val viewModelHashCode = intent.getStringExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE)
        // If the presenter cannot be resolved, onCreate returns here and skips the focus and
        // keyboard setup below.
        if (!safeInitViewModel(viewModelHashCode)) {
            return
        }

        // The email field takes focus and the soft keyboard opens with no flags, so the user can
        // type at once.
        binding.editEmail.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.editEmail, 0)
    }

    /**
     * Wires both directions: view events to viewModel.input, and viewModel.output streams back to
     * views. The handlers read viewModel, so it must already be resolved when this runs.
     */
    override fun bindInputs() {
        disposeBag.add(
            ViewExtensions.throttleClicks(binding.btnBack)
                .subscribe { finish() }
        )

        // The email is checked only when the field loses focus, not on each keystroke. The device
        // ANDROID_ID is sent along with the typed address in EmailValidData.
        disposeBag.add(
            binding.editEmail.focusChanges()
                .subscribe { hasFocus ->
                    if (hasFocus == false) {
                        val androidId =
                            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                        val email = binding.editEmail.text.toString()
                        viewModel.input.checkEmailValid.onNext(EmailValidData(androidId, email))
                    }
                }
        )

        // The clear icon shows only while the email field holds text. For example, "a" makes it
        // visible and an empty field hides it.
        disposeBag.add(
            binding.editEmail.textChangeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (event.text.isEmpty()) {
                        binding.imageClearEmail.visibility = View.GONE
                    } else {
                        binding.imageClearEmail.visibility = View.VISIBLE
                    }
                }
        )

        // The password is sent for validation on every change, including when the field is empty.
        disposeBag.add(
            binding.editPassword.textChangeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    viewModel.input.checkPasswordValid.onNext(event.text.toString())

                    if (event.text.isEmpty()) {
                        binding.imageClearPassword.visibility = View.GONE
                    } else {
                        // The first non-empty password reveals the confirmation title, field and
                        // guide. The empty branch hides only the clear icon, so these stay visible
                        // once the password is cleared again.
                        binding.imageClearPassword.visibility = View.VISIBLE
                        binding.textInputTitle3.visibility = View.VISIBLE
                        binding.editRePassword.visibility = View.VISIBLE
                        binding.textInputGuide3.visibility = View.VISIBLE
                    }
                }
        )

        // Each confirmation change sends the current password text with the confirmation text.
        // Editing only the password field does not re-emit through this subscriber.
        disposeBag.add(
            binding.editRePassword.textChangeEvents()
                .subscribe { event ->
                    viewModel.input.checkRePassword.onNext(
                        PasswordValidData(
                            binding.editPassword.text.toString(),
                            event.text.toString()
                        )
                    )

                    if (event.text.isEmpty()) {
                        binding.imageClearRePassword.visibility = View.GONE
                    } else {
                        binding.imageClearRePassword.visibility = View.VISIBLE
                    }
                }
        )

        // The email and password are read from the fields at click time. The profile values come
        // from the presenter dependency that createIntent filled in. Whether the button can be
        // pressed is set by the btnEnable subscription below.
        disposeBag.add(
            ViewExtensions.throttleClicks(binding.btnNext)
                .subscribe {
                    startActivity(
                        NTPhoneAuthActivity.createIntent(
                            this,
                            SnsLoginType.이메일,
                            viewModel.dependency.nickname,
                            binding.editEmail.text.toString(),
                            binding.editPassword.text.toString(),
                            viewModel.dependency.gender,
                            viewModel.dependency.age,
                            viewModel.dependency.job,
                            viewModel.dependency.incomingChannel,
                            viewModel.dependency.isTestAccount,
                            viewModel.dependency.marketingAgree
                        )
                    )
                }
        )

        disposeBag.add(
            ViewExtensions.throttleClicks(binding.imageClearEmail)
                .subscribe {
                    // Setting empty text fires the email textChangeEvents subscriber above, which
                    // hides this clear icon again.
                    binding.editEmail.setText("")
                }
        )

        disposeBag.add(
            ViewExtensions.throttleClicks(binding.imageClearPassword)
                .subscribe {
                    // Clearing fires the password subscriber, which hides this icon and sends an
                    // empty string to checkPasswordValid. The confirmation views remain visible.
                    binding.editPassword.setText("")
                }
        )

        disposeBag.add(
            ViewExtensions.throttleClicks(binding.imageClearRePassword)
                .subscribe {
                    // Clearing fires the confirmation subscriber, which sends the password with an
                    // empty confirmation to checkRePassword.
                    binding.editRePassword.setText("")
                }
        )

        // The Next button's enabled state comes only from the presenter's btnEnable stream. This
        // activity applies no rule of its own.
        disposeBag.add(
            viewModel.output.btnEnable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { enable ->
                    binding.btnNext.isEnabled = enable
                }
        )

        // The presenter's message is shown under the email field. An error turns both the text and
        // the field tint orange; otherwise the text is grey and the line tint is grey.
        disposeBag.add(
            viewModel.output.returnEmailValid
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    binding.textInputGuide1.text = response.message
                    if (response.isError) {
                        binding.textInputGuide1.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.trost_info_orange
                            )
                        )
                        binding.editEmail.backgroundTintList = ContextCompat.getColorStateList(
                            this,
                            R.color.trost_info_orange
                        )
                    } else {
                        binding.textInputGuide1.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.grayscale4_sub
                            )
                        )
                        binding.editEmail.backgroundTintList = ContextCompat.getColorStateList(
                            this,
                            R.color.grayscale2_line
                        )
                    }
                }
        )

        // Same pattern for the password result: the message, colour and tint are applied to the
        // password guide and field.
        disposeBag.add(
            viewModel.output.returnPasswordValid
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    binding.textInputGuide2.text = response.message
                    if (response.isError) {
                        binding.textInputGuide2.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.trost_info_orange
                            )
                        )
                        binding.editPassword.backgroundTintList = ContextCompat.getColorStateList(
                            this,
                            R.color.trost_info_orange
                        )
                    } else {
                        binding.textInputGuide2.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.grayscale4_sub
                            )
                        )
                        binding.editPassword.backgroundTintList = ContextCompat.getColorStateList(
                            this,
                            R.color.grayscale2_line
                        )
                    }
                }
        )

        // Same pattern for the confirmation result, applied to the third guide and the
        // confirmation field.
        disposeBag.add(
            viewModel.output.returnRePasswordValid
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    binding.textInputGuide3.text = response.message
                    if (response.isError) {
                        binding.textInputGuide3.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.trost_info_orange
                            )
                        )
                        binding.editRePassword.backgroundTintList = ContextCompat.getColorStateList(
                            this,
                            R.color.trost_info_orange
                        )
                    } else {
                        binding.textInputGuide3.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.grayscale4_sub
                            )
                        )
                        binding.editRePassword.backgroundTintList = ContextCompat.getColorStateList(
                            this,
                            R.color.grayscale2_line
                        )
                    }
                }
        )
    }

    /**
     * Output subscriptions are already made in bindInputs, so this override has nothing to do.
     */
    override fun bindOutputs() {
    }

    companion object {
        /**
         * Each call builds a fresh SignUpPresenter whose remote data source uses
         * FixedRetrofitProvider for UserAPI. The call also registers that presenter in
         * ViewModelRegistry, so two calls give two separate registered presenters.
         */
        fun createIntent(
            from: Context,
            nickname: String,
            gender: String,
            age: String,
            job: String,
            incomingChannel: String,
            isTestAccount: Boolean,
            marketingAgree: Boolean
        ): Intent {
            val intent = Intent(from, NTEmailSignUpActivity::class.java)

            val presenter = SignUpPresenter(
                SignUpPresenter.SignUpDependency(
                    UserRemoteDataSource(
                        FixedRetrofitProvider(UserAPI::class.java)
                    ),
                    nickname,
                    gender,
                    age,
                    job,
                    incomingChannel,
                    isTestAccount,
                    marketingAgree
                )
            )

            // The key returned by registerViewModel is the only link to the presenter. onCreate
            // reads it back under the same extra name.
            intent.putExtra(
                ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE,
                ViewModelRegistry.registerViewModel(presenter)
            )

            return intent
        }
    }
}
