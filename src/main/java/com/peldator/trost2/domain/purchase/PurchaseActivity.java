/*
 * Shows a purchase screen for one counseling item and its partner, both taken from the PARTNERDATA
 * and PURCHASEDATA intent extras. It lets the user apply a coupon and pick a payment method. It
 * then either opens PaymentsWebActivity with the payment details or, when the final price reads as
 * zero, posts a free purchase directly. onCreate binds the views and constructs
 * PurchasePresenterImpl with this view, but the presenter field is assigned only in setPresenter,
 * so every method that touches presenter needs that call to have happened first. From then on,
 * view events are forwarded to the presenter as selectPurchaseMethod, selectDetailPurchaseMethod,
 * selectCoupon and validate calls, and the presenter answers through the PurchaseView callbacks.
 * Prices are recomputed with PriceCalculator from purchaseData and selectedCoupon, and the
 * final-price text view is read back both for the free-purchase check and for the price extra.
 */
package com.peldator.trost2.domain.purchase;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldator.trost2.R;
import com.peldator.trost2.TrostApplication;
import com.peldator.trost2.domain.client.PaymentsWebActivity;
import com.peldator.trost2.domain.deeplink.SchemeActivity;
import com.peldator.trost2.domain.purchase.model.CreditCard;
import com.peldator.trost2.retrofit.Request;

import app.extension.DimensionUtils;
import ef.Logger2;
import ef.ViewUtils;

import eq.EmptyDialogHandler;

import java.util.ArrayList;
import java.util.List;

import k7.ApiRequestHelper;
import k7.Injection;

import kd.PriceCalculator;
import kd.SupportClickTracker;

import l7.AnalyticsTracker;
import m7.SettingManager2;

import mc.InstallmentPlans;
import mc.PurchasePresenter;
import mc.PurchasePresenterImpl;
import mc.PurchaseView;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import qc.MediaViewerPresenterImpl;

import retrofit2.Call;
import retrofit2.Response;

import u7.ActivityPurchaseBinding;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

import ve.HeaderType;

import zb.PartnerData;

import l9.Coupon;

public class PurchaseActivity extends ExtendedActivity implements PurchaseView {
    JSONObject json = new JSONObject();
    /**
     * Set from the PARTNERDATA extra in onCreate. Its mId is passed to the presenter and sent by
     * loadPaymentInfo, buildPaymentIntent and requestFreePurchase, so it must be non-null before
     * any of them run.
     */
    private PartnerData partnerData = null;
    /**
     * The item being bought, read from the PURCHASEDATA extra in bindPurchaseData. It supplies
     * title, type, payment item, session count and prices to PriceCalculator and to the payment
     * intent and request.
     */
    private SupportClickTracker purchaseData = null;
    private ActivityPurchaseBinding binding;
    private PurchasePresenter presenter;

    @Override
    protected String getPageName() {
        return "상담권구매";
    }

    /**
     * Runs from the able-click listener of the purchase button. A caller can block buying by
     * passing purchasable=false, which shows a toast; a missing extra counts as purchasable.
     * Otherwise a zero final price takes the free request and any other price is handed to the
     * presenter.
     */
    void tryPurchase() {
        if (!getIntent().getBooleanExtra("purchasable", true)) {
            toast(R.string.info_counselor_already_connected);
            return;
        }

        // The free path is chosen from the displayed final price, so this literal has to match
        // exactly what DimensionUtils.toTextPrice writes for zero. Any other rendering sends a
        // fully discounted purchase through presenter.purchase() instead.
        if (binding.purchaseTxtPriceFinal.getText().toString().equals("0원")) {
            requestFreePurchase();
            return;
        }
        presenter.purchase();
    }

    @Override
    public void setPresenter(@NotNull PurchasePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each onMoveTo method starts from buildPaymentIntent, which already fills the shared extras
     * and logs analytics, and then only adds the paymethod value and the extras specific to that
     * method.
     */
    @Override
    public void onMoveToPurchase() {
        Intent intent = buildPaymentIntent();
        intent.putExtra("paymethod", MediaViewerPresenterImpl.Card.INSTANCE.getValue());
        startActivity(intent);
    }

    @Override
    public void onMoveToKakaoPay() {
        Intent intent = buildPaymentIntent();
        intent.putExtra("paymethod", MediaViewerPresenterImpl.KakaoPay.INSTANCE.getValue());
        startActivity(intent);
    }

    @Override
    public void onMoveToMobilePayment() {
        Intent intent = buildPaymentIntent();
        intent.putExtra("paymethod", MediaViewerPresenterImpl.MobilePayment.INSTANCE.getValue());
        startActivity(intent);
    }

    /**
     * putExtra replaces the empty cash-receipt values that buildPaymentIntent set. When the
     * receipt type is "none", an empty number is sent whatever receiptNumber holds, so text typed
     * before switching to none is not passed on.
     */
    @Override
    public void onMoveToDeposit(@NotNull String receiptType, @NotNull String receiptNumber) {
        Intent intent = buildPaymentIntent();
        intent.putExtra("paymethod", MediaViewerPresenterImpl.Deposit.INSTANCE.getValue());
        intent.putExtra("cash-receipt-type", receiptType);
        if (!receiptType.equals("none"))
            intent.putExtra("cash-receipt", receiptNumber);
        else intent.putExtra("cash-receipt", "");
        startActivity(intent);
    }

    @Override
    public void onMoveToPaypal(@NotNull String name, @NotNull String email) {
        // The PayPal buyer's name and email go out as bname and bemail.
        Intent intent = buildPaymentIntent();
        intent.putExtra("paymethod", MediaViewerPresenterImpl.Paypal.INSTANCE.getValue());
        intent.putExtra("bname", name);
        intent.putExtra("bemail", email);
        startActivity(intent);
    }

    /**
     * Fills billingId and installmentPlan with empty strings, the same two keys that
     * onMoveToRegisteredCard fills with real values.
     */
    @Override
    public void onMoveToRegisterCard() {
        Intent intent = buildPaymentIntent();
        intent.putExtra("paymethod", MediaViewerPresenterImpl.EmptyCard.INSTANCE.getValue());
        intent.putExtra("billingId", "");
        intent.putExtra("installmentPlan", "");
        startActivity(intent);
    }

    @Override
    public void onMoveToRegisteredCard(@NotNull String billingId, @NotNull String installmentPlan) {
        Intent intent = buildPaymentIntent();
        intent.putExtra("paymethod", MediaViewerPresenterImpl.RegisteredCard.INSTANCE.getValue());
        intent.putExtra("billingId", billingId);
        intent.putExtra("installmentPlan", installmentPlan);
        startActivity(intent);
    }

    /**
     * Enables the purchase button. Its able and disable click listeners are both bound in
     * bindPaymentMethodListeners.
     */
    @Override
    public void onAvailToPurchase() {
        binding.purchaseBtnPurchase.setAble(true);
    }

    /**
     * Logs the back click and closes through finishActivity instead of calling super. The header
     * back button also ends up here through onClickBack.
     */
    @Override
    public void onBackPressed() {
        AnalyticsTracker.INSTANCE.clickPurchaseBack();

        finishActivity();
    }

    /**
     * Drops the coupon: selectedCoupon is nulled first so that buildPaymentIntent and
     * requestFreePurchase stop sending it, and every price line is then recomputed with a null
     * coupon. The count label goes back to normal weight from the bold set by onSetCoupon; for
     * example, a couponCount of 3 shows "사용할 수 있는 쿠폰 3개".
     */
    @Override
    public void onClearCoupon(int couponCount) {
        selectedCoupon = null;
        final PriceCalculator calculator = new PriceCalculator(purchaseData, null);
        binding.purchaseTxtPriceFinal.setText(DimensionUtils.toTextPrice(calculator.getFinalPrice()));
        binding.purchaseTxtPriceBasic.setText(DimensionUtils.toTextPriceAbs(calculator.getBasicDiscountPrice()));
        binding.purchaseTxtBasicSalePrice.setText(DimensionUtils.toTextPriceAbs(calculator.getTotalDiscountPrice()));
        binding.purchaseTxtPriceCoupon.setText(DimensionUtils.toTextPrice(calculator.getCouponDiscountPrice()));
        binding.tvCouponCount.setText(String.format("사용할 수 있는 쿠폰 %d개", couponCount));
        binding.tvCouponCount.setTypeface(null, Typeface.NORMAL);
    }
    void onClickBack() {
        onBackPressed();
    }
    /**
     * The order of steps matters here. The binding must exist before any view is touched, and
     * loadPartnerData and bindPurchaseData must run before the presenter is built because its
     * constructor receives partnerData.mId and purchaseData. onResume, which calls
     * loadPaymentInfo, runs after onCreate, so partnerData and purchaseData are set by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase);
        FirebaseAnalytics.getInstance(this).logEvent("상담권정보", new Bundle());
        HeadBarHelper.initHeadBar(this, R.id.header_bar, HeaderType.HeadBarType.ScrollView);
        loadPartnerData();
        bindPurchaseData();
        bringCouponViewsToFront();
        bindPaymentMethodListeners();
        binding.btnBack.setOnClickListener(view -> onClickBack());
        // getParcelableArrayListExtra returns null when the extra is absent, and that null is
        // handed to the presenter as it is.
        final List<CreditCard> creditCards = getIntent().getParcelableArrayListExtra("creditcards");
        // The new presenter is not stored here; the field is filled only through setPresenter.
        new PurchasePresenterImpl(this,
                Injection.provideCreditCardRepository(),
                Injection.provideGetPurchaseCoupons(this),
                Injection.provideUseCaseHandler(),
                Injection.provideSettingManager(),
                creditCards,
                partnerData.mId,
                purchaseData);
    }
    /**
     * Shows the presenter's message in a dialog. Only the 확인 button leads to
     * onDeleteCardConfirmed, which switches the screen to the empty-card state.
     */
    @Override
    public void onDeleteCard(@NotNull String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("확인", this::onDeleteCardConfirmed)
                .show();
    }

    /**
     * Detail values come from shared INSTANCE objects such as Deposit.INSTANCE, so the receipt
     * purpose is reset to None through the presenter before super.onDestroy. Otherwise a purpose
     * set on this screen would remain on that shared object.
     */
    @Override
    protected void onDestroy() {
        applyCashReceiptPurpose(MediaViewerPresenterImpl.Deposit.ReceiptType.None);
        super.onDestroy();
    }

    /**
     * Shows a count of zero with grey text and a grey background. Unlike onInitCouponList, this
     * method sets no click listener on the coupon header, so the list cannot be toggled open from
     * here.
     */
    @Override
    public void onEmptyCoupon() {
        binding.tvCouponCount.setText(String.format("사용할 수 있는 쿠폰 %d개", 0));
        binding.tvCouponCount.setTypeface(null, Typeface.NORMAL);
        binding.tvCouponCount.setTextColor(ContextCompat.getColor(this, R.color.trost_disablegray));
        binding.backgroundCoupon.setBackgroundResource(R.drawable.background_lightgray_round_8dp);
    }

    @Override
    public void onFailToLoad() {
        Toast.makeText(this, R.string.info_network_check_internet_and_retry, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the count and adds one row per coupon to containerCoupon. The rows are appended to
     * whatever the container already holds. Unusable coupons are greyed out but still get a click
     * listener, so what happens when one is tapped is decided by presenter.selectCoupon.
     */
    @Override
    public void onInitCouponList(@NotNull List<? extends Coupon> coupons, int couponCount) {
        binding.tvCouponCount.setTextColor(ContextCompat.getColor(this, R.color.trost_black));
        binding.tvCouponCount.setText(String.format("사용할 수 있는 쿠폰 %d개", couponCount));

        binding.containerCouponHeader.setOnClickListener(this::toggleCouponList);

        for (Coupon coupon : coupons) {
            // The row is inflated with a null parent, so the layout params from its root XML
            // element are not applied; the next line sets MATCH_PARENT width and WRAP_CONTENT
            // height explicitly.
            FrameLayout itemView = (FrameLayout) getLayoutInflater().inflate(R.layout.item_purchase_coupon, null, false);
            itemView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tvCoupon = itemView.findViewById(R.id.tv_coupon);
            tvCoupon.setText(coupon.couponContent);
            tvCoupon.setTextColor(coupon.usable ? ContextCompat.getColor(getContext(), R.color.trost_black) : ContextCompat.getColor(getContext(), R.color.trost_disablegray));
            itemView.setOnClickListener(view -> onCouponSelected(coupon, view));
            binding.containerCoupon.addView(itemView);
        }
    }

    /**
     * Generic variant in which the presenter supplies the paymethod string directly.
     */
    @Override
    public void onMoveToPurchase(@NotNull String payMethod) {
        Intent intent = buildPaymentIntent();
        intent.putExtra("paymethod", payMethod);
        startActivity(intent);
    }

    @Override
    public void onNotAvailToPurchase() {
        binding.purchaseBtnPurchase.setAble(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the return from PaymentsWebActivity, so the payment info
        // request is sent again each time.
        loadPaymentInfo();
    }

    /**
     * The coupon currently applied, or null when none is. It is set only in onSetCoupon and
     * cleared only in onClearCoupon, and it is read by PriceCalculator, buildPaymentIntent and
     * requestFreePurchase.
     */
    private Coupon selectedCoupon = null;

    /**
     * A coupon whose item contains "FREE" relabels the button as starting a free session, and any
     * other non-null item restores the "결제" label. A null item leaves the label unchanged and sets
     * isFree to false.
     */
    @Override
    public void onSetCoupon(Coupon coupon) {
        selectedCoupon = coupon;
        boolean isFree = coupon.item != null && coupon.item.contains("FREE");
        if(coupon.item != null)
            binding.purchaseBtnPurchase.setText(isFree ? "무료 상담 시작하기" : "결제");

        // selectedCoupon was assigned just above, so the calculator prices with the new coupon.
        // subType must be non-null, or the equals call below throws.
        final PriceCalculator calculator = new PriceCalculator(purchaseData, selectedCoupon);

        // 이벤트 쿠폰 금액 처리
        if(selectedCoupon.subType.equals("event")){
            binding.purchaseTxtPriceFinal.setText(DimensionUtils.toTextPrice(calculator.getFinalPrice()));
            binding.purchaseTxtPriceCoupon.setText(DimensionUtils.toTextPriceAbs(calculator.getTotalDiscountPrice()));
        }
        else{
            binding.purchaseTxtBasicSalePrice.setText(DimensionUtils.toTextPriceAbs(calculator.getTotalDiscountPrice()));
            binding.purchaseTxtPriceBasic.setText(DimensionUtils.toTextPriceAbs(calculator.getBasicDiscountPrice()));
            binding.purchaseTxtPriceCoupon.setText(DimensionUtils.toTextPriceAbs(calculator.getCouponDiscountPrice()));
            binding.purchaseTxtPriceFinal.setText(DimensionUtils.toTextPrice(calculator.getFinalPrice()));
        }

        // The count label is replaced by the coupon's text in bold; onClearCoupon restores the
        // count in normal weight.
        binding.tvCouponCount.setText(selectedCoupon.couponContent);
        binding.tvCouponCount.setTypeface(null, Typeface.BOLD);

        AnalyticsTracker.INSTANCE.clickPurchaseCoupon();
    }

    @Override
    public void onInitPointPaymentCouponList(@NotNull List<? extends Coupon> coupons, int couponCount) {
        // TODO: 포인트 상담권 쿠폰리스트 리스너
    }

    @Override
    public void onEmptyPointPaymentCoupon() {
        // TODO: 포인트 상담권 쿠폰없을때 처리
    }

    @Override
    public void onClearPointCoupon(int couponCount) {
        // TODO: 포인트 상담권 쿠폰 삭제
    }

    @Override
    public void onSetPointCoupon(@NotNull Coupon coupon) {
        // TODO: 포인트 상담권 쿠폰 등록
    }

    @Override
    public void onShowInvalidInput(@NotNull String message) {
        // An empty message means there is nothing to report, so no dialog is shown.
        if (message.isEmpty()) return;

        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("확인", PurchaseActivity::cancelDialog)
                .show();
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Hands the presenter a transform for its current detail and then revalidates. validate
     * receives false here, as it does on every passive change in this activity; only a tap on the
     * disabled purchase button passes true.
     */
    private void applyCashReceiptPurpose(MediaViewerPresenterImpl.Deposit.ReceiptType receiptType) {
        presenter.selectDetailPurchaseMethod(detail -> applyPurposeToDetail(receiptType, detail));
        presenter.validate(false);
    }

    /**
     * Only a Deposit detail gets the purpose. The same object is returned in every case, so the
     * selected method itself never changes here.
     */
    private static MediaViewerPresenterImpl applyPurposeToDetail(MediaViewerPresenterImpl.Deposit.ReceiptType receiptType, MediaViewerPresenterImpl detail) {
        if (detail instanceof MediaViewerPresenterImpl.Deposit) {
            ((MediaViewerPresenterImpl.Deposit) detail).setPurpose(receiptType);
        }
        return detail;
    }

    /**
     * Puts the saved-card radio into register-then-pay mode. The new checked listener is installed
     * before setChecked(true), so it fires if the radio was unchecked. The groups are rebound with
     * emptyCard=true, so a later tap on the saved-card radio maps to EmptyCard.
     */
    @Override
    public void showEmptyCard() {
        binding.containerPurchaseMethod.radioSavedCard.setText("카드 등록 후 결제");
        presenter.selectPurchaseMethod(MediaViewerPresenterImpl.EmptyCard.INSTANCE);
        binding.containerPurchaseMethod.radioSavedCard.setOnCheckedChangeListener(this::onEmptyCardChecked);
        binding.containerPurchaseMethod.radioSavedCard.setChecked(true);
        binding.purchaseBtnPurchase.setAble(true);
        setupPaymentMethodGroups(true);
    }

    /**
     * Only the first card is shown, and an empty list makes get(0) throw. The listener is set
     * before setChecked(true), so a state change immediately gives the presenter a RegisteredCard
     * detail for this card. The delete and installment buttons both capture this same card.
     */
    @Override
    public void showRegistersCards(@NotNull List<CreditCard> cards) {
        final CreditCard card = cards.get(0);
        binding.containerPurchaseMethod.radioSavedCard.setText("등록된 카드로 결제");
        binding.containerPurchaseMethod.containerRegisteredCard.setVisibility(View.VISIBLE);
        binding.containerPurchaseMethod.radioSavedCard.setOnCheckedChangeListener((button, checked) -> onRegisteredCardChecked(card, button, checked));
        binding.containerPurchaseMethod.radioSavedCard.setChecked(true);
        binding.purchaseBtnPurchase.setAble(true);
        setupPaymentMethodGroups(false);
        binding.containerPurchaseMethod.titleCardName.setText(card.getName());
        binding.containerPurchaseMethod.btnCardDelete.setOnClickListener(view -> confirmDeleteCard(card, view));
        binding.containerPurchaseMethod.selectorCardInstallmentPlan.setOnClickListener(view -> showInstallmentPlanDialog(card, view));
    }

    /**
     * Both RadioGroups share one listener that captures emptyCard. A later call replaces that
     * listener, so the most recent show call decides how radio_saved_card is mapped.
     */
    private void setupPaymentMethodGroups(boolean emptyCard) {
        binding.containerPurchaseMethod.layoutNoteDesc.setVisibility(View.GONE);
        final RadioGroup.OnCheckedChangeListener listener = (group, checkedId) -> onPaymentMethodChecked(emptyCard, group, checkedId);
        binding.containerPurchaseMethod.radioGroupLeft.setOnCheckedChangeListener(listener);
        binding.containerPurchaseMethod.radioGroupRight.setOnCheckedChangeListener(listener);
    }

    /**
     * Handles a check change in either of the two groups of payment-method radios.
     */
    private void onPaymentMethodChecked(boolean emptyCard, RadioGroup group, int checkedId) {
        final View view = findViewById(checkedId);
        // clearCheck reports checkedId -1, for which findViewById returns null, so the listener
        // call triggered by clearing the other group stops here.
        if (view == null) return;
        // Checks made by code, such as the setChecked calls in showEmptyCard and
        // showRegistersCards, do not have the button in a pressed state, so only taps by the user
        // go on to the presenter.
        if (!((RadioButton) view).isPressed()) return;

        // The methods are split across two RadioGroups that do not exclude each other, so a check
        // in one group has to clear the other by hand.
        if (group == binding.containerPurchaseMethod.radioGroupLeft) {
            binding.containerPurchaseMethod.radioGroupRight.clearCheck();
        } else {
            binding.containerPurchaseMethod.radioGroupLeft.clearCheck();
        }

        final MediaViewerPresenterImpl detail = toPaymentMethod(checkedId, emptyCard);
        AnalyticsTracker.INSTANCE.selectPaymentMethod(detail);
        presenter.selectPurchaseMethod(detail);
        presenter.validate(false);
    }

    /**
     * Maps a radio id to a shared INSTANCE value, and any unmapped id throws
     * IllegalStateException. For example, tapping radio_saved_card after showRegistersCards gives
     * RegisteredCard.INSTANCE, and after showEmptyCard gives EmptyCard.INSTANCE.
     */
    private MediaViewerPresenterImpl toPaymentMethod(@IdRes int checkedId, Boolean emptyCard) {
        switch (checkedId) {
            case R.id.radio_card: return MediaViewerPresenterImpl.Card.INSTANCE;
            case R.id.radio_paypal: return MediaViewerPresenterImpl.Paypal.INSTANCE;
            case R.id.radio_toss: return MediaViewerPresenterImpl.Toss.INSTANCE;
            case R.id.radio_naverpay: return MediaViewerPresenterImpl.NaverPay.INSTANCE;
            case R.id.radio_kakaopay: return MediaViewerPresenterImpl.KakaoPay.INSTANCE;
            case R.id.radio_saved_card: return emptyCard ? MediaViewerPresenterImpl.EmptyCard.INSTANCE : MediaViewerPresenterImpl.RegisteredCard.INSTANCE;
            case R.id.radio_deposit:
                return MediaViewerPresenterImpl.Deposit.INSTANCE;
            default:
                throw new IllegalStateException("알 수 없는 결제정보 입니다.");
        }
    }

    /**
     * The card panels follow the checked state. The presenter's detail, however, is replaced with
     * RegisteredCard for this card on every state change, whether the radio was checked or
     * unchecked.
     */
    private void onRegisteredCardChecked(CreditCard card, CompoundButton compoundButton, boolean b) {
        ViewUtils.setVisibleOrGone(binding.containerPurchaseMethod.containerRegisteredCard, b);
        ViewUtils.setVisibleOrGone(binding.containerPurchaseMethod.purchaseLayoutRegisteredCard, b);
        presenter.selectDetailPurchaseMethod(detail -> applyCardDetail(card, detail));
    }

    // 선택된 결제수단 대신 등록된 카드 결제수단을 기본 할부로 설정해 돌려준다
    private static MediaViewerPresenterImpl applyCardDetail(CreditCard card, MediaViewerPresenterImpl detail) {
        // The incoming detail is ignored. The card and the default plan are written into the
        // shared RegisteredCard.INSTANCE, so a plan picked earlier through the installment dialog
        // is reset to the default each time this runs.
        MediaViewerPresenterImpl.RegisteredCard registeredCard = MediaViewerPresenterImpl.RegisteredCard.INSTANCE;
        registeredCard.setCard(card);
        registeredCard.setInstallmentPlan(InstallmentPlans.getDefaultInstallmentPlan(card));
        return registeredCard;
    }

    /**
     * deleteSavedCard changes no view by itself. The empty-card state is shown only by
     * onDeleteCardConfirmed, which is reached through onDeleteCard.
     */
    private void confirmDeleteCard(CreditCard card, View view) {
        new AlertDialog.Builder(this)
                .setMessage("등록된 카드를 삭제하시겠어요?\n일부 상담권은 등록된 카드로만 이용할 수 있습니다.")
                .setPositiveButton("삭제", (dialog, which) -> PurchaseActivity.this.deleteSavedCard(card, dialog, which))
                .setNegativeButton("취소", PurchaseActivity::doNothing)
                .show();
    }

    /**
     * The negative button only needs to close the dialog, which AlertDialog does after any button
     * click.
     */
    private static void doNothing(DialogInterface dialog, int which) {}

    private void deleteSavedCard(CreditCard card, DialogInterface dialog, int which) {
        presenter.deleteCard(card);
    }

    /**
     * The position picked in the dialog is used both for the label and for card.getKey, so
     * getPlans and getKey must list the plans in the same order.
     */
    private void showInstallmentPlanDialog(CreditCard card, View view) {
        final List<String> plans = new ArrayList<>(card.getPlans());
        final CharSequence[] charArray = plans.toArray(new CharSequence[plans.size()]);
        new AlertDialog.Builder(PurchaseActivity.this)
                .setItems(charArray, (dialog, option) -> onInstallmentPlanSelected(plans, card, dialog, option))
                .show();
    }

    /**
     * The label is updated before the presenter call. If the presenter's detail is not a
     * RegisteredCard, the label changes but the detail keeps its previous plan.
     */
    private void onInstallmentPlanSelected(List<String> plans, CreditCard card, DialogInterface dialog, int option) {
        binding.containerPurchaseMethod.tvInstallmentPlan.setText(plans.get(option));
        presenter.selectDetailPurchaseMethod(detail -> applyInstallmentPlan(card, option, detail));
    }

    private static MediaViewerPresenterImpl applyInstallmentPlan(CreditCard card, int option, MediaViewerPresenterImpl detail) {
        if (detail instanceof MediaViewerPresenterImpl.RegisteredCard) {
            ((MediaViewerPresenterImpl.RegisteredCard) detail).setInstallmentPlan(card.getKey(option));
        }
        return detail;
    }

    /**
     * Shows the card panel only while that radio is checked; the PayPal and deposit handlers below
     * do the same for their own panels.
     */
    private void onCardMethodChecked(CompoundButton compoundButton, boolean checked) {
        ViewUtils.setVisibleOrGone(binding.containerPurchaseMethod.purchaseLayoutCards, checked);
    }

    private void onPaypalMethodChecked(CompoundButton compoundButton, boolean checked) {
        ViewUtils.setVisibleOrGone(binding.containerPurchaseMethod.purchaseLayoutPaypal, checked);
    }

    private void onVbankMethodChecked(CompoundButton compoundButton, boolean checked) {
        ViewUtils.setVisibleOrGone(binding.containerPurchaseMethod.purchaseLayoutVbank, checked);
    }

    /**
     * The receipt number field is hidden while None is checked and shown otherwise. The None
     * purpose is applied only on check; unchecking relies on the Corp or Personal handler that
     * fires for the newly checked radio.
     */
    private void onNoneReceiptChecked(CompoundButton compoundButton, boolean checked) {
        ViewUtils.setVisibleOrGone(binding.containerPurchaseMethod.purchaseTxtCashReceipt, !checked);
        if (checked) applyCashReceiptPurpose(MediaViewerPresenterImpl.Deposit.ReceiptType.None);
    }

    private void onCorpReceiptChecked(CompoundButton ignoredCompoundButton, boolean checked) {
        if (checked) applyCashReceiptPurpose(MediaViewerPresenterImpl.Deposit.ReceiptType.Corp);
    }

    private void onPersonalReceiptChecked(CompoundButton ignoredCompoundButton, boolean checked) {
        if (checked) applyCashReceiptPurpose(MediaViewerPresenterImpl.Deposit.ReceiptType.Personal);
    }

    private void onPurchaseClicked(View ignoredView) {
        tryPurchase();
    }

    /**
     * The only place where validate receives true.
     */
    private void onDisabledPurchaseClicked(View ignoredView) {
        presenter.validate(true);
    }

    /**
     * After the dialog closes, the registered card panel is hidden and showEmptyCard rebinds the
     * radios and groups for the empty-card mode.
     */
    private void onDeleteCardConfirmed(DialogInterface dialog, int which) {
        dialog.cancel();

        binding.containerPurchaseMethod.containerRegisteredCard.setVisibility(View.GONE);
        showEmptyCard();
    }

    /**
     * Passes an identity transform, so selectDetailPurchaseMethod is still called on each state
     * change while the detail stays exactly as it was.
     */
    private void onEmptyCardChecked(CompoundButton ignoredCompoundButton, boolean ignoredChecked) {
        presenter.selectDetailPurchaseMethod(PurchaseActivity::keepDetail);
    }

    private static MediaViewerPresenterImpl keepDetail(MediaViewerPresenterImpl detail) {
        return detail;
    }

    /**
     * Collapses the list right away. No price is updated here; prices change only in onSetCoupon,
     * onClearCoupon and bindPurchaseData.
     */
    private void onCouponSelected(Coupon coupon, View view) {
        presenter.selectCoupon(coupon);
        binding.groupCouponContainer.setVisibility(View.GONE);
    }

    /**
     * If the PARTNERDATA extra is missing, partnerData stays null and onCreate fails when it reads
     * partnerData.mId.
     */
    private PartnerData loadPartnerData() {
        final SettingManager2 settingManager = TrostApplication.getSettingManager();
        return partnerData = (PartnerData) getIntent().getSerializableExtra("PARTNERDATA");
    }

    /**
     * When the list is visible, isOpen is true: the arrow rotations go to 0 and the list is
     * hidden. When it is hidden, the arrow turns 180 degrees on both axes and the list is shown.
     */
    private void toggleCouponList(View ignoredView) {
        final boolean isOpen = binding.groupCouponContainer.getVisibility() == View.VISIBLE;
        binding.arrowCoupon.setRotationX(isOpen ? 0 : 180);
        binding.arrowCoupon.setRotationY(isOpen ? 0 : 180);
        binding.groupCouponContainer.setVisibility(isOpen ? View.GONE : View.VISIBLE);
    }

    private void bindPaymentMethodListeners() {
        binding.containerPurchaseMethod.radioCard.setOnCheckedChangeListener(this::onCardMethodChecked);
        binding.containerPurchaseMethod.radioPaypal.setOnCheckedChangeListener(this::onPaypalMethodChecked);
        binding.containerPurchaseMethod.radioDeposit.setOnCheckedChangeListener(this::onVbankMethodChecked);
        binding.containerPurchaseMethod.purchaseRadioNone.setOnCheckedChangeListener(this::onNoneReceiptChecked);
        binding.containerPurchaseMethod.purchaseRadioCorp.setOnCheckedChangeListener(this::onCorpReceiptChecked);
        binding.containerPurchaseMethod.purchaseRadioPersonal.setOnCheckedChangeListener(this::onPersonalReceiptChecked);
        // On each text change the full current text is written into a Deposit detail and the input
        // is revalidated; a detail of any other type is left as it is.
        binding.containerPurchaseMethod.purchaseTxtCashReceipt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                presenter.selectDetailPurchaseMethod(detail -> applyCashReceiptNumber(charSequence, detail));
                presenter.validate(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        binding.purchaseBtnPurchase.setOnAbleClickListener(this::onPurchaseClicked);
        binding.purchaseBtnPurchase.setOnDisableClickListener(this::onDisabledPurchaseClicked);
    }

    private static MediaViewerPresenterImpl applyCashReceiptNumber(CharSequence number, MediaViewerPresenterImpl detail) {
        if (detail instanceof MediaViewerPresenterImpl.Deposit) {
            ((MediaViewerPresenterImpl.Deposit) detail).setNumber(number.toString());
        }
        return detail;
    }

    /**
     * Each entry of getContents must be a JSON object with a string "text" field. The parse, the
     * cast and the get call all sit outside the try block, so a malformed entry throws out of
     * onCreate.
     */
    private void bindPurchaseData() {
        purchaseData = (SupportClickTracker) getIntent().getSerializableExtra("PURCHASEDATA");

        binding.purchaseTxtItem.setText(purchaseData.getTitle());

        String content;
        for (int i = 0; i < purchaseData.getContents().size(); i++) {
            content = purchaseData.getContents().get(i);
            JsonObject contentObj = (JsonObject) new JsonParser().parse(content);
            // Each row uses the same confirm icon, loaded through Glide.
            View container = (ConstraintLayout) ViewGroup.inflate(PurchaseActivity.this, R.layout.item_counseling_purchase_item_content, null);
            TextView textContent = container.findViewById(R.id.txt);
            textContent.setText(contentObj.get("text").getAsString());
            ImageView imageContent = container.findViewById(R.id.img);
            Glide.with(this).load(R.drawable.ic_purchase_confirm).into(imageContent);
            if (purchaseData.getContents().size() != purchaseData.getContents().indexOf(content) + 1) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, Logger2.dpTopx(0));
                container.setLayoutParams(params);
            }
            binding.containerPurchaseLayoutItems.addView(container);
        }
        binding.txtPurchaseExpired.setText(purchaseData.getExpiredAt());
        // texttime and voicetime hide the offline steps, and any other type hides the online
        // steps; the step title is the same in all three cases.
        if (purchaseData.getType().equals("texttime")) {
            binding.step.setText("이렇게 진행돼요");
            binding.offlineStep.setVisibility(View.GONE);
        } else if (purchaseData.getType().equals("voicetime")) {
            binding.step.setText("이렇게 진행돼요");
            binding.offlineStep.setVisibility(View.GONE);
        } else{
            binding.step.setText("이렇게 진행돼요");
            binding.onlineStep.setVisibility(View.GONE);
        }
        // selectedCoupon is still null here, since this runs during onCreate before any coupon is
        // chosen. If the calculator throws, the exception is only printed, and any line not yet
        // set keeps its layout text.
        try {
            final PriceCalculator calculator = new PriceCalculator(purchaseData, selectedCoupon);
            binding.purchaseTxtPriceNormal.setText(DimensionUtils.toTextPrice(calculator.getBasicPrice()));
            binding.purchaseTxtPriceBasic.setText(DimensionUtils.toTextPriceAbs(calculator.getBasicDiscountPrice()));
            binding.purchaseTxtPriceCoupon.setText(DimensionUtils.toTextPriceAbs(calculator.getCouponDiscountPrice()));
            binding.purchaseTxtBasicSalePrice.setText(DimensionUtils.toTextPriceAbs(calculator.getTotalDiscountPrice()));
            binding.purchaseTxtPriceFinal.setText(DimensionUtils.toTextPrice(calculator.getFinalPrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bringToFront raises each view in its parent's drawing order, so the expanded coupon list,
     * its header and its divider draw above the sibling views they overlap.
     */
    private void bringCouponViewsToFront() {
        binding.containerCoupon.bringToFront();
        binding.containerCouponHeader.bringToFront();
        binding.lineCoupon.bringToFront();
    }

    private void loadPaymentInfo() {
        final SettingManager2 settingManager = TrostApplication.getSettingManager();
        final JsonObject param = new JsonObject();
        param.addProperty("clientID", settingManager.getUserId());
        param.addProperty("partnerID", partnerData.mId);

        // roomNum stays 0 when the screen was opened from partner info or no room number is
        // stored. Otherwise the stored string is parsed; for example, "12" gives 12, and a
        // non-numeric value makes parseInt throw.
        int roomNum = 0;

        if ((getIntent().hasExtra("type") && getIntent().getStringExtra("type").equals("fromPartnerInfo")) ||
                settingManager.getRoomNum() == null ||
                settingManager.getRoomNum().isEmpty()) {
            param.addProperty("counselingNo", 0);
        } else {
            param.addProperty("counselingNo", settingManager.getRoomNum());
            roomNum = Integer.parseInt(settingManager.getRoomNum());
        }

        // For example, a payment item "A" gives "select-item-A".
        final String optionId = "select-item-" + purchaseData.getPaymentItem();
        param.addProperty("optionID", optionId);
        // Copied into an effectively final local so the lambda below can capture it.
        final int counselingNumber = roomNum;
        ApiRequestHelper.INSTANCE.withRemoteOldApi(request ->  requestPaymentInfo(optionId, counselingNumber, request));
    }

    /**
     * Enqueues getPaymentInfo asynchronously and returns EmptyDialogHandler.INSTANCE as the value
     * the withRemoteOldApi lambda has to return.
     */
    private EmptyDialogHandler requestPaymentInfo(String optionId, int counselingNumber, Request request) {
        request.getPaymentInfo(partnerData.mId, optionId, counselingNumber).enqueue(new ApiRequestHelper.ApiCall<>(new ApiRequestHelper.ApiCallback<JsonObject>() {

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            }
        }));

        return EmptyDialogHandler.INSTANCE;
    }

    /**
     * Every call logs the purchase-click analytics events, so each onMoveTo path records them once
     * before the payment page opens.
     */
    private Intent buildPaymentIntent() {
        AnalyticsTracker.INSTANCE.clickPurchaseDoPurchase();
        FirebaseAnalytics.getInstance(this).logEvent("payment_pre_confirm", new Bundle());

        AnalyticsTracker.INSTANCE.joinToSelectPurchase();

        Intent intent = new Intent(getContext(), PaymentsWebActivity.class);
        final String paymentItem = purchaseData.getPaymentItem();
        final String title = purchaseData.getTitle();
        // With no coupon selected, the coupon, couponItem and referer extras are all sent as empty
        // strings.
        final String coupon = selectedCoupon != null ? selectedCoupon.couponPercent : "";
        final String couponItem = selectedCoupon != null ? selectedCoupon.item : "";
        final String referer = selectedCoupon != null ? selectedCoupon.referer : "";
        intent.putExtra("paymentType", purchaseData.getType());
        intent.putExtra("payment", paymentItem);
        intent.putExtra("paymentTitle", title);
        intent.putExtra("coupon", coupon);
        intent.putExtra("couponItem", couponItem);
        intent.putExtra("referer", referer);
        intent.putExtra("partner", partnerData.mId);
        // The price is taken from the displayed final price with commas and "원" removed, so a
        // label of "12,000원" becomes "12000".
        intent.putExtra("price", binding.purchaseTxtPriceFinal.getText().toString().replace(",", "").replace("원", ""));
        // Empty defaults for the cash receipt; onMoveToDeposit overwrites both keys.
        intent.putExtra("cash-receipt-type", "");
        intent.putExtra("cash-receipt", "");
        String counselingType = "";
        // Uses the same type split as bindPurchaseData: texttime, voicetime, and everything else.
        if (purchaseData.getType().equals("texttime")) {
            counselingType = "텍스트테라피";
        } else if (purchaseData.getType().equals("voicetime")) {
            counselingType = "전화상담";
        } else{
            counselingType = "대면상담";
        }
        // Event properties are serialized into the props extra. A JSONException is only printed,
        // and the properties added before it are kept.
        JSONObject props = new JSONObject();
        try {
            props.put("상담사id", partnerData.mId);
            props.put("상담유형", counselingType);
            props.put("상담타입", "일반");
            props.put("상담회기", purchaseData.getTimes());
            // Uses only the single character at index 1 of the payment item. The item therefore
            // needs at least two characters, because the StringIndexOutOfBoundsException thrown by
            // a shorter one is not covered by the JSONException catch.
            props.put("상담시간", String.valueOf(purchaseData.getPaymentItem().substring(1, 2)) + "분");
            props.put("적용된할인유형", "쿠폰");
            props.put("할인유형이름", referer);
            // The discount is the original price minus the discount price taken from purchaseData,
            // not from the coupon; for example, 50000 and 40000 give 10000.
            props.put("할인금액", purchaseData.getOriginalPrice() - purchaseData.getDiscountPrice());
            props.put("정가", purchaseData.getOriginalPrice());
            props.put("최종가", purchaseData.getDiscountPrice());
            props.put("플랫폼", "App");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        intent.putExtra("props", props.toString());
        intent.putExtra("counselingTypeText", counselingType);
        intent.putExtra("solutionType", "상담");
        intent.putExtra("paymentTypeText", "일반결제");
        intent.putExtra("counselingCount", purchaseData.getTimes());
        // A missing no_log extra makes equals run on null, and the catch then sends "0"; otherwise
        // the caller's value is forwarded.
        try {
            if (getIntent().getStringExtra("no_log").equals("0")) intent.putExtra("no_log", "0");
            else  intent.putExtra("no_log", getIntent().getStringExtra("no_log"));
        }
        catch (Exception e) {
            intent.putExtra("no_log", "0");
        }
        // If a PaymentsWebActivity is already in the task, the activities above it are cleared and
        // that instance receives the intent instead of a new one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * Progress is ended on failure and on every response. Only a successful response opens the
     * myCounseling deep link through SchemeActivity; an unsuccessful one ends without a message,
     * and this activity stays open in both cases.
     */
    private EmptyDialogHandler requestPayment(JsonObject param, Request request) {
        request.payment(param).enqueue(new ApiRequestHelper.ApiCall<>(new ApiRequestHelper.ApiCallback<JsonObject>() {

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                endProgress();
                toast(R.string.info_network_check_internet_and_retry);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                endProgress();
                if (response.isSuccessful()) {

                    final Intent intent = new Intent(PurchaseActivity.this.getContext(), SchemeActivity.class);
                    intent.setData(Uri.parse("hctrost://myCounseling"));
                    PurchaseActivity.this.startActivity(intent);
                }
            }
        }));

        return EmptyDialogHandler.INSTANCE;
    }

    /**
     * Starts the progress indicator that the requestPayment callbacks end. payment_coupon is sent
     * only when a coupon is selected, and referer is always empty on this path, whereas
     * buildPaymentIntent sends the coupon's referer.
     */
    private void requestFreePurchase() {
        startProgress();
        final JsonObject param = new JsonObject();
        param.addProperty("id", TrostApplication.getSettingManager().getUserId());
        param.addProperty("partner", partnerData.mId);
        if(selectedCoupon != null){
            param.addProperty("payment_coupon", selectedCoupon.item);
        }
        param.addProperty("payment_method", "inApp");
        param.addProperty("payment_type", purchaseData.getType());
        param.addProperty("referer", "");
        param.addProperty("status", TrostApplication.getSettingManager().getStatus());
        param.addProperty("payment_item", purchaseData.getPaymentItem());

        ApiRequestHelper.INSTANCE.withOldApi(request -> requestPayment(param, request));
    }
}
