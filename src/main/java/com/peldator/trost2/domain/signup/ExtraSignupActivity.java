/*
 * Collects the rest of a sign-up after email and password arrive as intent extras: a nickname, an
 * optional referral code, and a phone number confirmed by a six-digit code. The activity is the
 * view half of a presenter pair. User events call presenter checks, and the presenter answers
 * through the SignupView callbacks such as onOkNick, onWrongName, onOkCertification and
 * onSuccessToLogin. The flags certificationDone and nicknameDone, together with
 * presenter.checkAll, decide whether both submit buttons are enabled. A 179-second CountDownTimer
 * limits code entry and is cancelled on submit and on exit. Sign-up milestones are reported to
 * Mixpanel, Adjust and Firebase Analytics.
 */
package com.peldator.trost2.domain.signup;

import B3.SharedDrawableRes;

import C3.Analytics;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.adjust.sdk.Adjust;
import com.peldator.trost2.AppColors;
import com.peldator.trost2.DrawableIds;
import com.peldator.trost2.feature.counseling.course.CounselingCourseViewIds;
import com.peldator.trost2.R;
import com.peldator.trost2.StringResourceIds;
import app.res2.StyleRes;
import com.peldator.trost2.domain.corp.CorporationAuthActivity;
import com.peldator.trost2.ui.intro.IntroChatBotActivity;

import l5.ExtraSignupBinding;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import s3.HeadBarTypes;
import app.headbar.KeyboardObserver;

import D3.UserSetting;

public class ExtraSignupActivity extends BaseActivity implements SignupView {


    private ExtraSignupBinding binding;

    private String nickname = null;
    private String email = null;


    SignupContract presenter;
    CountDownTimer timer;
    /**
     * Countdown length for entering the verification code, ticked once per 1000 ms by
     * countDownTimer; onTick adds one second when displaying, so the clock reads 03:00 down to
     * 00:01 rather than 02:59 down to 00:00.
     */
    final int timeoutMillis = 179000;
    final int tickIntervalMillis = 1000;
    /**
     * Dialling code sent to the presenter without a leading "+". It stays "82" until the user
     * picks another entry in the region dialog.
     */
    String regionCode = "82";
    @Override
    protected String getPageName() {
        return "닉네임";
    }

    /**
     * Both flags are set only by presenter callbacks (onOkCertification, onOkNick, onWrongName)
     * and are read by changeSubmitStatement and onCorpSignupClick to gate submission.
     */
    boolean certificationDone = false;
    boolean nicknameDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the presenter is created and listeners are attached, since
        // every later step reads views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_extra_signup);

        // The presenter registers itself through setPresenter
        new SignupPresenter(this);



        binding.signupUserinfoEditTextCertification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The check fires only when the code reaches exactly six characters, so typing a
                // seventh character does not trigger it again. The field is disabled only while
                // the presenter call runs. The result is shown through onOkCertification or
                // certificationWrong.
                if(binding.signupUserinfoEditTextCertification.length() == 6){
                    binding.signupUserinfoEditTextCertification.setEnabled(false);
                    presenter.checkOverlappingCertification(binding.signupUserinfoEditTextNumber.getText().toString(), binding.signupUserinfoEditTextCertification.getText().toString(), true);
                    binding.signupUserinfoEditTextCertification.setEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        setupListeners();
    }


    /**
     * Starts a 200 ms AutoTransition on the given container, or on layoutInfo when it is null. It
     * must run before the visibility or colour changes it should animate, because
     * beginDelayedTransition records the start state at call time.
     */
    private void animateLayoutChange(ViewGroup containerIcon) {
        TransitionSet transition = new AutoTransition();
        transition.setDuration(200);

        if (containerIcon == null) {
            TransitionManager.beginDelayedTransition(binding.layoutInfo, transition);
        } else {
            TransitionManager.beginDelayedTransition(containerIcon, transition);
        }
    }


    /**
     * Each watcher re-shows its field's clear button on every edit, including edits made by
     * setText. The focus-loss handlers hide those buttons again.
     */
    private void addTextWatchers() {

        binding.signupUserinfoEditTextName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.signupUserinfoEditTextNameClear.setVisibility(View.VISIBLE);
                // Any change to the nickname makes an earlier duplicate check stale, so the
                // presenter is told and the status text is hidden.
                onNameEditedResetOverlap();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.signupUserinfoEditTextRecommend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.signupUserinfoEditTextRecommendClear.setVisibility(View.VISIBLE);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.signupUserinfoEditTextNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.signupUserinfoEditTextNumberClear.setVisibility(View.VISIBLE);
                // Editing the number brings back the send button that onClickSend hid, so a
                // corrected number can be sent again.
                binding.sendCertificationBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    private void setupListeners() {
        // The header setup is posted to the scroll view's queue, so it runs after onCreate returns
        // and the views are attached.
        binding.layoutScroll.post(this::initHeader);
        setupFocusListeners();

        addTextWatchers();

        new KeyboardObserver(this, new KeyboardObserver.KeyboardCallback() {
            @Override
            public void onKeyboardHidden() {
                // Clearing focus fires the fields' focus-loss listeners. This means closing the
                // keyboard also runs nickname validation and referral-code validation.
                hideKeyboardAndClearFocus(null);
            }

            @Override
            public void onKeyboardShown(int height) {
                //키보드가 올라와있을때
            }
        });


        binding.sendCertificationBtn.setOnClickListener(this::onClickSend);
        binding.regionCodeDialogBtn.setOnClickListener(this::showAlertDialog);
        binding.resendCertificationBtn.setOnClickListener(this::onClickreSend);
        binding.signupUserinfoEditTextNameClear.setOnClickListener(this::clearNameClick);
        binding.signupUserinfoEditTextRecommendClear.setOnClickListener(this::clearRecommendClick);
        binding.signupUserinfoEditTextNumberClear.setOnClickListener(this::clearNumberClick);
        binding.btnDoneSignup.setOnClickListener(this::onSignupClick);
        binding.btnDoneCorpSignup.setOnClickListener(this::onCorpSignupClick);
        binding.signupBtnBack.setOnClickListener(this::onSignupBackClick);
    }

    private void initHeader() {
        HeadBarHelper.initHeadBar(this, CounselingCourseViewIds.header, HeadBarTypes.HeadBarType.ScrollView);
    }

    private void onSignupBackClick(View v) {
        onClickBack();
    }




    /**
     * On focus loss the name is validated locally first. The duplicate check with the presenter
     * runs only if that local check passes, so an invalid name never reaches the overlap check.
     */
    private void onNameFocusChanged(View v, boolean focus) {
        if (focus)
            highlightFocusedField(v);
        else {
            binding.signupCheckTextNameEdit.setVisibility(View.GONE);
            binding.signupUserinfoEditTextNameClear.setVisibility(View.GONE);

            String nick = binding.signupUserinfoEditTextName.getText().toString();
            if (presenter.validateName(nick, true)) {
                presenter.checkOverlappingName(nick, true);
            }
        }
    }

    private void onRecommendFocusChanged(View v, boolean focus) {
        if (focus)
            highlightFocusedField(v);
        else {
            binding.signupUserinfoEditTextRecommendClear.setVisibility(View.GONE);
            // The referral code is validated on every focus loss, including when the field is
            // empty. Results come back through onWrongExtra.
            presenter.validateRecommendedCode(binding.signupUserinfoEditTextRecommend.getText().toString());
        }
    }

    /**
     * These listeners are field initialisers, so they exist before onCreate, where
     * setupFocusListeners attaches them.
     */
    View.OnFocusChangeListener nameFocusListener = (view, focus) -> onNameFocusChanged(view, focus);
    View.OnFocusChangeListener recommendFocusListener = (view, focus) -> onRecommendFocusChanged(view, focus);
    View.OnFocusChangeListener numberFocusListener = (view, focus) -> onNumberFocusChanged(view, focus);
    private void onNumberFocusChanged(View v, boolean focus) {
        if (focus)
            highlightFocusedField(v);
        else {
            binding.signupUserinfoEditTextNumberClear.setVisibility(View.GONE);
        }
    }


    /**
     * Choosing "yes" in the corporate dialog submits with isCorpRequest set to true. Choosing "no"
     * only re-enables the corporate button that onCorpSignupClick disabled.
     */
    private void onCorpDialogYes(DialogInterface dialog, int id) {
        submitSignup(true);

    }

    private void onCorpDialogNo(DialogInterface dialog, int id) {
        binding.btnDoneCorpSignup.setEnabled(true);
    }

    /**
     * Any scroll of layoutScroll closes the keyboard and clears focus. Through the focus
     * listeners, this also triggers validation of the field being left.
     */
    private void onScrollChanged(View view, int i, int i1, int i2, int i3) {
        hideKeyboardAndClearFocus(binding.layoutContentInner);
    }


    /**
     * Resets all three underline bars to the divider colour and then darkens only the bar of the
     * focused view. For the nickname, it also shows the neutral hint text in dark grey.
     */
    private void highlightFocusedField(View v) {
        binding.barNicknameStatus.setBackgroundColor(ContextCompat.getColor(this, AppColors.trost_list_divider));
        binding.barRecommendStatus.setBackgroundColor(ContextCompat.getColor(this, AppColors.trost_list_divider));
        binding.barNumberStatus.setBackgroundColor(ContextCompat.getColor(this, AppColors.trost_list_divider));

        if (v.getId() == binding.signupUserinfoEditTextName.getId()) {
            binding.barNicknameStatus.setBackgroundColor(ContextCompat.getColor(this, AppColors.trost_black));
            binding.signupCheckTextName.setVisibility(View.VISIBLE);
            binding.signupCheckTextName.setTextColor(ContextCompat.getColor(this, AppColors.trost_darkgray));
            binding.signupCheckTextName.setText(StringResourceIds.info_signup_edittext_nickname);
            animateLayoutChange(binding.containerNickname);
        } else if (v.getId() == binding.signupUserinfoEditTextRecommend.getId()) {
            binding.barRecommendStatus.setBackgroundColor(ContextCompat.getColor(this, AppColors.trost_black));
            animateLayoutChange(binding.containerRecommend);

        } else if (v.getId() == binding.signupUserinfoEditTextNumber.getId()) {
            binding.barNumberStatus.setBackgroundColor(ContextCompat.getColor(this, AppColors.trost_black));
            animateLayoutChange(binding.barNumberStatus);
        } else if (v.getId() == binding.barCertificationStatus.getId()) {
            binding.barCertificationStatus.setBackgroundColor(ContextCompat.getColor(this, AppColors.trost_black));
            animateLayoutChange(binding.barCertificationStatus);
        }
    }


    /**
     * Cancels any running code timer and then gathers form fields and intent extras. isEventAgree
     * defaults to false when the extra is absent. checkEventAgree is called before requestSignup,
     * so the agreement is already recorded when the request is built.
     */
    private void submitSignup(Boolean isCorpRequest) {
        if (timer != null) {
            timer.cancel();
        }

        nickname = binding.signupUserinfoEditTextName.getText().toString();
        email = getIntent().getStringExtra("email");
        String pw = getIntent().getStringExtra("password");
        boolean isEventAgree = getIntent().getBooleanExtra("isEventAgree", false);
        String recommend = binding.signupUserinfoEditTextRecommend.getText().toString();
        String number = binding.signupUserinfoEditTextNumber.getText().toString();;
        presenter.checkEventAgree(isEventAgree);
        presenter.requestSignup(email,pw,nickname,recommend,number,regionCode,certificationDone, isCorpRequest);
    }

    @Override
    public void scrollUp() {
        binding.layoutScroll.smoothScrollTo(0,0);
    }

    /**
     * Only changes the look of the regular submit button: orange and white text when enabled,
     * greyed out otherwise. Its enabled state is left unchanged.
     */
    @Override
    public void isReadyToSubmit(boolean signEnabled) {
        binding.btnDoneSignup.setBackground(ContextCompat.getDrawable(this, signEnabled ? DrawableIds.background_orange_round_5dp : DrawableIds.background_button_trost_black_rounded_12dp_disabled));
        binding.btnDoneSignup.setTextColor(ContextCompat.getColor(this, signEnabled ? AppColors.white : AppColors.trost_disablegray));
    }

    @Override
    public void onOkCertification() {
        // The transition starts before the certification views change visibility, so hiding the
        // timer and resend button and showing the success text are animated.
        animateLayoutChange(binding.containerCertification);

        certificationDone = true;
        // The submit buttons are recomputed right after the flag is set, so they can turn on as
        // soon as the last missing condition is met.
        changeSubmitStatement();

        binding.certificationTimer.setVisibility(View.GONE);
        binding.signupCheckTextCertificationCode.setVisibility(View.GONE);
        binding.signupOkTextCertificationCode.setVisibility(View.VISIBLE);
        binding.resendCertificationBtn.setVisibility(View.GONE);

        // MIXPANEL : 가입 - 휴대폰인증 완료
        JSONObject data = new JSONObject();
        // A failing JSONObject.put is only printed, and the event is still tracked with whatever
        // fields were added.
        try {
            data.put("페이지이름",getPageName());
            data.put("휴대폰번호",binding.signupUserinfoEditTextNumber.getText().toString());
            data.put("플랫폼","App");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.INSTANCE.getMixpanelAPI().track("휴대폰인증완료",data);
    }

    void onSignupClick(View v) {
        // Disabled before submitting to block repeated taps. enableSubmitBtn or
        // changeSubmitStatement turn it back on.
        binding.btnDoneSignup.setEnabled(false);
        submitSignup(false);
    }

    void onCorpSignupClick(View v) {
        binding.btnDoneCorpSignup.setEnabled(false);
        // Same condition as in changeSubmitStatement. If it fails, the method returns with the
        // corporate button left disabled until one of those methods re-enables it.
        if(!presenter.checkAll(binding.signupUserinfoEditTextName.getText().toString(),
                binding.signupUserinfoEditTextRecommend.getText().toString()) || !certificationDone || !nicknameDone){
            return;
        }

        // The dialog cannot be cancelled, so the user must choose "yes" (corporate submit) or "no"
        // (re-enable the button).
        new AlertDialog.Builder(this, StyleRes.AppBaseThemeDialog)
                .setTitle("제휴 기관 직원이신가요?")
                .setMessage("제휴 기관 직원이시라면, 인증 화면으로 연결됩니다. (인증은 추후 '내 공간'에서도 가능합니다.)")
                .setPositiveButton("네, 맞아요", (dialog, id1) -> {
                    onCorpDialogYes(dialog, id1);
                })
                .setNegativeButton("아니요", (dialog, id12) -> {
                    onCorpDialogNo(dialog, id12);
                })
                .setCancelable(false).show();

    }

    @Override
    public void clearRecommendStatus() {

    }

    @Override
    public void clearNameStatus() {
        binding.signupCheckTextName.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFailToLogin() {
        endProgress();
    }
    /**
     * Identifies the new user in Mixpanel and tracks completion, then attaches the user id to
     * Adjust sessions. It records the marketing-push consent as "1" or "0" in both Firebase and
     * Mixpanel before leaving the screen.
     */
    @Override
    public void onSuccessToLogin(Bundle extra, boolean showAuthDialog) {
        endProgress();

        // 사용자 정보 받아오기
        UserSetting setting = Analytics.INSTANCE.getSetting();

        // Mixpanel 사용자 등록
        endProgress();
        Analytics.INSTANCE.getMixpanelAPI().identify(setting.getUserId());
        // 회원 가입 완료
        Analytics.INSTANCE.getMixpanelAPI().track("가입완료");
        Adjust.addSessionCallbackParameter("user_id",setting.getUserId());


        Bundle credit = new Bundle ();
        credit.putString("sign_up_method", "email");
        credit.putString("SignUpMethod", "email");


        boolean isAgreeMarketingPush = Analytics.INSTANCE.getSetting().getAlarmEmailMarketing();
        firebaseAnalytics.setUserProperty("isAgreeMarketingPush", isAgreeMarketingPush ? "1" : "0");
        Analytics.INSTANCE.getMixpanelAPI().getPeople().set("isAgreeMarketingPush", isAgreeMarketingPush ? "1" : "0");

        // When showAuthDialog is true, the user goes to corporate authentication with
        // fromSign=true. Otherwise the user goes to the intro chat bot with the extras passed in.
        if (showAuthDialog) {
            Intent i = new Intent(getContext(), CorporationAuthActivity.class);
            // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back on the next screen
            // cannot return to the sign-up flow.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.putExtra("fromSign", true);
            startActivity(i);
            finish();
        } else {
            Intent i = new Intent(getContext(), IntroChatBotActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.putExtras(extra);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void onOkNick() {
        animateLayoutChange(binding.containerNickname);
        binding.signupCheckTextName.setVisibility(View.GONE);
        nicknameDone = true;
        changeSubmitStatement();
    }

    @Override
    public void onSendMessage() {
        if(timer != null){
            timer.cancel();
        }
        countDownTimer();
    }

    @Override
    public void onWrongName(int code) {
        animateLayoutChange(binding.containerNickname);
        nicknameDone = false;
        // Codes 30 to 33 each show a red message from their own string resource. For example, code
        // 32 shows the minimum-length error. Any other code only clears nicknameDone, which
        // disables submission through later changeSubmitStatement calls.
        switch (code) {
            case 30:
                binding.signupCheckTextName.setVisibility(View.VISIBLE);
                binding.signupCheckTextName.setTextColor(ContextCompat.getColor(getContext(), AppColors.trost_red));
                binding.signupCheckTextName.setText(StringResourceIds.err_signup_edittext_nickname_special);
                break;
            case 31:
                binding.signupCheckTextName.setVisibility(View.VISIBLE);
                binding.signupCheckTextName.setTextColor(ContextCompat.getColor(getContext(), AppColors.trost_red));
                binding.signupCheckTextName.setText(StringResourceIds.err_signup_edittext_nickname_contains_filterword);
                break;
            case 32:
                binding.signupCheckTextName.setVisibility(View.VISIBLE);
                binding.signupCheckTextName.setTextColor(ContextCompat.getColor(getContext(), AppColors.trost_red));
                binding.signupCheckTextName.setText(StringResourceIds.err_signup_edittext_nickname_min);
                break;
            case 33:
                binding.signupCheckTextName.setVisibility(View.VISIBLE);
                binding.signupCheckTextName.setTextColor(ContextCompat.getColor(getContext(), AppColors.trost_red));
                binding.signupCheckTextName.setText(StringResourceIds.err_signup_edittext_nickname_already);
                break;
            // Code 51 shows the duplicate-name toast and red text only when
            // NicknameValidator.overMinLength accepts the current nickname. Otherwise nothing is
            // displayed.
            case 51:
                String nick = binding.signupUserinfoEditTextName.getText().toString();
                if (NicknameValidator.Companion.overMinLength(nick)) {
                    toast(StringResourceIds.err_signup_nickname_overlapping);
                    binding.signupCheckTextName.setVisibility(View.VISIBLE);
                    binding.signupCheckTextName.setTextColor(ContextCompat.getColor(getContext(), AppColors.trost_red));
                    binding.signupCheckTextName.setText(StringResourceIds.err_signup_nickname_overlapping);

                }
                break;
        }

    }

     @Override
    public void onWrongExtra(int code) {
        animateLayoutChange(binding.containerRecommend);

        // Only code 60 is handled: the bad referral code is reported in a toast and the form
        // scrolls to the top.
        switch (code){
            case 60:
                toast("잘못된 추천인 코드입니다.");
                binding.layoutScroll.smoothScrollTo(0,0);
                break;

        }

    }


    /**
     * Back press goes through the same timer-cancelling exit as the header back button.
     */
    @Override
    public void onBackPressed() {
        onClickBack();

        if(timer != null){
            timer.cancel();
        }
    }


    /**
     * Only the nickname and referral fields lose focus and have their bars reset. The phone field
     * keeps its highlight.
     */
    void hideKeyboardAndClearFocus(View v) {
        binding.signupUserinfoEditTextName.clearFocus();
        binding.signupUserinfoEditTextRecommend.clearFocus();

        binding.barNicknameStatus.setBackgroundColor(ContextCompat.getColor(this, AppColors.trost_list_divider));
        binding.barRecommendStatus.setBackgroundColor(ContextCompat.getColor(this, AppColors.trost_list_divider));

        hideKeyboard();
    }

    void onNameEditedResetOverlap() {
        presenter.setDirtyNameOverlapping();
        binding.signupCheckTextName.setVisibility(View.GONE);
    }


    void onClickBack(){
        if(timer != null){
            timer.cancel();
        }
        finishActivity();
    }


    @Override
    public void setPresenter(@NotNull SignupContract presenter) {
        this.presenter = presenter;
    }

    /**
     * Enables both buttons only when checkAll passes on the nickname and referral code and both
     * flags are true. For example, a valid nickname with certificationDone still false keeps both
     * buttons greyed and disabled.
     */
    @Override
    public void changeSubmitStatement() {
        if(!presenter.checkAll(binding.signupUserinfoEditTextName.getText().toString(),
                binding.signupUserinfoEditTextRecommend.getText().toString()) || !certificationDone || !nicknameDone){
            binding.btnDoneSignup.setBackground(ContextCompat.getDrawable(this, DrawableIds.background_button_trost_black_rounded_12dp_disabled));
            binding.btnDoneSignup.setTextColor(ContextCompat.getColor(this,AppColors.trost_disablegray));
            binding.btnDoneCorpSignup.setBackground(ContextCompat.getDrawable(this,DrawableIds.background_button_trost_white_rounded_12dp_disabled));
            binding.btnDoneCorpSignup.setTextColor(ContextCompat.getColor(this,AppColors.trost_disablegray));
            binding.btnDoneSignup.setEnabled(false);
            binding.btnDoneCorpSignup.setEnabled(false);
        }else {
            binding.btnDoneSignup.setBackground(ContextCompat.getDrawable(this,DrawableIds.background_button_trost_black_rounded_12dp));
            binding.btnDoneSignup.setTextColor(ContextCompat.getColor(this,AppColors.white));
            binding.btnDoneCorpSignup.setBackground(ContextCompat.getDrawable(this, SharedDrawableRes.background_button_trost_white_black_rounded_12dp ));
            binding.btnDoneCorpSignup.setTextColor(ContextCompat.getColor(this,AppColors.black));
            binding.btnDoneSignup.setEnabled(true);
            binding.btnDoneCorpSignup.setEnabled(true);
        }
    }

    @Override
    public void clearSuggestedRecommendCode() {

    }


    /**
     * Opens the region picker. Picking an item whose first text is "1" closes the dialog, shows
     * "+1" in the field, and stores "1" in regionCode for later presenter calls.
     */
    public void showAlertDialog(View v) {

        RegionCodeDialogFragment dialog = new RegionCodeDialogFragment();
        RegionCodeListener<RegionCodeItem> listener =  (selectedItem, which) -> {
            dialog.dismiss();
            binding.regionCode.setText("+"+selectedItem.getText1());
            regionCode = selectedItem.getText1();
        };
        dialog.show(getSupportFragmentManager(),"regionCodeDialog");
        dialog.setListener(listener);

    }

    /**
     * Sends the number and regionCode to the presenter. It then swaps the send button for the code
     * container and the resend button, and tracks the attempt with the page name, phone number and
     * platform. The countdown starts from onSendMessage, not here.
     */
    public void onClickSend(View v) {
        presenter.checkOverlappingPhoneNumber(binding.signupUserinfoEditTextNumber.getText().toString(), regionCode,true);
        binding.sendCertificationBtn.setVisibility(View.GONE);
        binding.containerCertification.setVisibility(View.VISIBLE);
        binding.resendCertificationBtn.setVisibility(View.VISIBLE);
        // MIXPANEL : 가입 - 휴대폰인증시도
        JSONObject data = new JSONObject();
        try {
            data.put("페이지이름",getPageName());
            data.put("휴대폰번호",binding.signupUserinfoEditTextNumber.getText().toString());
            data.put("플랫폼","App");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.INSTANCE.getMixpanelAPI().track("휴대폰인증시도",data);
    }

    /**
     * Restarts the countdown at once and asks for a new code. It then clears the late and wrong
     * hints and re-enables and empties the code field that finishTimer may have disabled.
     */
    public void onClickreSend(View v){
        if(timer != null){
            timer.cancel();
        }
        countDownTimer();
        presenter.checkOverlappingPhoneNumber(binding.signupUserinfoEditTextNumber.getText().toString(), regionCode,true);
        binding.signupLateTextCertificationCode.setVisibility(View.GONE);
        binding.signupWrongTextCertificationCode.setVisibility(View.GONE);
        binding.signupUserinfoEditTextCertification.setEnabled(true);
        binding.signupUserinfoEditTextCertification.setText("");

    }

    /**
     * Clearing through setText("") fires the text watchers. For the nickname, this also resets the
     * duplicate check.
     */
    void clearNameClick(View v){
        binding.signupUserinfoEditTextName.setText("");
    }
    void clearNumberClick(View v){
        binding.signupUserinfoEditTextNumber.setText("");
    }
    void clearRecommendClick(View v){
        binding.signupUserinfoEditTextRecommend.setText("");
    }

    void setupFocusListeners(){
        binding.signupUserinfoEditTextName.setOnFocusChangeListener(nameFocusListener);
        binding.signupUserinfoEditTextRecommend.setOnFocusChangeListener(recommendFocusListener);
        binding.signupUserinfoEditTextNumber.setOnFocusChangeListener(numberFocusListener);
        // Scroll changes are routed to onScrollChanged, which hides the keyboard.
        binding.layoutScroll.setOnScrollChangeListener((view, i, i1, i2, i3) -> onScrollChanged(view, i, i1, i2, i3));

    }

    @Override
    public void failToSubmit(int code) {

    }
    /**
     * Shows the wrong-code hint and hides the success text. certificationDone is not changed here.
     */
    @Override
    public void certificationWrong() {

        binding.signupWrongTextCertificationCode.setVisibility(View.VISIBLE);
        binding.signupOkTextCertificationCode.setVisibility(View.GONE);
    }
    /**
     * Re-enables both submit buttons without checking the flags or checkAll.
     */
    @Override
    public void enableSubmitBtn() {
        binding.btnDoneSignup.setEnabled(true);
        binding.btnDoneCorpSignup.setEnabled(true);
    }

    /**
     * Replaces the timer field with a fresh CountDownTimer and starts it. Callers cancel the
     * previous timer first, so only one countdown updates the label.
     */
    public void countDownTimer(){

        timer = new CountDownTimer(timeoutMillis, tickIntervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {


                // Whole seconds left plus one. For example, 125400 ms gives 125+1=126, so m=2 and
                // s=6, which shows "02:06".
                long mod = (millisUntilFinished / 1000 + 1);
                long m = mod/60;
                long s = mod - (m*60);

                // Seconds of 10 or more are printed as they are, and smaller values get a leading
                // zero. Minutes always get a leading "0", which fits because the count never
                // exceeds 3 minutes.
                if(s >= 10){
                    binding.certificationTimer.setText("0" + m + ":" + s);

                }
                else{
                    binding.certificationTimer.setText("0" + m + ":0" + s);

                }

            }

            @Override
            public void onFinish() {
                finishTimer();
            }
        };

        timer.start();

    }

    /**
     * When time runs out, the late hint is shown and the code field is disabled. The field stays
     * disabled until onClickreSend enables it again.
     */
    public void finishTimer(){

        binding.signupLateTextCertificationCode.setVisibility(View.VISIBLE);
        binding.sendCertificationBtn.setVisibility(View.GONE);
        binding.signupUserinfoEditTextCertification.setEnabled(false);
    }

}
