/*
 * Shows the signup terms-agreement screen: five consent checkboxes, an all-toggle, links that open
 * each terms page in an in-app web view, and a next button. start puts the login type in the
 * intent, and onCreate reads it back, inflates the data-binding layout and calls setupViews.
 * setupViews wires the clicks, builds the clickable link span and then attaches the checkbox
 * listeners. The checkbox handlers keep the all-toggle in step with the five boxes and enable next
 * only when the four required boxes are checked. Next hands the login type and the marketing
 * choice to RegisterNicknameActivity.
 */
package com.peldator.trost2.newtrost.scene.register_nickname

import login.LoginType as SnsLoginType

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.databinding2.AgreementInSignupBinding
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivity

/**
 * 회원가입 - 약관 동의
 */
class AgreementInSignupActivity : AgreementInSignupBaseActivity() {

    /**
     * Set in onCreate before setupViews runs, and every handler reads views through it, so no
     * handler may run before onCreate.
     */
    private lateinit var binding: AgreementInSignupBinding

    /**
     * Null when the intent lacked the extra or held another type, in which case onNextClicked does
     * nothing.
     */
    private var loginType: SnsLoginType? = null

    companion object {

        /**
         * The extra key must match the one read in onCreate, and the login type travels as a
         * serializable extra.
         */
        fun start(activity: AppCompatActivity, loginType: SnsLoginType) {
            val intent = Intent(activity, AgreementInSignupActivity::class.java).apply {
                putExtra("extra_login_type", loginType)
            }
            activity.startActivity(intent)
        }
    }


    /**
     * Each box gets its own handler, and the five single-box handlers share one body that resyncs
     * the all-toggle and the next button.
     */
    private fun bindCheckListeners(binding: AgreementInSignupBinding) {

        binding.cbAll.setOnCheckedChangeListener { buttonView, isChecked ->
            onAllChanged(binding, buttonView, isChecked)
        }

        binding.cb14.setOnCheckedChangeListener { buttonView, isChecked ->
            on14Changed(binding, buttonView, isChecked)
        }

         binding.cbService.setOnCheckedChangeListener { buttonView, isChecked ->
            onServiceChanged(binding, buttonView, isChecked)
        }

         binding.cbPersonal.setOnCheckedChangeListener { buttonView, isChecked ->
            onPersonalChanged(binding, buttonView, isChecked)
        }

         binding.cbPrivacy.setOnCheckedChangeListener { buttonView, isChecked ->
            onPrivacyChanged(binding, buttonView, isChecked)
        }

         binding.cbMarketing.setOnCheckedChangeListener { buttonView, isChecked ->
            onMarketingChanged(binding, buttonView, isChecked)
        }
    }

    /**
     * Includes the optional marketing box, unlike requiredChecked, so the all-toggle turns on only
     * when all five boxes are ticked.
     */
    private fun allChecked(binding: AgreementInSignupBinding): Boolean {
        return binding.cb14.isChecked && binding.cbService.isChecked && binding.cbPersonal.isChecked && binding.cbPrivacy.isChecked && binding.cbMarketing.isChecked
    }

    private fun onAllChanged(binding: AgreementInSignupBinding, buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed filters out changes made in code: when a child handler sets cbAll, this
        // listener also fires but must not push that state back onto the five boxes. setChecked
        // calls listeners only when the state actually changes.
        if (buttonView.isPressed) {
            binding.cb14.isChecked = isChecked
            binding.cbService.isChecked = isChecked
            binding.cbPersonal.isChecked = isChecked
            binding.cbPrivacy.isChecked = isChecked
            binding.cbMarketing.isChecked = isChecked
        }
    }

    /**
     * Example: the user taps cbAll on, and onAllChanged sets cb14 first, so this runs while four
     * boxes are still off. allChecked is false, but cbAll is pressed, so cbAll stays on. Once
     * cbMarketing is set, allChecked is true. Later, unticking any box while cbAll is not pressed
     * clears cbAll.
     */
    private fun on14Changed(binding: AgreementInSignupBinding, buttonView: CompoundButton, isChecked: Boolean) {
        if (allChecked(binding)) {
            binding.cbAll.isChecked = true
        } else if (!binding.cbAll.isPressed) {
            binding.cbAll.isChecked = false
        }
        // Next depends only on the four required boxes, so marketing may stay off.
        binding.btnNext.isEnabled = requiredChecked(binding)
    }

    private fun onServiceChanged(binding: AgreementInSignupBinding, buttonView: CompoundButton, isChecked: Boolean) {
        if (allChecked(binding)) {
            binding.cbAll.isChecked = true
        } else if (!binding.cbAll.isPressed) {
            binding.cbAll.isChecked = false
        }
        binding.btnNext.isEnabled = requiredChecked(binding)
    }

    private fun onPersonalChanged(binding: AgreementInSignupBinding, buttonView: CompoundButton, isChecked: Boolean) {
        if (allChecked(binding)) {
            binding.cbAll.isChecked = true
        } else if (!binding.cbAll.isPressed) {
            binding.cbAll.isChecked = false
        }
        binding.btnNext.isEnabled = requiredChecked(binding)
    }
    private fun onPrivacyChanged(binding: AgreementInSignupBinding, buttonView: CompoundButton, isChecked: Boolean) {
        if (allChecked(binding)) {
            binding.cbAll.isChecked = true
        } else if (!binding.cbAll.isPressed) {
            binding.cbAll.isChecked = false
        }
        binding.btnNext.isEnabled = requiredChecked(binding)
    }
    private fun onMarketingChanged(binding: AgreementInSignupBinding, buttonView: CompoundButton, isChecked: Boolean) {
        if (allChecked(binding)) {
            binding.cbAll.isChecked = true
        } else if (!binding.cbAll.isPressed) {
            binding.cbAll.isChecked = false
        }
        binding.btnNext.isEnabled = requiredChecked(binding)
    }

    /**
     * Leaves out cbMarketing, which is optional and is forwarded as a flag in onNextClicked.
     */
    private fun requiredChecked(binding: AgreementInSignupBinding): Boolean {
        return binding.cb14.isChecked && binding.cbService.isChecked && binding.cbPersonal.isChecked && binding.cbPrivacy.isChecked
    }
    //region SetupViews
    private fun setupViews() = with(binding) {
        // Runs inside with(binding), so the bare view names are binding fields, and method
        // references keep each click in its own function.
        btnBack.setOnClickListener(::onBackClicked)

        btnNext.setOnClickListener(::onNextClicked)

        tvServiceDetail.setOnClickListener(::openServiceTerms)
        tvPersonalDetail.setOnClickListener(::openPersonalTerms)
        tvPrivacyDetail.setOnClickListener(::openPrivacyTerms)
        tvMarketing.setOnClickListener(::openMarketingTerms)

        // Draws the link text gray and underlined, and opens the given page in ExtendedWebActivity
        // when tapped.
        val tvColorSpanApply = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ExtendedWebActivity.start(this@AgreementInSignupActivity, "https://www.cyber1388.kr", true)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@AgreementInSignupActivity, ColorResources.grayscale4_sub)
                ds.isUnderlineText = true
            }
        }

        val spannableString = SpannableString(getString(StringResourceIds.agreement_in_signup_process_14_link)).apply {
            // Covers index 1 up to length - 1, which leaves the first and last characters
            // unstyled; for example, a 10-character string gets the span over 1 until 9. The
            // string needs at least two characters for this range to be valid.
            setSpan(tvColorSpanApply, 1, length - 1, 0)
        }
        tv14Link.text = spannableString
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpan.
        tv14Link.movementMethod = LinkMovementMethod.getInstance()

        bindCheckListeners(binding)
    }

    private fun onBackClicked(view: View) {
        finish()
    }
    private fun onNextClicked(view: View) {
        val loginType = loginType ?: return

        // The marketing box is optional, so its state is passed on rather than required.
        RegisterNicknameActivity.start(this, loginType, binding.cbMarketing.isChecked)
    }

    private fun openServiceTerms(view: View) {
        ExtendedWebActivity.start(this,
            "https://terms.example/mobile/terms/service/?isApp=1", true)
    }

    private fun openPersonalTerms(view: View) {
        ExtendedWebActivity.start(this,
            "https://terms.example/mobile/terms/customer/?isApp=1", true)
    }

    private fun openPrivacyTerms(view: View) {
        ExtendedWebActivity.start(this,
            "https://terms.example/mobile/terms/healthInform/?isApp=1", true)
    }

    private fun openMarketingTerms(view: View) {
        ExtendedWebActivity.start(this,
            "https://terms.example/mobile/terms/marketing/?isApp=1", true)
    }
    //endregion
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.agreement_in_signup_activity)
        binding.lifecycleOwner = this

        // as? yields null instead of throwing when the extra is absent or of another type.
        loginType = intent.getSerializableExtra("extra_login_type") as? SnsLoginType

        setupViews()
    }
}
