/*
 * Runs the nickname step of onboarding, where the user types a nickname, has it checked, and moves
 * on to the next step. The factory builds the view model with its API dependencies and stores it
 * in ViewModelRegistry; the intent carries only the registry key. onCreate takes the view model
 * back out of the registry and sets up the fixed text and the animation. bindInputs turns taps and
 * typing into local validation and view model inputs. bindOutputs applies the check results and
 * the suggested nickname, and opens the next screen using the nickname stored in checkedNickname.
 */
package com.peldator.trost2.newtrost.scene.onboarding.view

import viewmodel.NTOnBoarding2ViewModel
import viewmodel.NicknameCheckResult
import viewmodel.NicknamePreviewViewModel
import com.peldator.trost2.R
import com.peldator.trost2.domain.signup.NicknameValidator
import com.peldator.trost2.newtrost.client.rest.api.SignV2API
import com.peldator.trost2.newtrost.client.rest.api.UserAPI
import com.jakewharton.rxbinding4.widget.textChangeEvents
import databinding.ActivityOnBoarding2Binding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.extension.throttleClicks
import userapi.ApiClientWrapper
import rest.ApiFactory
import rest.ApiHolder
import signapi.SignApiHolder
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import app.navigation.ViewModelRegistry
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

class NTOnBoarding2Activity : OnBoardingBaseActivity<NTOnBoarding2ViewModel>() {

    /**
     * Assigned in onCreate. Every subscription reads this field, so it must be set before any bind
     * method runs.
     */
    private lateinit var binding: ActivityOnBoarding2Binding

    /**
     * Empty until Next is first tapped. It holds the exact string sent to checkNickname, so the
     * next screen gets the checked value.
     */
    private var checkedNickname: String = ""

    companion object {
        /**
         * The view model is built here, outside the activity. Its registry key is the only thing
         * in the intent, and onCreate fails if that key is missing.
         */
        fun createIntent(context: Context) = Intent(context, NTOnBoarding2Activity::class.java).apply {
            val viewModel = NTOnBoarding2ViewModel(
                NTOnBoarding2ViewModel.Dependencies(
                    ApiClientWrapper(ApiHolder(UserAPI::class.java)),
                    SignApiHolder(ApiFactory(SignV2API::class.java))
                )
            )
            putExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE,
                ViewModelRegistry.registerViewModel(viewModel))
        }
    }

    override fun bindInputs() {
        disposeBag.add(binding.btnNext.throttleClicks()
            .subscribe {
                // The text is recorded at tap time, before the check is sent.
                checkedNickname = binding.editNickname.text.toString()
                viewModel.input.checkNickname.onNext(checkedNickname)
            })

        // A tap on the background drops focus from the field and hides the keyboard.
        disposeBag.add(binding.root.throttleClicks()
            .subscribe {
                binding.editNickname.clearFocus()
                hideKeyboard()
            })

        disposeBag.add(binding.btnBack.throttleClicks()
            .subscribe {
                finish()
            })

        // Each text change recomputes the clear icon, the guide and the Next button from the
        // current text.
        disposeBag.add(binding.editNickname.textChangeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The clear icon is shown only while the field has text.
                if (it.text.isNullOrEmpty()) {
                    binding.imageClearNickname.visibility = View.GONE
                } else {
                    binding.imageClearNickname.visibility = View.VISIBLE
                }

                // Every edit first resets the guide and the underline to the neutral gray state.
                // This removes the color left by an earlier check result or format error.
                binding.textNicknameGuide.text = "* 2~25\uC790\uC758 \uD55C\uAE00, \uC601\uBB38, \uC22B\uC790\uB9CC \uC4F8 \uC218 \uC788\uC5B4\uC694"
                binding.textNicknameGuide.setTextColor(ContextCompat.getColor(this@NTOnBoarding2Activity,
                    R.color.grayscale4_sub))
                binding.editNickname.setBackgroundTintList(ContextCompat.getColorStateList(
                    this@NTOnBoarding2Activity,
                    R.color.grayscale4_sub))

                // Next is enabled whenever the validator finds no special word. When it finds one
                // in non-empty text, Next is disabled and the guide turns orange. In empty text,
                // the button keeps its previous state.
                if (!NicknameValidator.includeSpecialWord(binding.editNickname.text.toString())) {
                    binding.btnNext.isEnabled = true
                } else {
                    if (binding.editNickname.text.toString() != "") {
                        binding.btnNext.isEnabled = false
                        binding.textNicknameGuide.text = "\uC62C\uBC14\uB978 \uD615\uC2DD\uC758 \uB2C9\uB124\uC784\uC744 \uC785\uB825\uD574 \uC8FC\uC138\uC694"
                        binding.textNicknameGuide.setTextColor(ContextCompat.getColor(this@NTOnBoarding2Activity,
                            R.color.trost_info_orange))
                        binding.editNickname.setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                this@NTOnBoarding2Activity,
                                R.color.trost_info_orange))
                    }
                }
            })

        disposeBag.add(binding.imageClearNickname.throttleClicks()
            .subscribe {
                // Clearing the text also fires the text-change handler above, which resets the
                // guide and hides the clear icon.
                binding.editNickname.setText("")
                binding.btnNext.isEnabled = false
            })

        disposeBag.add(binding.textNicknamePreview.throttleClicks()
            .subscribe {
                // A new preview view model is attached on each tap. The dialog is shown with an
                // empty tag.
                NicknamePreviewDialog()
                    .apply {
                        viewModel = NicknamePreviewViewModel()
                    }.show(supportFragmentManager, "")
            })
    }

    override fun bindOutputs() {
        disposeBag.add(viewModel.output.moveToNext
            .subscribe {
                // The nickname passed on is the value sent to checkNickname, not the text in the
                // field when moveToNext fires.
                startActivity(
                    NTOnBoarding3Activity.createIntent(
                        this,
                        checkedNickname
                    )
                )
            })

        // Each result sets the guide text and color. Duplicated and NgWord use orange for both the
        // text and the underline. Pass uses cobalt text with the line-gray underline. This handler
        // never changes the Next button.
        disposeBag.add(viewModel.output.returnNicknameType
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    NicknameCheckResult.Duplicated -> {
                        binding.textNicknameGuide.text = "\uC774\uBBF8 \uC0AC\uC6A9 \uC911\uC778 \uB2C9\uB124\uC784\uC774\uC5D0\uC694"
                        binding.textNicknameGuide.setTextColor(ContextCompat.getColor(this@NTOnBoarding2Activity, R.color.trost_info_orange))
                        binding.editNickname.setBackgroundTintList(ContextCompat.getColorStateList(this@NTOnBoarding2Activity, R.color.trost_info_orange))
                    }
                    NicknameCheckResult.NgWord -> {
                        binding.textNicknameGuide.text = "\uC0AC\uC6A9\uD560 \uC218 \uC5C6\uB294 \uB2C9\uB124\uC784\uC774\uC5D0\uC694"
                        binding.textNicknameGuide.setTextColor(ContextCompat.getColor(this@NTOnBoarding2Activity, R.color.trost_info_orange))
                        binding.editNickname.setBackgroundTintList(ContextCompat.getColorStateList(this@NTOnBoarding2Activity, R.color.trost_info_orange))
                    }
                    NicknameCheckResult.Pass -> {
                        binding.textNicknameGuide.text = "\uC88B\uC740 \uB2C9\uB124\uC784\uC774\uB124\uC694!"
                        binding.textNicknameGuide.setTextColor(ContextCompat.getColor(this@NTOnBoarding2Activity, R.color.secondary_cobalt))
                        binding.editNickname.setBackgroundTintList(ContextCompat.getColorStateList(this@NTOnBoarding2Activity, R.color.grayscale2_line))
                    }
                }
            })

        disposeBag.add(viewModel.output.setNickname
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A suggested nickname is written only into an empty field, so text the user
                // already typed is never replaced. Writing it triggers the text-change handler.
                if (binding.editNickname.text.isEmpty()) {
                    binding.editNickname.setText(it)
                }
            })

        // Sent last, so that all output subscriptions are attached before the view model is asked
        // to start.
        viewModel.input.init.onNext(Unit)

    }

    override fun screenName(): String = "\uB2C9\uB124\uC784"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_on_boarding_2)

        // The non-null assertion throws if the intent has no key. The explicit check throws if the
        // registry has no entry for that key. The entry is removed once taken, so the registry
        // stops holding it.
        viewModel = intent.getStringExtra(BaseActivity.EXTRA_VIEWMODEL_HASHCODE)!!.let {
            if (!ViewModelRegistry.viewModelMap.containsKey(it)) {
                throw IllegalStateException("뷰모델을 찾을 수 없습니다. " + NTOnBoarding2ViewModel::class.java.name)
            }
            val vm = ViewModelRegistry.viewModelMap[it] as NTOnBoarding2ViewModel
            ViewModelRegistry.viewModelMap.remove(it)
            vm
        }

        // The color span covers five characters, starting at the first place the literal passed to
        // indexOf occurs in this string.
        SpannableString("\uC774 \uB2C9\uB124\uC784 \uC5B4\uB54C?\n\uC6D0\uD558\uB294 \uAC78\uB85C \uBC14\uAFD4\uB3C4 \uB3FC!").apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@NTOnBoarding2Activity,
                R.color.secondary_cobalt)), indexOf("이 닉네임"), indexOf("이 닉네임") + 5, 0)
            binding.textNicknameTitle1.text = this
        }

        SpannableString("\uC8FC\uB85C \uC5B4\uB514\uC5D0\uC11C \uC4F0\uB098\uC694?").apply {
            // The whole preview label is underlined, from index 0 to its length.
            setSpan(UnderlineSpan(), 0, length, 0)
            binding.textNicknamePreview.text = this
        }

        binding.lottie.apply {
            // The animation loads from this asset name and is scaled to fit inside the view.
            setAnimation("emoji_nickname_220825.json")
            scaleType = ImageView.ScaleType.FIT_CENTER
            playAnimation()
        }

        // Next starts disabled. Only the text-change handler enables it.
        binding.btnNext.isEnabled = false
    }
}
