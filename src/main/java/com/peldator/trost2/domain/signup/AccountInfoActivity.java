/*
 * Runs the email sign-up form, which has email, password and repeat-password fields, and sends all
 * validation through a SignupPresenter2 that answers through the SignupView2 callbacks here.
 * Leaving a field runs that field's check. onOkEmail and onWrongEmail set emailVerified, and
 * changeSubmitStatement combines that flag with presenter.checkAll to enable or disable the submit
 * button. Scrolling, or the keyboard hiding, clears focus from every field, which triggers the
 * same blur checks. A successful submit opens PolicyAgreementActivity and passes the typed email
 * and password as extras.
 */
package com.peldator.trost2.domain.signup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.peldator.trost2.AppColors;
import com.peldator.trost2.DrawableIds;
import com.peldator.trost2.feature.counseling.course.CounselingCourseViewIds;
import com.peldator.trost2.R;
import com.peldator.trost2.StringResourceIds;

import bindings.AccountInfoBinding;

import org.jetbrains.annotations.NotNull;

import ui.HeadBarTypes;
import app.headbar.KeyboardObserver;

public class AccountInfoActivity extends SignupBaseActivity implements SignupView2 {
    private AccountInfoBinding binding;

    private String pendingStatus = null;
    /**
     * Set true only by onOkEmail and false only by onWrongEmail; together with checkAll it decides
     * whether submit is enabled.
     */
    boolean emailVerified = false;
    /**
     * Every validation call dereferences this field, so setPresenter must have run before any
     * listener fires.
     */
    SignupPresenter2 presenter;


    @Override
    protected String getScreenName() {
        return "이메일회원가입";
    }

    @Override
    public void failToSubmit(int msgId) {

    }

    @Override
    public void onOkEmail() {
        // The transition starts before the label's visibility changes, so the container animates
        // into its new size instead of jumping.
        beginContainerTransition(binding.containerEmail);
        emailVerified = true;
        binding.signupCheckTextId.setVisibility(View.GONE);
        // emailVerified has just changed, so the button state is worked out again.
        changeSubmitStatement();
        // If the email field still has focus, moving focus here makes it lose focus, which runs
        // the blur branch of onIdFocusChanged.
        binding.signupUserinfoEditTextPw.requestFocus();
    }

    @Override
    public void changeSubmitStatement() {
        String id = binding.signupUserinfoEditTextId.getText().toString();
        String pw = binding.signupUserinfoEditTextPw.getText().toString();
        String repw = binding.signupUserinfoEditTextRepw.getText().toString();
        boolean isAllCorrect = presenter.checkAll(id, pw, repw);
        // Both conditions must hold. Valid passwords with an email not yet confirmed still leave
        // the button disabled.
        if (isAllCorrect && emailVerified) {

            binding.btnDoneSignup.setBackground(ContextCompat.getDrawable(this, DrawableIds.background_button_trost_black_rounded_12dp));
            binding.btnDoneSignup.setTextColor(ContextCompat.getColor(this, AppColors.white));
            binding.btnDoneSignup.setEnabled(true);

        } else {
            binding.btnDoneSignup.setBackground(ContextCompat.getDrawable(this, DrawableIds.background_button_trost_black_rounded_12dp_disabled));
            binding.btnDoneSignup.setTextColor(ContextCompat.getColor(this, AppColors.trost_disablegray));
            binding.btnDoneSignup.setEnabled(false);

        }
    }

    @Override
    public void onWrongEmail(int msgId) {
        beginContainerTransition(binding.containerEmail);
        emailVerified = false;
        // Code 50 means the email overlaps an existing one. Inputs too short for
        // EmailValidator.overMinLength return silently, so nothing is shown for them. Otherwise
        // the message is shown and the view scrolls to the top so it can be seen.
        if (msgId == 50) {
            String email = binding.signupUserinfoEditTextId.getText().toString();
            if (!EmailValidator.Companion.overMinLength(email)) return;
            toast(StringResourceIds.err_signup_email_overlapping);
            binding.signupCheckTextId.setVisibility(View.VISIBLE);
            binding.signupCheckTextId.setTextColor(ContextCompat.getColor(getContext(), AppColors.trost_red));
            binding.signupCheckTextId.setText(StringResourceIds.err_signup_email_overlapping);
            binding.layoutScroll.smoothScrollTo(0, 0);

        } else switch (msgId) {
            // Codes 11 and 12 share one invalid-email message and do not scroll. Codes not handled
            // here only reset emailVerified and show nothing.
            case 11:
            case 12:
                binding.signupCheckTextId.setVisibility(View.VISIBLE);
                binding.signupCheckTextId.setTextColor(ContextCompat.getColor(getContext(), AppColors.trost_red));
                binding.signupCheckTextId.setText(StringResourceIds.err_signup_edittext_email);
                break;
            // Code 13 uses the already-registered text and scrolls up first so the email label
            // comes into view.
            case 13:
                binding.layoutScroll.smoothScrollTo(0, 0);
                binding.signupCheckTextId.setVisibility(View.VISIBLE);
                binding.signupCheckTextId.setTextColor(ContextCompat.getColor(getContext(), AppColors.trost_red));
                binding.signupCheckTextId.setText(StringResourceIds.err_signup_edittext_email_already);
                break;
        }
    }


    @Override
    public void onWrongPassword(int msgId) {
        beginContainerTransition(binding.containerPw);
        // Codes 20 to 22 write to the password label and code 23 writes to the repeat-password
        // label. Any other code shows nothing, though the transition has already begun.
        if (msgId == 21) {
            binding.signupCheckTextPw.setVisibility(View.VISIBLE);
            binding.signupCheckTextPw.setTextColor(ContextCompat.getColor(getContext(), AppColors.trost_red));
            binding.signupCheckTextPw.setText(StringResourceIds.err_signup_edittext_password_empty);
        } else if (msgId == 20) {
            binding.signupCheckTextPw.setVisibility(View.VISIBLE);
            binding.signupCheckTextPw.setTextColor(ContextCompat.getColor(getContext(), AppColors.trost_red));
            binding.signupCheckTextPw.setText(StringResourceIds.err_signup_edittext_password_length);
        } else if (msgId == 22) {
            binding.signupCheckTextPw.setVisibility(View.VISIBLE);
            binding.signupCheckTextPw.setTextColor(ContextCompat.getColor(getContext(), AppColors.trost_red));
            binding.signupCheckTextPw.setText(StringResourceIds.err_signup_edittext_password_special);
        } else if (msgId == 23) {
            binding.signupCheckTextRepw.setVisibility(View.VISIBLE);
            binding.signupCheckTextRepw.setTextColor(ContextCompat.getColor(getContext(), AppColors.trost_red));
            binding.signupCheckTextRepw.setText(StringResourceIds.err_signup_edittext_password_re);
        }

    }

    @Override
    public void clearPasswordStatus() {

        // Only the repeat-password label is hidden; the password label keeps whatever it last
        // showed.
        binding.signupCheckTextRepw.setVisibility(View.GONE);


    }


    @Override
    public void clearEmailStatus() {
        // INVISIBLE keeps the label's space in the layout, unlike the GONE used elsewhere, so the
        // form does not shift.
        binding.signupCheckTextId.setVisibility(View.INVISIBLE);
    }

    @Override
    public void clearFocus() {

    }

    @Override
    public void clearSuggestedRecommendCode() {
        
    }


    @Override
    public void onBackPressed() {
        onClickBack();
    }

    /**
     * Shared by the system back key and the header back button, so both close the screen the same
     * way.
     */
    void onClickBack() {
        finishActivity();
    }

    /**
     * Runs on every keystroke in the email field. It marks the overlap check as stale and hides
     * the status text until the field loses focus again.
     */
    void onIdTyped() {
        presenter.setDirtyEmailOverlapping();
        binding.signupCheckTextId.setVisibility(View.GONE);

    }


    private void initHeadBar() {
        headBar.initHeadBar(this, CounselingCourseViewIds.header, HeadBarTypes.HeadBarType.ScrollView);
    }


    private void setupListeners() {
        // Posting delays header setup to a later UI-thread pass, after onCreate returns and the
        // scroll view is in the hierarchy.
        binding.layoutScroll.post(this::initHeadBar);
        bindFocusListeners();
        addClearButtonWatchers();
        new KeyboardObserver(this, new KeyboardObserver.KeyboardCallback() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
            }

            @Override
            public void onKeyboardHidden() {
                // Hiding the keyboard clears focus from every field, so the focused field's blur
                // validation runs.
                clearAllFocus(null);
            }

        });
        binding.signupUserinfoEditTextIdClear.setOnClickListener(this::clearId);
        binding.signupUserinfoEditTextPwClear.setOnClickListener(this::clearPassword);
        binding.signupUserinfoEditTextRepwClear.setOnClickListener(this::clearPasswordRe);
        binding.btnDoneSignup.setOnClickListener(this::onSignupClicked);
        binding.signupBtnBack.setOnClickListener(this::onBackButtonClick);
        // The email field gets a second watcher in addClearButtonWatchers, and both run on each
        // change.
        binding.signupUserinfoEditTextId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onIdTyped();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Any text change makes that field's clear button visible, including the setText("") done by
     * the clear buttons. The buttons are hidden only when their field loses focus.
     */
    private void addClearButtonWatchers() {
        binding.signupUserinfoEditTextId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.signupUserinfoEditTextIdClear.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.signupUserinfoEditTextPw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.signupUserinfoEditTextPwClear.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.signupUserinfoEditTextRepw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.signupUserinfoEditTextRepwClear.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onBackButtonClick(View v) {
        onClickBack();
    }

    /**
     * Kept as fields so bindFocusListeners can attach the same instances.
     */
    View.OnFocusChangeListener idFocusListener = (v, hasFocus) -> onIdFocusChanged(v, hasFocus);

    View.OnFocusChangeListener pwFocusListener = (v, hasFocus) -> onPwFocusChanged(v, hasFocus);
    View.OnFocusChangeListener pwReFocusListener = (v, hasFocus) -> onPwReFocusChanged(v, hasFocus);

    @Override
    public void scrollUp() {
        binding.layoutScroll.smoothScrollTo(0, 0);
    }

    private void onIdFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            updateFocusStatus(v);
        } else {
            binding.signupUserinfoEditTextIdClear.setVisibility(View.GONE);
            String email = binding.signupUserinfoEditTextId.getText().toString();

            // The overlap check runs only when the format check passes, so a badly formed email
            // never reaches it.
            if (presenter.validateEmail(email, true)) {
                presenter.checkOverlappingEmail(email, true);
            }
        }

    }

    private void onPwFocusChanged(View v, boolean hasFocus) {

        if (hasFocus) {
            updateFocusStatus(v);
        } else {
            binding.signupUserinfoEditTextPwClear.setVisibility(View.GONE);
            String pw = binding.signupUserinfoEditTextPw.getText().toString();
            String repw = binding.signupUserinfoEditTextRepw.getText().toString();
            // Only the valid case is handled here: the password label is hidden with an animation.
            // An invalid result leaves any message to the presenter's callbacks.
            if (presenter.validatePassword(pw, repw, true)) {
                beginContainerTransition(binding.containerPw);
                binding.signupCheckTextPw.setVisibility(View.GONE);

            }
        }
    }

    private void onPwReFocusChanged(View v, boolean hasFocus) {

        if (hasFocus) {
            updateFocusStatus(v);
        } else {
            binding.signupUserinfoEditTextRepwClear.setVisibility(View.GONE);
            // The button state is refreshed before the repeat-password check, so the button
            // reflects the values as they are when focus leaves.
            changeSubmitStatement();
            String pw = binding.signupUserinfoEditTextPw.getText().toString();
            String repw = binding.signupUserinfoEditTextRepw.getText().toString();
            presenter.validatePasswordRe(pw, repw, true);

        }
    }


    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // clearAllFocus ignores its argument, so the view passed here has no effect.
        clearAllFocus(binding.layoutContentInner);
    }


    void bindFocusListeners() {
        binding.signupUserinfoEditTextId.setOnFocusChangeListener(idFocusListener);
        binding.signupUserinfoEditTextPw.setOnFocusChangeListener(pwFocusListener);
        binding.signupUserinfoEditTextRepw.setOnFocusChangeListener(pwReFocusListener);

        // the keyboard is hidden whenever the scroll view is scrolled
        binding.layoutScroll.setOnScrollChangeListener(this::onScrollChanged);
    }


    private void updateFocusStatus(View currentFocusedView) {

        // All three bars are reset first, so only the bar of the focused field ends up dark.
        binding.barEmailStatus.setBackgroundColor(ContextCompat.getColor(this, AppColors.trost_list_divider));
        binding.barPwStatus.setBackgroundColor(ContextCompat.getColor(this, AppColors.trost_list_divider));
        binding.barPwReStatus.setBackgroundColor(ContextCompat.getColor(this, AppColors.trost_list_divider));

        if (currentFocusedView.getId() == binding.signupUserinfoEditTextId.getId()) {

            binding.signupCheckTextId.setVisibility(View.VISIBLE);
            binding.barEmailStatus.setBackgroundColor(ContextCompat.getColor(this, AppColors.trost_black));
            binding.signupCheckTextId.setText(StringResourceIds.info_signup_edittext_email);
            beginContainerTransition(binding.containerEmail);


        } else if (currentFocusedView.getId() == binding.signupUserinfoEditTextPw.getId()) {
            binding.barPwStatus.setBackgroundColor(ContextCompat.getColor(this, AppColors.trost_black));
            binding.signupCheckTextPw.setTextColor(ContextCompat.getColor(this, AppColors.trost_red));
            binding.signupCheckTextPw.setVisibility(View.VISIBLE);
            binding.signupCheckTextPw.setText(StringResourceIds.info_signup_edittext_password);
            beginContainerTransition(binding.containerPw);


        } else if (currentFocusedView.getId() == binding.signupUserinfoEditTextRepw.getId()) {
            binding.barPwReStatus.setBackgroundColor(ContextCompat.getColor(this, AppColors.trost_black));

            binding.signupCheckTextRepw.setTextColor(ContextCompat.getColor(this, AppColors.trost_red));
            // Unlike the other two fields, focusing the repeat-password field hides its label
            // instead of showing hint text.
            binding.signupCheckTextRepw.setVisibility(View.GONE);
            beginContainerTransition(binding.containerPwRe);
        }

    }

    private void beginContainerTransition(ViewGroup container) {
        TransitionSet transitionSet = new AutoTransition();
        // A 200 ms AutoTransition animates the fade and resize of the status labels.
        transitionSet.setDuration(200);
        if (container == null) { // use layoutInfo as the starting point
            TransitionManager.beginDelayedTransition(binding.layoutInfo, transitionSet);
        } else {
            TransitionManager.beginDelayedTransition(container, transitionSet);
        }
    }

    void clearId(View v) {
        // Clearing through setText fires the text watchers, so this also runs onIdTyped and marks
        // the overlap check stale.
        binding.signupUserinfoEditTextId.setText("");
    }

    void clearPassword(View v) {
        binding.signupUserinfoEditTextPw.setText("");
    }

    void clearPasswordRe(View v) {
        binding.signupUserinfoEditTextRepw.setText("");

    }


    /**
     * The argument is not used, so callers may pass null. Clearing focus fires the blur listener
     * of whichever field had focus, so validation runs before the keyboard hides.
     */
    void clearAllFocus(View v) {
        binding.signupUserinfoEditTextId.clearFocus();
        binding.signupUserinfoEditTextPw.clearFocus();
        binding.signupUserinfoEditTextRepw.clearFocus();

        binding.barEmailStatus.setBackgroundColor(ContextCompat.getColor(this, AppColors.trost_list_divider));
        binding.barPwStatus.setBackgroundColor(ContextCompat.getColor(this, AppColors.trost_list_divider));
        binding.barPwReStatus.setBackgroundColor(ContextCompat.getColor(this, AppColors.trost_list_divider));


        hideKeyboard();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before setupListeners, which dereferences it throughout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_info);
        // The reference is dropped here, and the presenter field is assigned only through
        // setPresenter.
        new SignupPresenterImpl(this);

        setupListeners();
    }


    void onSignupClicked(View v) {
        String id = binding.signupUserinfoEditTextId.getText().toString();
        String pw = binding.signupUserinfoEditTextPw.getText().toString();
        String repw = binding.signupUserinfoEditTextRepw.getText().toString();

        // A mismatch returns without any message, so the repeat-password label is the only
        // feedback.
        if (!pw.equals(repw)) return;

        boolean allSatisfied = presenter.requestSignup(id, pw);
        // requestSignup decides whether all inputs pass; false stops here without navigation.
        if (!allSatisfied) return;

        Intent i = new Intent(getContext(), PolicyAgreementActivity.class);
        // NO_HISTORY keeps the policy screen off the back stack once it is left. CLEAR_TOP with
        // SINGLE_TOP reuses an existing instance instead of stacking a new one.
        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The keys "email" and "password" must match what the receiving screen reads.
        i.putExtra("email", id);
        i.putExtra("password", pw);

        startActivity(i);
    }


    @Override
    public void setPresenter(@NotNull SignupPresenter2 presenter) {
        this.presenter = presenter;
    }
}
