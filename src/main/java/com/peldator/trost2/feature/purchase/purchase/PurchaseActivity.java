/*
 * Runs a purchase screen for a counseling or course item. It reads the partner, the item and any
 * saved cards from intent extras, shows the item's contents and a price breakdown from
 * PriceCalculator, and lets the user pick a coupon, a point ("energy") amount and a payment
 * method. Selection, validation and purchase go through a PurchasePresenter that is built in
 * onCreate and calls back the PurchaseView methods here. Each onMoveTo callback builds on
 * createPaymentIntent and hands the Intent to fragmentNavigator. Listeners and callbacks share
 * coupon, pointAmount, userPoints and the purchase button's tag, which holds the current final
 * price.
 */
package com.peldator.trost2.feature.purchase.purchase;

import coupon.api.CouponRepository;

import app.base.BasePresenter;
import app.helper.AppUtils;
import app.helper.ViewVisibility;

import app.counseling3.PartnerInfoData;

import app.session.UserDataStore;

import scheduler.UseCaseHandler;

import app.screen.SkipNavigationRoute;
import screen.PaymentsWebRoute;

import app.res2.ColorResources;
import app.res2.DrawableRes2;
import app.res2.StringRes2;
import app.res2.StyleRes;

import app.headbar.HeadBarScroller;

import app.navigation2.TransitionAnimation;

import app.pricing.PriceCalculator;

import app.counseling4.CounselingItem;

import app.coupon.Coupon;

import app.purchase.PurchaseActivityBinding;

import app.purchase.generated.DrawableIds;
import app.purchase.generated.LayoutIds;
import app.purchase.generated.PaymentMethod;
import app.purchase.generated.ViewIds;

import app.di.AppDependencies;

import app.extension.DimensionUtils;

import app.api.ApiClient;

import bririzo.PurchaseCouponUseCase;

import creditcard.CreditCardRepository;

import card.CreditCardExtensionsKt;

import appcontext.AppContextHolder;

import analytics.CourseAnalytics;

import com.peldator.trost2.R;

import com.bumptech.glide.Glide;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldator.trost2.data.purchase.model.CreditCard;
import com.peldator.trost2.data.purchase.model.GetPointsResponseModel;
import com.peldator.trost2.data.retrofit.Request;
import com.peldator.trost2.feature.purchase.web.PaymentsWebActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PurchaseActivity extends PurchaseActivityBase implements PurchaseView {

    private PurchasePresenter presenter;
    private PurchaseActivityBinding binding;
    /**
     * Intent extra key for the course id; onPurchaseClick reads it and passes it to
     * CourseAnalytics.
     */
    public static final String EXTRA_COURSE_ID = "courseId";

    UseCaseHandler cardRepository;

    SkipNavigationRoute activityNavigator;

    PaymentsWebRoute fragmentNavigator;


    JSONObject extraProps = new JSONObject();

    /**
     * Shared user store; it is passed to both purchaseInteractor and the presenter, and its user
     * id and status go into free-purchase requests.
     */
    private UserDataStore settings3 = AppDependencies.INSTANCE.getSetting();
    private CreditCardRepository contextHolder = new CreditCardRepository(AppContextHolder.INSTANCE);
    private app.coupon2.CouponRepository purchaseRepository = app.coupon2.CouponRepository.Companion.getInstance(CouponRepository.Companion.getInstance());
    /**
     * Built from the coupon repository and the settings above; onCreate hands it to the presenter,
     * so these field initializers must run before onCreate.
     */
    private PurchaseCouponUseCase purchaseInteractor = new PurchaseCouponUseCase(purchaseRepository, settings3);

    /**
     * The cast throws ClassCastException for any other BasePresenter. Listeners bound in
     * bindListeners call presenter lazily, so this must be set before the user can interact.
     */
    @Override
    public void setPresenter(@NotNull BasePresenter presenter) {
        this.presenter = (PurchasePresenter) presenter;
    }

    /**
     * Never null after loadPartnerData, because a missing extra is replaced with an empty
     * PartnerInfoData.
     */
    private PartnerInfoData partnerData = null;
    private CounselingItem purchaseInfo = null;
    /**
     * Null means no coupon is applied; PriceCalculator and createPaymentIntent both accept the
     * null case.
     */
    private Coupon coupon = null;

    private int couponCount = 0;
    /**
     * Points the user owns, filled in by PointsResponseCallback; stays 0 until that response
     * arrives or when no purchase item was passed.
     */
    private int userPoints = 0;
    /**
     * Points the user chose to apply. It is capped by userPoints and by the price before points,
     * and it is reset to 0 whenever a coupon is picked.
     */
    private int pointAmount = 0;


    @Override
    protected String getScreenName() {


        // Only the presence of the "isCourse" extra matters, not its value: with it the
        // course-purchase name is reported, otherwise the counseling-ticket name.
        return getIntent().hasExtra("isCourse") ? "코스상품구매" : "상담권구매";
    }

    /**
     * Raises the coupon header, list and divider in z-order within their parent so the expanded
     * list draws over sibling views.
     */
    private void bringCouponViewsToFront() {
        binding.containerCoupon.bringToFront();
        binding.containerCouponHeader.bringToFront();
        binding.lineCoupon.bringToFront();
    }

    private void loadPartnerData() {
        AppDependencies.INSTANCE.getSetting();
        // The cast assumes the serializable extra is a PartnerInfoData; getSerializableExtra
        // returns null when the extra is absent.
        partnerData = (PartnerInfoData) getIntent().getSerializableExtra("PARTNERDATA");

        if (partnerData == null) {
            partnerData = new PartnerInfoData();
        }
    }

    /**
     * Wires every input control. The radio listeners only toggle their panels, while the text,
     * focus and key listeners update the presenter's method or the point amount and the price
     * labels.
     */
    private void bindListeners() {
        binding.containerPurchaseMethod.radioCard.setOnCheckedChangeListener((button, checked) -> setCardsVisible(button, checked));
        binding.containerPurchaseMethod.radioPaypal.setOnCheckedChangeListener((button, checked) -> setPaypalVisible(button, checked));
        binding.containerPurchaseMethod.radioDeposit.setOnCheckedChangeListener((button, checked) -> setVbankVisible(button, checked));
        binding.containerPurchaseMethod.purchaseRadioNone.setOnCheckedChangeListener((button, checked) -> onNoneChecked(button, checked));
        binding.containerPurchaseMethod.purchaseRadioCorp.setOnCheckedChangeListener((button, checked) -> onCorpChecked(button, checked));
        binding.containerPurchaseMethod.purchaseRadioPersonal.setOnCheckedChangeListener((button, checked) -> onPersonalChecked(button, checked));
        binding.containerPurchaseMethod.purchaseTxtCashReceipt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // selectDetailPurchaseMethod takes a function that receives the current method and
                // returns its replacement; only a BankMethod gets the typed cash-receipt number,
                // and any other method is returned unchanged.
                presenter.selectDetailPurchaseMethod(it -> {
                    if (it instanceof PaymentMethod.BankMethod)
                        ((PaymentMethod.BankMethod) it).setNumber(s.toString());

                    return it;
                });
                // Runs on every keystroke with false; the disabled-button click passes true
                // instead.
                presenter.validate(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.purchaseBtnPurchase.setOnAbleClickListener(this::onPurchaseClick);
        binding.purchaseBtnPurchase.setOnDisableClickListener(this::onDisabledPurchaseClick);

        // 결제 할인 적용 에너지 이벤트
        binding.editEnergy.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Set when the owned-points dialog has already clamped the amount, so the second "more
            // than the total" dialog is not shown as well.
            Boolean pointLimitReached = false;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus the field shows the bare number, or nothing for 0, in place of
                // the "N개 사용" label so the user edits plain digits.
                if (hasFocus) {
                    if (pointAmount != 0) {
                        binding.editEnergy.setText(String.valueOf(pointAmount));
                    } else {
                        binding.editEnergy.setText("");
                    }

                } else {
                    pointLimitReached = false;
                    // Input longer than the digit count of userPoints is never parsed and is
                    // treated as userPoints + 1 so it falls into the over-limit branch. Example:
                    // userPoints 1500 and text "99999" give 1501, then the dialog and a clamp to
                    // 1500.
                    if (String.valueOf(userPoints).length() < binding.editEnergy.getText().length()) {
                        pointAmount = userPoints + 1;
                    } else if (!binding.editEnergy.getText().toString().equals("")) {
                        pointAmount = Integer.parseInt(binding.editEnergy.getText().toString());
                    } else {
                        pointAmount = 0;
                    }

                    if (pointAmount > userPoints) {
                        new AlertDialog.Builder(PurchaseActivity.this, StyleRes.AppBaseThemeDialog)
                                .setMessage("보유 에너지보다 많아요. 최대 사용 가능 개수가 자동으로 입력됩니다.")
                                .setPositiveButton("확인", (dialog, which) -> dialog.dismiss())
                                .setCancelable(false)
                                .show();
                        // Clamps to owned points, then also to the price before points. Example:
                        // 1500 owned with a price of 1200 gives 1200, and the equality branch
                        // below then shows the 0-won button text.
                        pointAmount = userPoints;
                        PriceCalculator calculator = new PriceCalculator(purchaseInfo, coupon, pointAmount);
                        if (calculator.getNoPointPrice() < pointAmount) {
                            pointAmount = calculator.getNoPointPrice();
                        }
                        pointLimitReached = true;
                    }

                    NumberFormat formatter = new DecimalFormat("###,###");
                    PriceCalculator calculator = new PriceCalculator(purchaseInfo, coupon, pointAmount);

                    // Points above the price before points are cut to that price. Example: price
                    // 8000 and pointAmount 9000 give 8000, and the calculator is rebuilt so the
                    // labels and the tag use the clamped value.
                    if (!pointLimitReached && calculator.getNoPointPrice() < pointAmount) {
                        new AlertDialog.Builder(PurchaseActivity.this, StyleRes.AppBaseThemeDialog)
                                .setMessage("총 결제 금액보다 많아요. 최대 사용 가능 개수가 자동으로 입력됩니다.")
                                .setPositiveButton("확인", (dialog, which) -> dialog.dismiss())
                                .setCancelable(false)
                                .show();

                        binding.editEnergy.setTextColor(ContextCompat.getColor(PurchaseActivity.this, ColorResources.grayscale6_text));
                        pointAmount = calculator.getNoPointPrice();
                        calculator = new PriceCalculator(purchaseInfo, coupon, pointAmount);
                        binding.editEnergy.setText(String.format("%s개 사용", formatter.format(pointAmount)));
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(binding.editEnergy.getWindowToken(), 0);
                        binding.purchaseBtnPurchase.setText("결제하기");
                        // The tag carries the final price; the create...Intent methods compare it
                        // with 0 to choose the "Free" paymethod.
                        binding.purchaseBtnPurchase.setTag(calculator.getFinalPrice());

                    } else if (calculator.getNoPointPrice() == pointAmount) {
                        binding.editEnergy.setText(String.format("%s개 사용", formatter.format(pointAmount)));
                        binding.purchaseBtnPurchase.setText("0원 결제하기");
                        binding.editEnergy.setTextColor(ContextCompat.getColor(PurchaseActivity.this, ColorResources.grayscale6_text));
                        binding.purchaseBtnPurchase.setTag(calculator.getFinalPrice());


                    } else {
                        binding.editEnergy.setText(String.format("%s개 사용", formatter.format(pointAmount)));
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(binding.editEnergy.getWindowToken(), 0);
                        binding.purchaseBtnPurchase.setText("결제하기");
                        binding.purchaseBtnPurchase.setTag(calculator.getFinalPrice());

                    }

                    // Every focus-loss path ends by refreshing all five price labels from the last
                    // calculator built above.
                    binding.purchaseTxtPriceFinal.setText(DimensionUtils.toTextPrice(calculator.getFinalPrice()));
                    binding.purchaseTxtPriceBasic.setText(DimensionUtils.toTextPriceAbs(calculator.getBasicDiscountPrice()));
                    binding.purchaseTxtBasicSalePrice.setText(DimensionUtils.toTextPriceAbs(calculator.getTotalDiscountPrice()));
                    binding.purchaseTxtPriceCoupon.setText(DimensionUtils.toTextPriceAbs(calculator.getCouponDiscountPrice()));
                    binding.purchaseTxtPricePoint.setText(DimensionUtils.toTextPriceAbs(calculator.getPointPrice()));

                }
            }

        });

        binding.editEnergy.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter clears focus, which runs the focus-loss branch above to apply the typed
                // amount. Returning false lets the key event continue to normal handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    binding.editEnergy.clearFocus();
                }
                return false;
            }
        });

        binding.btnEnergyAll.setOnClickListener(v -> onAllEnergyClick(v));
        // A null transformation method shows the typed text as-is.
        binding.editEnergy.setTransformationMethod(null);
    }

    /**
     * Sets the cash-receipt purpose only when the current method is a BankMethod, then revalidates
     * without forcing a message.
     */
    private void applyPurpose(PaymentMethod.BankMethod.Purpose purpose) {
        presenter.selectDetailPurchaseMethod(it -> {
            if (it instanceof PaymentMethod.BankMethod) ((PaymentMethod.BankMethod) it).setPurpose(purpose);
            return it;
        });
        presenter.validate(false);
    }

    private void bindPurchaseData() {
        // Without this extra a default item is used and the method returns at once, so the content
        // rows, price labels and the points request are all skipped.
        purchaseInfo = (CounselingItem) getIntent().getSerializableExtra("PURCHASEDATA");

        if (purchaseInfo == null) {
            purchaseInfo = CounselingItem.Companion.createDefault();
            return;
        }


        // The course prefix and label depend only on whether the "isCourse" extra is present.
        if (getIntent().hasExtra("isCourse")) {
            binding.purchaseTxtItem.setText("[집중코스] " + purchaseInfo.getTitle());
            binding.textCourse.setVisibility(View.VISIBLE);

        } else {
            binding.purchaseTxtItem.setText(purchaseInfo.getTitle());
            binding.textCourse.setVisibility(View.GONE);

        }

        // Each content entry is a JSON object string parsed with Gson; its "text" member becomes
        // the row label, and every row gets the same clock icon.
        for (String i : purchaseInfo.getContents()) {
            JsonParser parser = new JsonParser();
            JsonObject content = (JsonObject) parser.parse(i);

            ConstraintLayout contents_view = (ConstraintLayout) View.inflate(PurchaseActivity.this, LayoutIds.item_counseling_purchase_item_content, null);


            TextView txt = (TextView) contents_view.findViewById(ViewIds.txt);
            txt.setText(content.get("text").getAsString());

            ImageView img = (ImageView) contents_view.findViewById(ViewIds.img);
            Glide.with(this).load(Integer.valueOf(DrawableIds.ic_item_clock)).into(img);

            int idx = purchaseInfo.getContents().indexOf(i);
            if (purchaseInfo.getContents().size() != idx + 1) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, 0, AppUtils.dpTopx(0));
                contents_view.setLayoutParams(lp);
            }

            binding.containerPurchaseLayoutItems.addView(contents_view);
        }

        binding.txtPurchaseExpired.setText(purchaseInfo.getExpiredAt());

        // The three known online types hide the offline-step view; any other type, including an
        // empty or unknown one, hides the online-step view. The heading text is the same in every
        // case.
        if (purchaseInfo.getType().equals("texttime")) {
            binding.step.setText("이렇게 진행돼요");
            binding.offlineStep.setVisibility(View.GONE);
        } else if (purchaseInfo.getType().equals("voicetime")) {
            binding.step.setText("이렇게 진행돼요");
            binding.offlineStep.setVisibility(View.GONE);
        } else if (purchaseInfo.getType().equals("facetime")) {
            binding.step.setText("이렇게 진행돼요");
            binding.offlineStep.setVisibility(View.GONE);
        } else {
            binding.step.setText("이렇게 진행돼요");

            binding.onlineStep.setVisibility(View.GONE);
        }

        try {
            // At this point coupon is null and pointAmount is 0, so this shows the price with no
            // coupon or points. Any exception is only printed and leaves the labels as the layout
            // had them.
            PriceCalculator calculator = new PriceCalculator(purchaseInfo, coupon, pointAmount);
            binding.purchaseTxtPriceNormal.setText(DimensionUtils.toTextPrice(calculator.getBasicPrice()));
            binding.purchaseTxtPriceBasic.setText(DimensionUtils.toTextPriceAbs(calculator.getBasicDiscountPrice()));
            binding.purchaseTxtPriceCoupon.setText(DimensionUtils.toTextPriceAbs(calculator.getCouponDiscountPrice()));
            binding.purchaseTxtBasicSalePrice.setText(DimensionUtils.toTextPriceAbs(calculator.getTotalDiscountPrice()));
            binding.purchaseTxtPriceFinal.setText(DimensionUtils.toTextPrice(calculator.getFinalPrice()));
            binding.purchaseTxtPricePoint.setText(DimensionUtils.toTextPriceAbs(calculator.getPointPrice()));
            // Initial tag value, used until a points or coupon change replaces it.
            binding.purchaseBtnPurchase.setTag(calculator.getFinalPrice());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Points are requested only after the labels are set; the response updates userPoints and
        // the owned-energy text asynchronously.
        ApiClient.Companion.getInstance().withRemoteOldApi(repository -> requestPoints(repository));

    }

    private void loadPaymentInfo() {
        // Called on every onResume. counselingNo is 0 when the screen came from partner info or no
        // room number is stored; otherwise the stored room number is used and also parsed as an
        // int for the request.
        int roomNumber = 0;
        UserDataStore userDataStore = AppDependencies.INSTANCE.getSetting();
        JsonObject json = new JsonObject();
        json.addProperty("clientID", userDataStore.getUserId());
        json.addProperty("partnerID", partnerData.mId);

        if (getIntent().hasExtra("type") && getIntent().getStringExtra("type").equals("fromPartnerInfo")) {
            json.addProperty("counselingNo", 0);
        } else if (userDataStore.getRoomNum() == null || userDataStore.getRoomNum().isEmpty()) {
            json.addProperty("counselingNo", 0);
        } else {
            json.addProperty("counselingNo", userDataStore.getRoomNum());
            roomNumber = Integer.parseInt(userDataStore.getRoomNum());
        }

        // The option id is the fixed prefix plus the item's payment item, and the request below
        // uses the same string.
        String itemID = "select-item-" + purchaseInfo.getPaymentItem();
        json.addProperty("optionID", itemID);

        // Lambdas can only capture effectively final locals, so the reassigned roomNumber is
        // copied here first.
        int finalRoomNumber = roomNumber;
        ApiClient.Companion.getInstance().withRemoteOldApi(repository -> requestPaymentInfo(itemID, finalRoomNumber, repository));
    }

    /**
     * Returns Unit because it is passed as a lambda where a Kotlin function returning Unit is
     * expected; the call is wrapped in RetryCallback.
     */
    private Unit requestPaymentInfo(String itemID, int roomNumber, Request repository) {
        repository.getPaymentInfo(partnerData.mId, itemID, roomNumber).enqueue(new ApiClient.RetryCallback<>(new PaymentInfoCallback(PurchaseActivity.this)));
        return Unit.INSTANCE;
    }

    /**
     * Base Intent for every payment route. Callers add "paymethod" and any method-specific extras
     * afterward, and the payment screen receives the item, points, coupon, partner, price and a
     * JSON props string.
     */
    private Intent createPaymentIntent() {
        Intent intent = new Intent(this.getContext(), PaymentsWebActivity.class);
        String payment = purchaseInfo.getPaymentItem();
        String paymentTitle = purchaseInfo.getTitle();
        // Coupon percent, item and referer, in that order; all three are empty strings when no
        // coupon is applied.
        String[] couponInfo = new String[3];
        if (coupon != null) {
            couponInfo[0] = coupon.couponPercent;
            couponInfo[1] = coupon.item;
            couponInfo[2] = coupon.referer;
        } else {
            couponInfo[0] = "";
            couponInfo[1] = "";
            couponInfo[2] = "";
        }

        intent.putExtra("paymentType", purchaseInfo.getType());
        intent.putExtra("payment", payment);
        intent.putExtra("pointAmount", pointAmount);
        intent.putExtra("paymentTitle", paymentTitle);
        intent.putExtra("coupon", couponInfo[0]);
        intent.putExtra("couponItem", couponInfo[1]);
        intent.putExtra("referer", couponInfo[2]);

        if (getIntent().hasExtra("isCourse")) {
            intent.putExtra("counselingType", "course");
        } else {
            intent.putExtra("counselingType", "counseling");
        }

        if (getIntent().hasExtra("courseName")) {
            intent.putExtra("courseName", getIntent().getStringExtra("courseName"));
        } else {
            intent.putExtra("courseName", "");
        }


        intent.putExtra("partner", partnerData.mId);
        // Price comes from the final-price label, not the calculator. Example: "12,000원" becomes
        // "12000".
        intent.putExtra("price", binding.purchaseTxtPriceFinal.getText().toString().replace(",", "").replace("원", ""));
        intent.putExtra("cash-receipt-type", "");
        intent.putExtra("cash-receipt", "");
        JSONObject object = new JSONObject();
        String consultType = "";
        // "texttime" and "voicetime" get their own labels; every other type, facetime included,
        // falls to the face-to-face label.
        if (purchaseInfo.getType().equals("texttime")) {
            consultType = "텍스트테라피";
        } else if (purchaseInfo.getType().equals("voicetime")) {
            consultType = "전화상담";
        } else {
            consultType = "대면상담";
        }
        try {
            object.put("상담사id", partnerData.mId);
            object.put("상담유형", consultType);
            object.put("상담타입", "일반");
            object.put("상담회기", purchaseInfo.getTimes() + "회");
            // Takes the characters from index 1 up to the first "X" and appends the minutes
            // suffix; for example "T50X4" gives "50분". The payment item must contain an X at index
            // 1 or later, otherwise substring throws, and that exception is not a JSONException so
            // it is not caught here.
            object.put("상담시간", purchaseInfo.getPaymentItem().substring(1, purchaseInfo.getPaymentItem().indexOf("X")) + "분");
            object.put("적용된할인유형", "쿠폰");
            object.put("할인유형이름", couponInfo[2]);
            // Uses the item's own prices, not the coupon or points. Example: original 50000 and
            // discount price 40000 record 10000.
            object.put("할인금액", purchaseInfo.getOriginalPrice() - purchaseInfo.getDiscountPrice());
            object.put("정가", purchaseInfo.getOriginalPrice());
            object.put("최종가", purchaseInfo.getDiscountPrice());
            object.put("플랫폼", "App");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        intent.putExtra("props", object.toString());
        intent.putExtra("counselingTypeText", consultType);
        intent.putExtra("solutionTypeText", "상담");
        intent.putExtra("solutionType", "Counseling");
        intent.putExtra("paymentTypeText", "일반결제");
        intent.putExtra("counselingCount", purchaseInfo.getTimes());


        try {
            // getStringExtra returns null when "no_log" is absent, so equals throws and the catch
            // below sends "0"; any present value is copied through unchanged.
            if (getIntent().getStringExtra("no_log").equals("0")) {
                intent.putExtra("no_log", "0");
            } else {
                intent.putExtra("no_log", getIntent().getStringExtra("no_log"));
            }


        } catch (Exception e) {
            intent.putExtra("no_log", "0");
        }

        // With CLEAR_TOP plus SINGLE_TOP, an existing PaymentsWebActivity on the stack is reused
        // and receives the Intent instead of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }


    /**
     * Only the first card is used, so the list must not be empty. The listener is set before
     * setChecked(true) so that the check immediately selects this card through
     * onRegisteredCardChecked.
     */
    @Override
    public void showRegistersCards(@NotNull List<CreditCard> cards) {
        final CreditCard card = cards.get(0);

        binding.containerPurchaseMethod.radioSavedCard.setText("등록된 카드로 결제");
        binding.containerPurchaseMethod.containerRegisteredCard.setVisibility(View.VISIBLE);

        binding.containerPurchaseMethod.radioSavedCard.setOnCheckedChangeListener((button, checked) -> onRegisteredCardChecked(card, button, checked));
        binding.containerPurchaseMethod.radioSavedCard.setChecked(true);
        binding.purchaseBtnPurchase.setAble(true);
        // false makes the saved-card radio map to TrostPayCardMethod in paymentMethodFor.
        bindPaymentGroups(false);

        binding.containerPurchaseMethod.titleCardName.setText(card.getName());
        binding.containerPurchaseMethod.btnCardDelete.setOnClickListener(v -> showDeleteCardDialog(card, v));

        // Tapping the installment selector lists the card's plans; picking one updates the label
        // and the selected method's plan.
        binding.containerPurchaseMethod.selectorCardInstallmentPlan.setOnClickListener(v -> showInstallmentDialog(card, v));
    }

    @Override
    public void showEmptyCard() {
        // Selects TrostPayMethod first; the following setChecked(true) then runs
        // onSavedCardChecked, which leaves that selection unchanged.
        binding.containerPurchaseMethod.radioSavedCard.setText("카드 등록 후 결제");

        presenter.selectPurchaseMethod(PaymentMethod.TrostPayMethod.INSTANCE);
        binding.containerPurchaseMethod.radioSavedCard.setOnCheckedChangeListener((button, checked) -> onSavedCardChecked(button, checked));
        binding.containerPurchaseMethod.radioSavedCard.setChecked(true);
        binding.purchaseBtnPurchase.setAble(true);
        // true makes the saved-card radio map to TrostPayMethod, the register-then-pay path.
        bindPaymentGroups(true);
    }

    private void bindPaymentGroups(Boolean savedCardNull) {
        binding.containerPurchaseMethod.layoutNoteDesc.setVisibility(View.GONE);


        // Only user-pressed radios count; the other group is cleared so one method stays selected
        RadioGroup.OnCheckedChangeListener listener = (group, checkedId) -> {
            final View radio = findViewById(checkedId);
            // clearCheck reports checkedId -1, which finds no view, so the clears below do not
            // re-enter this listener.
            if (radio == null) return;

            // Checks made from code, such as setChecked(true) in showRegistersCards, are not
            // pressed and are ignored, so only taps change the presenter's method.
            if (!((RadioButton) radio).isPressed()) return;

            if (group == binding.containerPurchaseMethod.radioGroupLeft) {
                binding.containerPurchaseMethod.radioGroupRight.clearCheck();
            } else {
                binding.containerPurchaseMethod.radioGroupLeft.clearCheck();
            }

            PaymentMethod method = paymentMethodFor(checkedId, savedCardNull);

            presenter.selectPurchaseMethod(method);
            presenter.validate(false);
        };
        binding.containerPurchaseMethod.radioGroupLeft.setOnCheckedChangeListener(listener);
        binding.containerPurchaseMethod.radioGroupRight.setOnCheckedChangeListener(listener);
    }

    /**
     * Maps a radio id to its method singleton. The saved-card radio depends on whether a card is
     * registered, and any unmapped id throws IllegalStateException.
     */
    private PaymentMethod paymentMethodFor(@IdRes int checkedId, Boolean savedCardNull) {
        if (checkedId == ViewIds.radio_saved_card) {
            if (savedCardNull)
                return PaymentMethod.TrostPayMethod.INSTANCE;
            else
                return PaymentMethod.TrostPayCardMethod.INSTANCE;
        } else if (checkedId == ViewIds.radio_paypal) {
            return PaymentMethod.PaypalMethod.INSTANCE;
        } else if (checkedId == ViewIds.radio_deposit) {
            return PaymentMethod.BankMethod.INSTANCE;
        } else if (checkedId == ViewIds.radio_kakaopay) {
            return PaymentMethod.KakaoPayMethod.INSTANCE;
        } else if (checkedId == ViewIds.radio_card) {
            return PaymentMethod.CardMethod.INSTANCE;
        } else if (checkedId == ViewIds.radio_naverpay) {
            return PaymentMethod.NaverPayMethod.INSTANCE;
        } else {
            throw new IllegalStateException("알 수 없는 결제정보 입니다.");
        }
    }

    /**
     * Identity function for selectDetailPurchaseMethod when the current method needs no detail
     * change.
     */
    private static PaymentMethod passThrough(PaymentMethod it) {
        return it;
    }

    private void onSavedCardChecked(CompoundButton it, boolean checked) {
        presenter.selectDetailPurchaseMethod(PurchaseActivity::passThrough);
    }

    /**
     * Ignores the incoming method and always returns the shared TrostPayCardMethod INSTANCE after
     * writing the card and its default installment plan into it, so the change is visible wherever
     * that instance is read.
     */
    private static PaymentMethod withCardSelected(CreditCard c, PaymentMethod method) {
        PaymentMethod.TrostPayCardMethod registeredMethod = PaymentMethod.TrostPayCardMethod.INSTANCE;
        registeredMethod.setCard(c);
        registeredMethod.setInstallmentPlan(CreditCardExtensionsKt.getDefaultInstallmentPlan(c));
        return registeredMethod;
    }

    /**
     * Runs on both check and uncheck: the card panels follow the checked state, while the card is
     * written into the method either way.
     */
    private void onRegisteredCardChecked(CreditCard c, CompoundButton it, boolean checked) {
        ViewVisibility.setVisibleOrGone(binding.containerPurchaseMethod.containerRegisteredCard, checked);
        ViewVisibility.setVisibleOrGone(binding.containerPurchaseMethod.purchaseLayoutRegisteredCard, checked);

        presenter.selectDetailPurchaseMethod(method -> withCardSelected(c, method));
    }

    private void toggleCouponContainer(View v) {
        // Clearing focus first runs the point focus-loss handler, so a pending point entry is
        // applied before the list opens or closes.
        binding.editEnergy.clearFocus();
        boolean isOpen = binding.groupCouponContainer.getVisibility() == View.VISIBLE;
        // Rotating 180 degrees on both X and Y flips the arrow while the list is open; 0 restores
        // it.
        binding.arrowCoupon.setRotationX(isOpen ? 0 : 180);
        binding.arrowCoupon.setRotationY(isOpen ? 0 : 180);
        binding.groupCouponContainer.setVisibility(isOpen ? View.GONE : View.VISIBLE);
    }

    private void onCouponSelected(Coupon coupon, View v) {
        // Points are reset before the presenter applies the coupon because the point cap depends
        // on the coupon-reduced price; labels rebuilt afterward show 0 points.
        pointAmount = 0;
        presenter.selectCoupon(coupon);
        binding.groupCouponContainer.setVisibility(View.GONE);
    }

    private void deleteRegisteredCard(CreditCard c, DialogInterface dialog, int which) {
        presenter.deleteCard(c);
    }

    private void showDeleteCardDialog(CreditCard c, View v) {
        new AlertDialog.Builder(this)
                .setMessage("등록된 카드를 삭제하시겠어요?\n일부 상담권은 등록된 카드로만 이용할 수 있습니다.")
                .setPositiveButton("삭제", (dialog, which) -> deleteRegisteredCard(c, dialog, which))
                .setNegativeButton("취소", (dialog, which) -> {
                })
                .show();
    }

    private void showInstallmentDialog(CreditCard c, View v) {
        // The dialog index "which" is used both to read the label from this copy and to look up
        // the key with c.getKey(which), so getPlans order must match getKey indexing.
        final List<String> plans = new ArrayList<>(c.getPlans());
        final CharSequence[] options = plans.toArray(new CharSequence[plans.size()]);
        new AlertDialog.Builder(this).setItems(options, (dialog, which) -> onInstallmentSelected(plans, c, dialog, which)).show();
    }

    private void onInstallmentSelected(List<String> plans, CreditCard c, DialogInterface dialog, int which) {
        binding.containerPurchaseMethod.tvInstallmentPlan.setText(plans.get(which));
        presenter.selectDetailPurchaseMethod(it -> {
            // Only a TrostPayCardMethod takes an installment plan; other methods pass through
            // unchanged.
            if (it instanceof PaymentMethod.TrostPayCardMethod) {
                ((PaymentMethod.TrostPayCardMethod) it).setInstallmentPlan(c.getKey(which));
            }
            return it;
        });
    }

    private void setCardsVisible(CompoundButton it, boolean checked) {
        ViewVisibility.setVisibleOrGone(binding.containerPurchaseMethod.purchaseLayoutCards, checked);
    }

    private void setPaypalVisible(CompoundButton it, boolean checked) {
        ViewVisibility.setVisibleOrGone(binding.containerPurchaseMethod.purchaseLayoutPaypal, checked);
    }

    private void setVbankVisible(CompoundButton it, boolean checked) {
        ViewVisibility.setVisibleOrGone(binding.containerPurchaseMethod.purchaseLayoutVbank, checked);
    }

    private void onNoneChecked(CompoundButton it, boolean checked) {
        // The receipt-number field is hidden while "none" is checked. The Corp and Personal
        // handlers below only set the purpose and rely on this one for visibility.
        ViewVisibility.setVisibleOrGone(binding.containerPurchaseMethod.purchaseTxtCashReceipt, !checked);

        if (checked)
            applyPurpose(PaymentMethod.BankMethod.Purpose.None);
    }

    private void onCorpChecked(CompoundButton it, boolean checked) {
        if (checked)
            applyPurpose(PaymentMethod.BankMethod.Purpose.Corp);
    }

    private void onPersonalChecked(CompoundButton it, boolean checked) {
        if (checked)
            applyPurpose(PaymentMethod.BankMethod.Purpose.Personal);
    }

    private void onPurchaseClick(View it) {
        String courseId = getIntent().getStringExtra(EXTRA_COURSE_ID);
        // The course id may be null when the extra is absent; it is reported before any
        // purchasability check.
        CourseAnalytics.INSTANCE.onFocusCourseBuyClick(courseId);

        startPurchase();
    }

    private void onDisabledPurchaseClick(View it) {
        // Passing true asks the presenter to validate with a message, which arrives through
        // onShowInvalidInput.
        presenter.validate(true);
    }

    private void onAllEnergyClick(View v) {
        // The calculator uses the amount from before this click, so these labels are provisional;
        // the requestFocus/clearFocus pair runs the focus listener, which reapplies the new amount
        // and rewrites them.
        PriceCalculator calculator = new PriceCalculator(purchaseInfo, coupon, pointAmount);
        // Below owned points the amount jumps to the whole price before points. Example: 500 owned
        // with a price of 2000 sets 2000, and the focus-loss step then clamps it back to 500. At
        // or above owned points nothing changes.
        if (pointAmount < userPoints) {
            pointAmount = calculator.getNoPointPrice();
        }
        binding.editEnergy.requestFocus();
        binding.purchaseTxtPriceFinal.setText(DimensionUtils.toTextPrice(calculator.getFinalPrice()));
        binding.purchaseTxtPriceBasic.setText(DimensionUtils.toTextPriceAbs(calculator.getBasicDiscountPrice()));
        binding.purchaseTxtBasicSalePrice.setText(DimensionUtils.toTextPriceAbs(calculator.getTotalDiscountPrice()));
        binding.purchaseTxtPriceCoupon.setText(DimensionUtils.toTextPriceAbs(calculator.getCouponDiscountPrice()));
        binding.purchaseTxtPricePoint.setText(DimensionUtils.toTextPriceAbs(calculator.getPointPrice()));
        binding.editEnergy.clearFocus();
    }

    private Unit requestPoints(Request repository) {
        // Points arrive asynchronously in PointsResponseCallback, which writes userPoints and the
        // owned-energy label.
        repository.getPoints().enqueue(new ApiClient.RetryCallback<>(new PointsResponseCallback(PurchaseActivity.this)));
        return Unit.INSTANCE;
    }

    private Unit requestPayment(JsonObject json, Request repository) {
        // Used only by submitFreePurchase; PaymentCallback ends the progress that call started.
        repository.payment(json).enqueue(new ApiClient.RetryCallback<>(new PaymentCallback(PurchaseActivity.this)));
        return Unit.INSTANCE;
    }

    /**
     * Like the other create...Intent methods, a tag equal to Integer 0 sends "Free" as paymethod
     * in place of the method's value.
     */
    private Intent createDepositIntent(String cashReceiptType, String cashReceipt) {
        Intent intent = createPaymentIntent();
        if (binding.purchaseBtnPurchase.getTag().equals(0)) {
            intent.putExtra("paymethod", "Free");
        } else {
            intent.putExtra("paymethod", PaymentMethod.BankMethod.INSTANCE.getValue());
        }
        intent.putExtra("cash-receipt-type", cashReceiptType);
        // With cash-receipt type "none" the number is blanked; any other type passes the number
        // through.
        if (!cashReceiptType.equals("none")) {
            intent.putExtra("cash-receipt", cashReceipt);
        } else {
            intent.putExtra("cash-receipt", "");
        }
        return intent;
    }

    @Override
    public void onMoveToDeposit(@NotNull String cashReceiptType, @NotNull String cashReceipt) {
        // The lambda ignores the Intent that navigateFrom supplies and returns a new one built by
        // createDepositIntent.
        fragmentNavigator.navigateFrom(it -> createDepositIntent(cashReceiptType, cashReceipt), false, TransitionAnimation.NONE);
    }

    /**
     * The pay method value comes from KakaoPayMethod unless the tagged final price is 0.
     */
    private Intent createKakaoPayIntent() {
        Intent intent = createPaymentIntent();
        if (binding.purchaseBtnPurchase.getTag().equals(0)) {
            intent.putExtra("paymethod", "Free");
        } else {
            intent.putExtra("paymethod", PaymentMethod.KakaoPayMethod.INSTANCE.getValue());
        }
        return intent;
    }

    @Override
    public void onMoveToKakaoPay() {
        fragmentNavigator.navigateFrom(it -> createKakaoPayIntent(), false, TransitionAnimation.NONE);
    }

    /**
     * PhoneMethod is reachable only through this presenter callback; paymentMethodFor maps no
     * radio to it.
     */
    private Intent createMobilePaymentIntent() {
        Intent intent = createPaymentIntent();
        if (binding.purchaseBtnPurchase.getTag().equals(0)) {
            intent.putExtra("paymethod", "Free");
        } else {
            intent.putExtra("paymethod", PaymentMethod.PhoneMethod.INSTANCE.getValue());
        }
        return intent;
    }

    @Override
    public void onMoveToMobilePayment() {
        fragmentNavigator.navigateFrom(it -> createMobilePaymentIntent(), false, TransitionAnimation.NONE);
    }


    /**
     * Adds the buyer's name and email under "bname" and "bemail" after the shared extras.
     */
    private Intent createPaypalIntent(String bname, String bMail) {
        Intent intent = createPaymentIntent();
        if (binding.purchaseBtnPurchase.getTag().equals(0)) {
            intent.putExtra("paymethod", "Free");
        } else {
            intent.putExtra("paymethod", PaymentMethod.PaypalMethod.INSTANCE.getValue());
        }
        intent.putExtra("bname", bname);
        intent.putExtra("bemail", bMail);

        return intent;
    }

    @Override
    public void onMoveToPaypal(@NotNull String bname, @NotNull String bMail) {
        fragmentNavigator.navigateFrom(it -> createPaypalIntent(bname, bMail), false, TransitionAnimation.NONE);
    }

    /**
     * Standard card payment, using CardMethod's value unless the order is free.
     */
    private Intent createPurchaseIntent() {
        Intent intent = createPaymentIntent();
        if (binding.purchaseBtnPurchase.getTag().equals(0)) {
            intent.putExtra("paymethod", "Free");
        } else {
            intent.putExtra("paymethod", PaymentMethod.CardMethod.INSTANCE.getValue());
        }

        return intent;
    }

    @Override
    public void onMoveToPurchase() {
        fragmentNavigator.navigateFrom(it -> createPurchaseIntent(), false, TransitionAnimation.NONE);
    }

    /**
     * The presenter supplies the paymethod string directly, so no PaymentMethod lookup happens
     * here.
     */
    private Intent createPaymentIntentWithMethod(String method) {
        Intent intent = createPaymentIntent();
        if (binding.purchaseBtnPurchase.getTag().equals(0)) {
            intent.putExtra("paymethod", "Free");
        } else {
            intent.putExtra("paymethod", method);
        }

        return intent;
    }

    @Override
    public void onMoveToPurchase(@NotNull String method) {
        fragmentNavigator.navigateFrom(it -> createPaymentIntentWithMethod(method), false, TransitionAnimation.NONE);
    }

    /**
     * Register-then-pay route: billing id and installment plan are sent empty because no card is
     * registered yet.
     */
    private Intent createRegisterCardIntent() {
        Intent intent = createPaymentIntent();
        if (binding.purchaseBtnPurchase.getTag().equals(0)) {
            intent.putExtra("paymethod", "Free");
        } else {
            intent.putExtra("paymethod", PaymentMethod.TrostPayMethod.INSTANCE.getValue());
        }
        intent.putExtra("billingId", "");
        intent.putExtra("installmentPlan", "");

        return intent;
    }

    @Override
    public void onMoveToRegisterCard() {
        fragmentNavigator.navigateFrom(it -> createRegisterCardIntent(), false, TransitionAnimation.NONE);
    }

    /**
     * Pays with a registered card; the billing key and installment plan come from the presenter.
     */
    private Intent createRegisteredCardIntent(String foundInKey, String installmentPlan) {
        Intent intent = createPaymentIntent();
        if (binding.purchaseBtnPurchase.getTag().equals(0)) {
            intent.putExtra("paymethod", "Free");
        } else {
            intent.putExtra("paymethod", PaymentMethod.TrostPayCardMethod.INSTANCE.getValue());
        }
        intent.putExtra("billingId", foundInKey);
        intent.putExtra("installmentPlan", installmentPlan);

        return intent;
    }

    @Override
    public void onMoveToRegisteredCard(@NotNull String foundInKey, @NotNull String installmentPlan) {
        fragmentNavigator.navigateFrom(it -> createRegisteredCardIntent(foundInKey, installmentPlan), false, TransitionAnimation.NONE);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public void onShowInvalidInput(@NotNull String message) {
        // An empty message shows no dialog, so validate can report success silently.
        if (message.isEmpty())
            return;

        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("확인", (dialog, which) -> dismissDialog(dialog, which))
                .show();
    }

    @Override
    public void onAvailToPurchase() {
        // An enabled button routes taps to onPurchaseClick, a disabled one to
        // onDisabledPurchaseClick.
        binding.purchaseBtnPurchase.setAble(true);
    }

    @Override
    public void onNotAvailToPurchase() {
        binding.purchaseBtnPurchase.setAble(false);
    }

    @Override
    public void onInitCouponList(@NotNull List<? extends Coupon> coupons, int couponCount) {
        binding.tvCouponCount.setTextColor(ContextCompat.getColor(this, ColorResources.trost_black));
        binding.tvCouponCount.setText(String.format("사용할 수 있는 쿠폰 %d개", couponCount));
        // The header toggles the coupon list only after a list has been delivered.
        binding.containerCouponHeader.setOnClickListener(v -> toggleCouponContainer(v));
        PurchaseActivity.this.couponCount = couponCount;

        for (Coupon c : coupons) {
            FrameLayout couponLayout = (FrameLayout) getLayoutInflater().inflate(LayoutIds.item_purchase_coupon, null, false);
            couponLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            TextView tvCoupon = (TextView) couponLayout.findViewById(ViewIds.tv_coupon);
            tvCoupon.setText(c.couponContent);

            // Unusable coupons are only greyed out; the click listener is attached to every row
            // regardless of usable.
            int colorId = c.usable ? ColorResources.trost_black : ColorResources.trost_disablegray;
            tvCoupon.setTextColor(ContextCompat.getColor(this.getContext(), colorId));
            couponLayout.setOnClickListener(v -> this.onCouponSelected(c, v));
            binding.containerCoupon.addView(couponLayout);
        }
    }

    @Override
    public void onInitPointPaymentCouponList(@NotNull List<? extends Coupon> couponList, int amount) {

    }

    @Override
    public void onEmptyPointPaymentCoupon() {

    }

    @Override
    public void onClearPointCoupon(int couponCount) {

    }

    @Override
    public void onDeleteCard(@NotNull String message) {
        // Confirming the result dialog switches the screen to the no-card state.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("확인", (dialog, which) -> onDeleteCardCancelled(dialog, which))
                .show();
    }

    private void onDeleteCardCancelled(DialogInterface dialog, int which) {
        dialog.cancel();
        // Hides the deleted card's panel and rebinds the saved-card radio to the register-then-pay
        // path.
        binding.containerPurchaseMethod.containerRegisteredCard.setVisibility(View.GONE);
        showEmptyCard();
    }

    @Override
    public void onSetCoupon(Coupon coupon) {
        PurchaseActivity.this.coupon = coupon;
        NumberFormat formatter = new DecimalFormat("###,###");

        // Rewrites the point field from pointAmount, which onCouponSelected has already reset to
        // 0.
        binding.editEnergy.setText(String.format("%s개 사용", formatter.format(pointAmount)));

        String itemID = coupon.item;
        // A coupon whose item contains "FREE" changes the button to the free-start text; a null
        // item leaves the button text unchanged.
        if (itemID != null) {
            boolean isFree = itemID.contains("FREE");
            String text = isFree ? "무료 상담 시작하기" : "결제하기";
            binding.purchaseBtnPurchase.setText(text);
        }

        //할인금액Update
        PriceCalculator calculator = new PriceCalculator(purchaseInfo, coupon, pointAmount);

        // For "event" coupons only the final, coupon and point rows are updated, and the coupon
        // row shows the total discount; other coupons update all five rows with the coupon row
        // showing only the coupon discount.
        if (coupon.subType.equals("event")) {
            binding.purchaseTxtPriceFinal.setText(DimensionUtils.toTextPrice(calculator.getFinalPrice()));
            binding.purchaseTxtPriceCoupon.setText(DimensionUtils.toTextPriceAbs(calculator.getTotalDiscountPrice()));
            binding.purchaseTxtPricePoint.setText(DimensionUtils.toTextPriceAbs(calculator.getPointPrice()));
        } else {
            binding.purchaseTxtBasicSalePrice.setText(DimensionUtils.toTextPriceAbs(calculator.getTotalDiscountPrice()));
            binding.purchaseTxtPriceBasic.setText(DimensionUtils.toTextPriceAbs(calculator.getBasicDiscountPrice()));
            binding.purchaseTxtPriceCoupon.setText(DimensionUtils.toTextPriceAbs(calculator.getCouponDiscountPrice()));
            binding.purchaseTxtPriceFinal.setText(DimensionUtils.toTextPrice(calculator.getFinalPrice()));
            binding.purchaseTxtPricePoint.setText(DimensionUtils.toTextPriceAbs(calculator.getPointPrice()));
        }

        // The header then shows the selected coupon's text in place of the available-coupon count.
        binding.tvCouponCount.setText(coupon.couponContent);
    }

    @Override
    public void onSetPointCoupon(@NotNull Coupon coupon) {

    }

    @Override
    public void onEmptyCoupon() {
        // Shows a count of zero in the disabled grey and swaps in the light-grey rounded
        // background.
        binding.tvCouponCount.setText(String.format("사용할 수 있는 쿠폰 %d개", 0));
        binding.tvCouponCount.setTypeface(null, Typeface.NORMAL);
        binding.tvCouponCount.setTextColor(ContextCompat.getColor(this, ColorResources.trost_disablegray));
        binding.backgroundCoupon.setBackgroundResource(DrawableRes2.background_lightgray_round_8dp);
    }

    @Override
    public void onClearCoupon(int couponCount) {

        // Clearing the coupon recomputes every price row with a null coupon and the current point
        // amount, and restores the header count text.
        coupon = null;
        NumberFormat formatter = new DecimalFormat("###,###");
        binding.editEnergy.setText(String.format("%s개 사용", formatter.format(pointAmount)));
        PriceCalculator calculator = new PriceCalculator(purchaseInfo, null, pointAmount);
        binding.purchaseTxtPriceFinal.setText(DimensionUtils.toTextPrice(calculator.getFinalPrice()));
        binding.purchaseTxtPriceBasic.setText(DimensionUtils.toTextPriceAbs(calculator.getBasicDiscountPrice()));
        binding.purchaseTxtBasicSalePrice.setText(DimensionUtils.toTextPriceAbs(calculator.getTotalDiscountPrice()));
        binding.purchaseTxtPriceCoupon.setText(DimensionUtils.toTextPriceAbs(calculator.getCouponDiscountPrice()));
        binding.purchaseTxtPricePoint.setText(DimensionUtils.toTextPriceAbs(calculator.getPointPrice()));
        binding.tvCouponCount.setText(String.format("사용할 수 있는 쿠폰 %d개", couponCount));
        binding.tvCouponCount.setTypeface(null, Typeface.NORMAL);
    }

    @Override
    public void onFailToLoad() {
        Toast.makeText(this, StringRes2.info_network_check_internet_and_retry, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_purchase);

        // headHelper is provided by the base class; the header bar follows the scroll view.
        headHelper.initHeadBar(this, ViewIds.header_bar, HeadBarScroller.ScrollTarget.ScrollView);

        // Partner data and the item must be loaded before the presenter is built, since the
        // presenter receives partnerData.mId and purchaseInfo, and both are non-null after these
        // calls.
        loadPartnerData();
        bindPurchaseData();
        bringCouponViewsToFront();
        // Listeners are bound before the presenter exists; they only call presenter when fired,
        // which happens after onCreate returns.
        bindListeners();
        binding.btnBack.setOnClickListener(v -> onClickBack());

        ArrayList<CreditCard> cards = getIntent().getParcelableArrayListExtra("creditcards");
        // An absent extra becomes an empty list so the presenter never receives null.
        if (cards == null)
            cards = new ArrayList<>();

        // The presenter receives this view and is not stored here; the presenter field is filled
        // only through setPresenter.
        new PurchasePresenterImpl(
                this,
                contextHolder,
                purchaseInteractor,
                cardRepository,
                settings3,
                cards,
                partnerData.mId,
                purchaseInfo
        );
    }

    void onClickBack() {
        // Goes through the override below, which calls finishActivity in place of the default back
        // handling.
        PurchaseActivity.this.onBackPressed();
    }

    void startPurchase() {
        // Purchasable defaults to true when the extra is absent; false shows a toast and stops.
        if (!getIntent().getBooleanExtra("purchasable", true)) {
            toast(R.string.info_counselor_already_connected);
            return;
        }
        // The direct free path requires no points and a final label of exactly "0원". A price
        // brought to 0 only by points still goes through presenter.purchase because pointAmount is
        // non-zero.
        if (pointAmount == 0 && binding.purchaseTxtPriceFinal.getText().toString().equals("0원")) {
            submitFreePurchase();
        } else {
            presenter.purchase();

        }
    }

    private void submitFreePurchase() {
        UserDataStore settings = AppDependencies.INSTANCE.getSetting();
        // Progress started here is ended in PaymentCallback on both success and failure.
        startProgress();
        JsonObject json = new JsonObject();
        json.addProperty("id", settings.getUserId());
        json.addProperty("partner", partnerData.mId);
        if (coupon != null) {
            // The coupon item is sent only when a coupon is applied; otherwise the property is
            // omitted.
            json.addProperty("payment_coupon", coupon.item);
        }
        json.addProperty("payment_method", "inApp");
        json.addProperty("payment_type", purchaseInfo.getType());
        json.addProperty("referer", "");
        json.addProperty("status", settings.getStatus());
        json.addProperty("payment_item", purchaseInfo.getPaymentItem());
        ApiClient.Companion.getInstance().withOldApi(repository -> requestPayment(json, repository));

    }


    @Override
    protected void onDestroy() {
        // Resets the purpose to None on the current method if it is a BankMethod; since BankMethod
        // is a shared INSTANCE, a purpose chosen here would otherwise remain on it after the
        // screen closes.
        applyPurpose(PaymentMethod.BankMethod.Purpose.None);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Closes through the base class's finishActivity instead of the default back behavior.
        finishActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Payment info is requested again on every resume, including the return from the payment
        // web screen.
        loadPaymentInfo();
    }

    /**
     * A static nested class holds no implicit reference to the activity; the explicit field is its
     * only link to it.
     */
    private static class PaymentInfoCallback implements ApiClient.ApiCallback<JsonObject> {
        final PurchaseActivity activity;

        PaymentInfoCallback(PurchaseActivity purchaseActivity) {
            this.activity = purchaseActivity;
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {

        }

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {


        }
    }

    private static class PaymentCallback implements ApiClient.ApiCallback<JsonObject> {
        final PurchaseActivity activity;

        PaymentCallback(PurchaseActivity purchaseActivity) {
            this.activity = purchaseActivity;
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            // Failure ends the progress started in submitFreePurchase and shows the network retry
            // toast.
            activity.endProgress();
            activity.toast(StringRes2.info_network_check_internet_and_retry);


        }

        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            activity.endProgress();
            // Only a successful response navigates; the navigator's Intent gets the my-counseling
            // deep-link URI as data. Other responses just end the progress.
            if (response.isSuccessful()) {
                activity.activityNavigator.navigateFrom(it -> {
                    Intent intent = it;
                    intent.setData(Uri.parse("hctrost://myCounseling"));
                    return intent;
                }, false, TransitionAnimation.NONE);
            }
        }
    }

    private static class PointsResponseCallback implements ApiClient.ApiCallback<GetPointsResponseModel> {
        final PurchaseActivity activity;

        PointsResponseCallback(PurchaseActivity purchaseActivity) {
            this.activity = purchaseActivity;
        }

        @Override
        public void onFailure(@NonNull Call<GetPointsResponseModel> call, @NonNull Throwable t) {

        }

        @Override
        public void onResponse(@NonNull Call<GetPointsResponseModel> call, @NonNull Response<GetPointsResponseModel> response) {

            NumberFormat formatter = new DecimalFormat("###,###");

            // A null body is ignored, leaving userPoints and the label as they were.
            if (response.body() == null) return;
            activity.userPoints = response.body().getData().getTotalPoint();
            // The "###,###" pattern groups thousands, so 12345 owned points show as "12,345".
            activity.binding.textUserEnergy.setText("⚡️ 보유 에너지: " + formatter.format(activity.userPoints) + "개");
        }
    }
}
