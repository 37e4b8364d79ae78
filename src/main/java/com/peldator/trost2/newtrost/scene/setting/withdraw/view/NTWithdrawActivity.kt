/*
 * Collects a password, a deletion reason and a confirmation checkbox, and submits an account
 * withdrawal through an NTWithdrawViewModel. createIntent builds the view model from the stored
 * oAuthLogin setting and a SignRemote, then registers it under a key that travels in the intent.
 * onCreate resolves that key, and onDestroy drops the entry only when the activity is finishing.
 * bindInputs enables sending only when all inputs are filled and turns clicks into
 * WithdrawalParams. bindOutputs toggles the password field, sets the indented info text and shows
 * errors as toasts.
 */
package com.peldator.trost2.newtrost.scene.setting.withdraw.view

import withdraw.NTWithdrawViewModel
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChangeEvents
import android.os.Bundle
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.peldator.trost2.LayoutRes
import com.peldator.trost2.newtrost.client.rest.api.SignAPI
import com.peldator.trost2.newtrost.interactor.sign.WithdrawalParams
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import app.navigation.ViewModelRegistry
import config.AnalyticsTracker
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import bindings.SecessionActivityBinding
import apiclient.ApiFactory
import signapi.SignRemote
import app.extension.throttleClicks

class NTWithdrawActivity : BaseWithdrawActivity<NTWithdrawViewModel>() {
    companion object {
        fun createIntent(from: android.content.Context): android.content.Intent {
            val intent = android.content.Intent(from, NTWithdrawActivity::class.java)
            val dependency = NTWithdrawViewModel.WithdrawDependency(
                AnalyticsTracker.setting.oAuthLogin,
                SignRemote(ApiFactory(SignAPI::class.java))
            )
            val viewModel = NTWithdrawViewModel(dependency)
            intent.putExtra(
                BaseActivity.EXTRA_VIEWMODEL_HASHCODE,
                ViewModelRegistry.registerViewModel(viewModel)
            )
            return intent
        }
    }

    private lateinit var bnd: SecessionActivityBinding

    override fun bindInputs() {
        // Each text stream maps to whether its field is non-empty, and distinctUntilChanged drops
        // repeats, so typing a second character emits nothing new.
        val passwordChangedEvent = bnd.sessionPwEdit.textChangeEvents()
            .map { it.count > 0 }
            .distinctUntilChanged()

        val reasonChangedEvent = bnd.editDeleteAccountReason.textChangeEvents()
            .map { it.count > 0 }
            .distinctUntilChanged()

        // combineLatest waits for one value from each source and then recomputes on any change;
        // the rxbinding text and checked streams emit their current value on subscribe. For
        // example, password "a", an empty reason and a checked box give true, false, true, so the
        // button stays disabled.
        Observables.combineLatest(
            passwordChangedEvent,
            reasonChangedEvent,
            bnd.checkbox.checkedChanges()
        ) { pwValidationOK: Boolean, reasonValidationOK: Boolean, isChecked: Boolean ->
            bnd.btnSecessionSend.isEnabled =
                pwValidationOK && reasonValidationOK && isChecked
        }.subscribe()
            .addTo(disposeBag)

        bnd.btnSecessionSend
            .throttleClicks()
            .subscribe {
                viewModel.input.submit.onNext(
                    WithdrawalParams(
                        password = when {
                            // Only loginType 0 sends the typed password and every other type sends
                            // null; the string template turns the Editable into a String.
                            viewModel.dependency.loginType == 0 ->  "${bnd.sessionPwEdit.text}"
                            else -> null
                        },
                        withdrawReason = bnd.editDeleteAccountReason.text.toString()
                ))
            }
            .addTo(disposeBag)

        viewModel.input.init.onNext(Unit)
    }

    override fun bindOutputs() {
        viewModel.output.showPasswordEditText
            .subscribe { needShowPw ->
                bnd.sessionPwEdit.visibility = when {
                    needShowPw -> View.VISIBLE
                    else -> View.GONE
                }
            }.addTo(disposeBag)

        viewModel.output.infoString
            .subscribe { infoString ->
                val spannableString = SpannableString(infoString).apply {
                    // Indents lines by 50 px over characters 1 to 150; setSpan needs infoString to
                    // be at least 150 characters long, or it throws IndexOutOfBoundsException.
                    setSpan(LeadingMarginSpan.Standard(50), 1, 150, 0)
                }
                bnd.sessionText2.setText(spannableString)
            }.addTo(disposeBag)

        viewModel.output.error
            .subscribe { message ->
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }.addTo(disposeBag)

        viewModel.output.submitSuccess
            .subscribe { }
            .addTo(disposeBag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bnd = DataBindingUtil.setContentView(this, LayoutRes.activity_secession)

        // The view model is handed over through the registry under the key stored in the intent.
        val viewModelHashCode = intent.getStringExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE)!!
        // This check runs on every creation, including recreation, and depends on onDestroy
        // keeping the entry until the activity finishes.
        if (ViewModelRegistry.viewModelMap.containsKey(viewModelHashCode).not()) throw IllegalStateException("뷰모델을 찾을 수 없습니다. ${NTWithdrawViewModel::class.java.name}")

        // The plain as cast throws ClassCastException if the entry under this key has another
        // type.
        val foundViewModel = (ViewModelRegistry.viewModelMap[viewModelHashCode] as NTWithdrawViewModel)
        // The entry stays in the registry until the activity finishes, so a recreated activity finds it again.
        viewModel = foundViewModel
    }

    override fun onDestroy() {
        // isFinishing tells a final close apart from a destroy for recreation; the safe call skips
        // removal when the intent carries no key.
        if (isFinishing) {
            intent.getStringExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE)
                ?.let { ViewModelRegistry.viewModelMap.remove(it) }
        }
        super.onDestroy()
    }
}
