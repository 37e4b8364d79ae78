/*
 * Review screen where a client rates a partner with free text, a seek-bar star row, reason
 * checkboxes, a yes/no recommendation and keywords chosen on a separate page. User input goes to
 * the presenter through selectRating, selectRecommend, selectRecommendReasons, validateReview,
 * selectKeywords and submitReview. The presenter answers through the ReviewView callbacks, which
 * toggle the continue button, show error styling, restore a saved draft or leave the screen.
 * onCreate must bind the layout before any setup method reads binding. The keyword page is opened
 * with request code 1002, and onActivityResult parses its reply under that same code.
 */
package com.peldator.trost2.domain.review;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.core.ProviderModule;
import app.databinding2.ReviewActivityBinding;
import app.di.AppDependencies;
import app.feedback.ReviewPoint;
import app.headbar.HeadBarScroller;
import app.headbar.KeyboardObserver;
import app.helper.AppUtils;

import com.peldator.trost2.AppColors;
import com.peldator.trost2.DrawableResources;
import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.StringResourceIds;
import com.peldator.trost2.ViewIds;
import com.peldator.trost2.common.widget.WordBreakableTextView;
import com.peldator.trost2.domain.choicepartner.ClientWebKeywordFilterActivity;
import com.peldator.trost2.domain.client.main.ClientMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReviewActivity extends BaseReviewActivity
        implements ReviewView {


    /**
     * Set to false on every resume; nothing in this class reads it.
     */
    Boolean resumed;
    /**
     * Assigned only in setPresenter, by cast; every user action, validation request and onStop is
     * forwarded to it.
     */
    ReviewPresenter presenter;
    private ReviewActivityBinding binding;

    // region 본 로직
    private void initReserved() {

    }

    /**
     * Ticks the checkbox for each keyword. convertKeywordToReason turns a keyword into a view id,
     * and an id with no matching view gives null, which checkReasonBox ignores.
     */
    private void checkReasonBoxes(@NonNull List<String> keywords) {
        for (String keyword : keywords) {
            checkReasonBox((CheckBox) findViewById(ReviewPoint.convertKeywordToReason(keyword)));
        }
    }

    private void checkReasonBox(@Nullable CheckBox checkBox) {
        if (checkBox == null) return;

        checkBox.setChecked(true);

        // Calling setChecked in code does not fire the click listener, so onClickReason is called
        // here to report the keyword to the presenter as a tap would.
        onClickReason(checkBox);
    }

    private void scrollToTop() {
        binding.scrollMain.smoothScrollTo(0, 0);
    }

    private void enableContinue() {
        binding.reviewBtnContinue.setAble(true);
    }

    /**
     * Restores the neutral border and gray counter colours, and shows the presenter-supplied
     * length.
     */
    private void showReviewLength(int length) {
        binding.editFirstQuest.setBackgroundResource(DrawableResources.border_listdivider_white_round_5dp);
        binding.statusFirstQuest.setText(String.valueOf(length));
        binding.statusFirstQuest.setTextColor(ContextCompat.getColor(this, AppColors.trost_lightdarkgray));
        binding.statusFirstQuestInfo.setTextColor(ContextCompat.getColor(this, AppColors.trost_lightdarkgray));
    }

    private void disableContinue() {
        binding.reviewBtnContinue.setAble(false);
    }

    /**
     * Restyles the review field for the new focus state, then scrolls the field into view.
     */
    private void onFirstQuestFocusChanged(View v, boolean hasFocus) {
        bindFirstQuestFocus(v);
        scrollToView(v);
    }

    private void onContinueClicked(View v) {
        // The keyboard is closed first, so the continue container that KeyboardObserver hid
        // becomes visible again.
        hideKeyboard();
        presenter.submitReview();
    }

    private void onDisabledContinueClicked(View v) {
        // A tap on the disabled button asks the presenter to check the form again rather than
        // submitting.
        presenter.validateSubmitStatus();
    }

    /**
     * Each radio listener reacts only to becoming checked, so switching from yes to no gives
     * exactly one selectRecommend call, not one for the uncheck and one for the check.
     */
    void setupRecommendRadios() {
        binding.radioRecommendYes
                .setOnCheckedChangeListener((buttonView, isChecked) -> {
                    onRecommendYesChecked(buttonView, isChecked);
                });

        binding.radioRecommendNo
                .setOnCheckedChangeListener(
                        (buttonView, isChecked) -> {
                            onRecommendNoChecked(buttonView, isChecked);
                        });

        // Each reason box tapped reports its keyword.
        for (int id : new int[]{ViewIds.btn_review_point_1, ViewIds.btn_review_point_2, ViewIds.btn_review_point_3,
                ViewIds.btn_review_point_4, ViewIds.btn_review_point_5}) {
            findViewById(id).setOnClickListener(v -> onClickReason((CheckBox) v));
        }
    }

    private void onRecommendNoChecked(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) return;

        presenter.selectRecommend(false);
    }

    private void onRecommendYesChecked(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) return;

        presenter.selectRecommend(true);
    }

    /**
     * Builds one hashtag line, e.g. ["calm", "kind"] becomes "#calm #kind " with a trailing space.
     */
    private void showSelectedKeywords(@NonNull List<String> keywords) {
        WordBreakableTextView partnerTags =
                findViewById(ViewIds.review_keywords);

        StringBuilder builder = new StringBuilder();
        for (String keyword : keywords) {
            builder.append("#");
            builder.append(keyword);
            builder.append(" ");
        }

        partnerTags.setText(builder.toString());
    }

    private void showPartnerTitle(String partner) {
        // Puts the partner name into both the title template and the recommend-question template.
        binding.txtReviewTitle.setText(
                String.format(getString(StringResourceIds.txt_review_partner_title), partner));

        binding.txtReviewRecommend.setText(String.format(getString(StringResourceIds.txt_review_recommend_partner), partner));
    }

    private void restoreSavedReview(@NotNull String reviewText,
                                    float rating,
                                    @NonNull List<String> keywords,
                                    boolean recommendPartner
    ) {
        binding.editFirstQuest.setText(reviewText);
        // The seek bar works in steps of twice the rating, e.g. a saved 3.5 becomes progress 7.
        // Setting the progress also fires onProgressChanged, which redraws the stars and reports
        // the rating back to the presenter.
        binding.seekerBarReputationCounselling.setProgress((int) (2 * rating));
        binding.statusFirstQuest.setText(String.format("%d", reviewText.length()));

        // Each restored keyword is also reported to the presenter through onClickReason.
        checkReasonBoxes(keywords);

        // RadioGroup.check fires the radio button listeners, so the restored choice reaches the
        // presenter through selectRecommend.
        if (recommendPartner) {
            binding.radiogroupRecommend.check(binding.radioRecommendYes.getId());
        } else {
            binding.radiogroupRecommend.check(binding.radioRecommendNo.getId());
        }
    }

    // endregion

    // region 뷰 처리
    private void scrollToView(View v) {
        Rect scrollBounds = new Rect();
        Point pts = new Point();
        binding.scrollMain.getGlobalVisibleRect(scrollBounds, pts);
        int[] order = new int[2];
        v.getLocationInWindow(order);

        // Target offset inside the scroll view: the view's window y minus the scroll view's
        // visible top, less 55 dp of margin. For example, with the view at 900 px and the scroll
        // top at 200 px, it scrolls to 700 px minus dpTopx(55).
        int desY = order[1] - pts.y - AppUtils.dpTopx(55);
        binding.scrollMain.smoothScrollTo(0, desY);
    }

    // 첫번째 질문 에디트 텍스트의 포커스 처리
    private void bindFirstQuestFocus(View v) {
        // Resets both counter labels to gray first; the active styling below applies only when the
        // review field itself holds focus.
        binding.statusFirstQuest.setTextColor(Color.parseColor("#9e9e9e"));
        binding.statusFirstQuestInfo.setTextColor(Color.parseColor("#9e9e9e"));

        if (v.hasFocus() && v.getId() == binding.editFirstQuest.getId()) {
            binding.errorFirstQuest.setVisibility(View.GONE);
            binding.editFirstQuest.setBackgroundResource(DrawableResources.border_listdivider_white_round_5dp);
            binding.statusFirstQuest.setTextColor(ContextCompat.getColor(this, AppColors.trost_lightdarkgray));
            binding.statusFirstQuestInfo.setTextColor(ContextCompat.getColor(this, AppColors.trost_lightdarkgray));

            // The watcher is attached on focus gain. From then on, each edit is validated and the
            // counter is refreshed.
            binding.editFirstQuest.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    binding.errorFirstQuest.setVisibility(View.GONE);

                    // Goes back to gray when the text is empty or the field has lost focus, so the
                    // counter only looks active while the user is typing.
                    if (editable.toString().length() <= 0 || !binding.editFirstQuest.hasFocus()) {
                        binding.statusFirstQuest.setTextColor(Color.parseColor("#9e9e9e"));
                        binding.statusFirstQuestInfo.setTextColor(Color.parseColor("#9e9e9e"));
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Every keystroke is sent to the presenter for validation. The red error
                    // border is cleared, and the count is shown in black.
                    presenter.validateReview(charSequence.toString());
                    binding.editFirstQuest.setBackgroundResource(DrawableResources.border_listdivider_white_round_5dp);
                    binding.statusFirstQuest.setText(String.valueOf(charSequence.length()));
                    binding.statusFirstQuest.setTextColor(ContextCompat.getColor(ReviewActivity.this, AppColors.trost_black));
                    binding.statusFirstQuestInfo.setTextColor(ContextCompat.getColor(ReviewActivity.this, AppColors.trost_lightdarkgray));
                }
            });
        }
    }

    private void setupKeyboardListener() {
        // Hides the floating continue container while the keyboard is open so it does not cover
        // the field, and shows it again when the keyboard closes.
        new KeyboardObserver(this, new KeyboardObserver.KeyboardCallback() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                binding.containerContinue.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden() {
                binding.containerContinue.setVisibility(View.VISIBLE);
            }
        });

        binding.editFirstQuest.setOnFocusChangeListener(this::onFirstQuestFocusChanged);
        // A click on a field that already has focus gives no focus change, so the click also
        // scrolls the field into view.
        binding.editFirstQuest.setOnClickListener(this::scrollToView);
    }

    private void setupContinueButton() {
        binding.reviewBtnContinue.setOnAbleClickListener(this::onContinueClicked);
        binding.reviewBtnContinue.setOnDisableClickListener(this::onDisabledContinueClicked);
        // Starts disabled; the presenter enables it through onAvailSubmit.
        binding.reviewBtnContinue.setAble(false);
    }

    private void initStarRating() {
        // Draws five stars. The first four are 40 by 32 dp with 8 dp of right padding as spacing,
        // and the last is 32 by 32 dp. All five start with img_review_star_.
        for (int i = 0; i < 5; i++) {
            RelativeLayout starView = (RelativeLayout) getLayoutInflater().inflate(LayoutResourceIds.fragment_image_intro, null);
            if (i < 4) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtils.dpTopx(40), AppUtils.dpTopx(32));
                starView.setPadding(0, 0, AppUtils.dpTopx(8), 0);
                starView.setLayoutParams(params);
            } else {
                starView.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.dpTopx(32), AppUtils.dpTopx(32)));
            }
            ImageView starImage = starView.findViewById(ViewIds.intro_adapter_img);
            starImage.setImageResource(DrawableResources.img_review_star_);
            binding.layoutReviewStars.addView(starView);
        }

        binding.seekerBarReputationCounselling.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The raw progress is reported before the row is redrawn.
                presenter.selectRating(progress);

                // The row is rebuilt from scratch on each change, not updated in place.
                binding.layoutReviewStars.removeAllViews();
                for (int i = 0; i < 5; i++) {
                    RelativeLayout starView = (RelativeLayout) getLayoutInflater().inflate(LayoutResourceIds.fragment_image_intro, null);
                    if (i < 4) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtils.dpTopx(40), AppUtils.dpTopx(32));
                        starView.setPadding(0, 0, AppUtils.dpTopx(8), 0);
                        starView.setLayoutParams(params);
                    } else {
                        starView.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.dpTopx(32), AppUtils.dpTopx(32)));
                    }
                    ImageView starImage = starView.findViewById(ViewIds.intro_adapter_img);

                    // Stars at index below progress get img_review_star_ and the rest get
                    // img_review_star, e.g. progress 3 gives three of the first kind and two of
                    // the second.
                    if (i < progress) {
                        starImage.setImageResource(DrawableResources.img_review_star_);
                    } else {
                        starImage.setImageResource(DrawableResources.img_review_star);
                    }
                    binding.layoutReviewStars.addView(starView);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // mutate() gives this thumb its own drawable state, so the alpha change does not
                // reach other users of the same drawable.
                binding.seekerBarReputationCounselling.getThumb().mutate().setAlpha(255);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.seekerBarReputationCounselling.getThumb().mutate().setAlpha(255);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code from showSelectKeywordsPage, and acts only on RESULT_OK with a
        // keywords extra.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data.hasExtra("keywords")) {

            String key = data.getStringExtra("keywords");
            // The reply is '/'-separated, and '.' inside an item stands for '/', e.g. "a/b.c"
            // becomes ["a", "b/c"].
            String[] keywords = key.split("/");
            ArrayList<String> reasons = new ArrayList<>();

            // 키워드 안의 '.'는 '/'로 되돌림
            for (String str : keywords) {
                reasons.add(str.replace(".", "/"));
            }

            presenter.selectKeywords(reasons);
        }
    }

    // endregion

    // region Override 이벤트
    @Override
    public void onAvailSubmit() {
        // runOnUiThread runs the action at once on the main thread and posts it otherwise, so the
        // presenter may call this from any thread.
        runOnUiThread(() -> {
            enableContinue();
        });
    }

    /**
     * The empty body skips the superclass handling, so the back button does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }
    // endregion

    // region Presenter에서 호출된 이벤트

    @Override
    public void onChangeReview(int value) {
        runOnUiThread(() -> {
            showReviewLength(value);
        });
    }

    public void onClickReason(CheckBox view) {
        // Clears any earlier "must choose" or "over limit" message before the presenter judges the
        // new choice.
        findViewById(ViewIds.tv_error_must_choice).setVisibility(View.GONE);
        // Reports only the tapped box's keyword, as a one-element array.
        String[] reasons = new String[]{
                ReviewPoint.convertReasonToKeyword(view.getId())
        };
        presenter.selectRecommendReasons(reasons);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before every setup call below, since they all read binding.
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.activity_review);

        // The view is passed in as this. No reference to the new object is kept here, and the
        // presenter field is filled by setPresenter.
        new ReviewPresenterImpl(
                ProviderModule.provideUseCaseHandler(),
                AppDependencies.INSTANCE.getSetting(),
                ProviderModule.provideGetCounselingReview(),
                ProviderModule.provideSaveCounselingReview(),
                ProviderModule.provideSubmitCounselingReview(),
                this
        );

        headHelper.initHeadBar(this, ViewIds.bar_main, HeadBarScroller.ScrollTarget.ScrollView);
        setupRecommendRadios();
        setupKeyboardListener();
        initStarRating();
        setupContinueButton();
        initReserved();

        // Without this extra there is nothing to review, so the screen shows an error and closes,
        // and initReviewData never runs.
        String paymentTypeItem = getIntent().getStringExtra("paymentTypeItem");
        if (paymentTypeItem == null) {
            AppUtils.AlertError(this);
            finish();
            return;
        }

        presenter.initReviewData(paymentTypeItem);
    }

    @Override
    public void onEmptyRecommendPoints() {
        // Disables submission and shows the "choose at least one" message under the reasons.
        binding.reviewBtnContinue.setAble(false);

        TextView errorMessage = findViewById(ViewIds.tv_error_must_choice);
        errorMessage.setText("* 1개 이상 선택해주세요.");
        errorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEmptyReview() {
        // Marks the review field red, shows its error line and a toast, then scrolls to the top
        // where the field is.
        binding.reviewBtnContinue.setAble(false);
        binding.statusFirstQuest.setTextColor(Color.parseColor("#d0011b"));
        binding.statusFirstQuestInfo.setTextColor(Color.parseColor("#d0011b"));
        binding.editFirstQuest.setBackgroundResource(DrawableResources.border_red_white_round_5dp);

        binding.errorFirstQuest.setVisibility(View.VISIBLE);

        toast(StringResourceIds.err_review_min_length);

        scrollToTop();
    }

    @Override
    public void onErrorWithEmptyRating() {
        binding.reviewBtnContinue.setAble(false);

        // Redraws all five stars in img_review_star_red to flag the missing rating; the next
        // seek-bar change restores the normal images.
        binding.layoutReviewStars.removeAllViews();
        for (int i = 0; i < 5; i++) {
            RelativeLayout starView = (RelativeLayout) getLayoutInflater().inflate(LayoutResourceIds.fragment_image_intro, null);
            if (i < 4) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtils.dpTopx(40), AppUtils.dpTopx(32));
                starView.setPadding(0, 0, AppUtils.dpTopx(8), 0);
                starView.setLayoutParams(params);
            } else {
                starView.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.dpTopx(32), AppUtils.dpTopx(32)));
            }
            ImageView starImage = (ImageView) starView.findViewById(ViewIds.intro_adapter_img);
            starImage.setImageResource(DrawableResources.img_review_star_red);
            binding.layoutReviewStars.addView(starView);
        }
    }

    @Override
    public void onErrorWithLongReview() {
        // Unlike the short-text case, only the counter labels turn red; the border and error line
        // stay as they are.
        binding.reviewBtnContinue.setAble(false);
        binding.statusFirstQuest.setTextColor(Color.parseColor("#d0011b"));
        binding.statusFirstQuestInfo.setTextColor(Color.parseColor("#d0011b"));
    }

    @Override
    public void onErrorWithShortReview() {

        binding.reviewBtnContinue.setAble(false);
        binding.statusFirstQuest.setTextColor(Color.parseColor("#d0011b"));
        binding.statusFirstQuestInfo.setTextColor(Color.parseColor("#d0011b"));
        binding.editFirstQuest.setBackgroundResource(DrawableResources.border_red_white_round_5dp);

        binding.errorFirstQuest.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailToCommunication() {
        // Only a toast; the button state is left unchanged.
        toast(StringResourceIds.info_network_check_internet_and_retry);
    }

    @Override
    public void onFailToSubmit() {

    }

    @Override
    public void onNoAvailSubmit() {
        runOnUiThread(() -> {
            disableContinue();
        });
    }

    @Override
    public void onOverRecommendPoints(@NotNull String recommendPoint) {
        // The presenter names the keyword that went past the limit. Its box is unticked and
        // redrawn, and the over-limit message is shown.
        binding.reviewBtnContinue.setAble(false);

        // 선택 한도를 넘은 항목은 다시 해제
        CheckBox checkBox = (CheckBox) findViewById(ReviewPoint.convertKeywordToReason(recommendPoint));
        checkBox.setChecked(false);
        checkBox.invalidate();

        TextView errorMessage = findViewById(ViewIds.tv_error_must_choice);
        errorMessage.setText("* 선택 가능한 개수를 초과하였습니다.");
        errorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        resumed = false;
        super.onResume();
    }

    @Override
    public void onStarsWithDisappointed() {
        binding.editFirstQuest.setHint(StringResourceIds.hint_review_first_quest_disappointed);
    }

    @Override
    public void onStarsWithSatisfied() {
        binding.editFirstQuest.setHint(StringResourceIds.hint_review_first_quest_satisfied);
    }

    @Override
    protected void onStop() {
        // The presenter is told before the superclass stop handling.
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onSubmitReview(int counselingNo) {
        toast("소중한 의견 감사합니다.");

        // The result of this lookup is not used; the counselingNo parameter is not used either.
        getIntent().getStringExtra("counselingNo");

        // Returns to the client main screen with "from" set to "message". CLEAR_TOP removes
        // activities above an existing instance, and finish closes this screen.
        Intent in = new Intent(getContext(), ClientMainActivity.class);
        in.putExtra("from", "message");
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);

        finish();

    }

    @Override
    @MainThread
    public void showKeywords(@NotNull List<String> keywords) {
        runOnUiThread(() -> {
            showSelectedKeywords(keywords);
        });
    }

    @Override
    public void showPartnerInfo(@NotNull String partnerName) {
        runOnUiThread(() -> showPartnerTitle(partnerName));
    }

    @Override
    public void showSavedReview(@NotNull String reviewText,
                                float rating,
                                boolean isRecommend,
                                @NotNull List<String> keywords,
                                @NotNull List<String> keywordPoints
    ) {
        runOnUiThread(() -> {
            restoreSavedReview(
                    reviewText,
                    rating,
                    keywords,
                    isRecommend
            );
        });
    }

    @Override
    public void showSelectKeywordsPage(@NonNull String selectedKeywords) {
        // Opens the keyword picker in review mode. Earlier selections are passed only when
        // non-empty, so the picker starts blank otherwise.
        Intent intent = new Intent(getContext(), ClientWebKeywordFilterActivity.class);
        intent.putExtra("service", "review");
        intent.putExtra("from", "review");
        if (!selectedKeywords.isEmpty()) {
            intent.putExtra("keywords", selectedKeywords);
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing picker instance instead of stacking a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Request code 1002 routes the reply to onActivityResult.
        StartActivityForResultVertical(intent, 1002);
    }
    // endregion

    // region Presenter Interface Method
    @Override
    public void setPresenter(@NonNull app.base.BasePresenter presenter) {
        // Any presenter that is not a ReviewPresenter fails here with a ClassCastException.
        this.presenter = (ReviewPresenter) presenter;
    }
    // endregion
}
