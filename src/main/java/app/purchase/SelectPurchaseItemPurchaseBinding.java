/*
 * Declares the binding for the purchase-method selection layout. It exposes 24 views as public
 * final fields, assigned once by the protected constructor, so callers reach radio groups, radio
 * buttons, card rows and the cash receipt input without lookups. Static inflate and bind methods
 * create or attach the binding for selectpurchase_item_purchase; the short forms pass the default
 * DataBindingComponent. Two bindable strings, key and name, sit in protected fields, and their
 * abstract setters are left to the subclass.
 */
package app.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.purchase.generated.LayoutIds;

public abstract class SelectPurchaseItemPurchaseBinding extends ViewDataBinding {
    /**
     * Each view field is final and set only in the constructor, so a binding keeps the same view
     * objects for its whole life.
     */
    @NonNull public final TextView btnCardDelete;
    @NonNull public final ConstraintLayout containerRegisteredCard;
    @NonNull public final TextView layoutNoteDesc;
    @NonNull public final LinearLayout purchaseLayoutCards;
    @NonNull public final LinearLayout purchaseLayoutPaypal;
    @NonNull public final LinearLayout purchaseLayoutRegisteredCard;
    @NonNull public final LinearLayout purchaseLayoutVbank;
    @NonNull public final RadioButton purchaseRadioCorp;
    @NonNull public final RadioGroup purchaseRadioGroup;
    @NonNull public final RadioButton purchaseRadioNone;
    @NonNull public final RadioButton purchaseRadioPersonal;
    @NonNull public final EditText purchaseTxtCashReceipt;
    @NonNull public final RadioButton radioCard;
    @NonNull public final RadioButton radioDeposit;
    @NonNull public final RadioGroup radioGroupLeft;
    @NonNull public final RadioGroup radioGroupRight;
    @NonNull public final RadioButton radioKakaopay;
    @NonNull public final RadioButton radioNaverpay;
    @NonNull public final RadioButton radioPaypal;
    @NonNull public final RadioButton radioSavedCard;
    /**
     * selectorCardInstallmentPlan is a FrameLayout, not a text view; the installment text itself
     * is held by tvInstallmentPlan.
     */
    @NonNull public final FrameLayout selectorCardInstallmentPlan;
    @NonNull public final TextView titleCard;
    @NonNull public final TextView titleCardName;
    @NonNull public final TextView tvInstallmentPlan;
    /**
     * Returns the root unattached, with no parent supplied for layout parameters.
     */
    @NonNull public static SelectPurchaseItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated @NonNull() public static SelectPurchaseItemPurchaseBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable() Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.selectpurchase_item_purchase, null, false, component);
    }
    @NonNull public static SelectPurchaseItemPurchaseBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable() ViewGroup root, boolean attachToRoot) {
        // root may be null; with attachToRoot true, the inflated views are added under root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated @NonNull public static SelectPurchaseItemPurchaseBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable() ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable() Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.selectpurchase_item_purchase, root, attachToRoot, component);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one, using the
     * default component.
     */
    public static SelectPurchaseItemPurchaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated public static SelectPurchaseItemPurchaseBinding bind(@NonNull View view, @androidx.annotation.Nullable() Object component) {
        return (SelectPurchaseItemPurchaseBinding) ViewDataBinding.bind(component, view, LayoutIds.selectpurchase_item_purchase);
    }
    /**
     * Read by getKey and getName. They stay null until setKey or setName stores a value, and the
     * subclass decides how a value reaches the views.
     */
    @Bindable protected String key;
    @Bindable protected String name;
    /**
     * Parameters follow the field order, which is alphabetical by name, not slot order. Example:
     * the first view parameter, btnCardDelete, receives slot 12 in the subclass, and
     * containerRegisteredCard receives slot 9.
     */
    protected SelectPurchaseItemPurchaseBinding(@Nullable() Object viewComponent, @NonNull() View view, int localFieldCount, TextView btnCardDelete, ConstraintLayout containerRegisteredCard
        , TextView layoutNoteDesc, LinearLayout purchaseLayoutCards, LinearLayout purchaseLayoutPaypal
        , LinearLayout purchaseLayoutRegisteredCard, LinearLayout purchaseLayoutVbank, RadioButton purchaseRadioCorp
        , RadioGroup purchaseRadioGroup, RadioButton purchaseRadioNone, RadioButton purchaseRadioPersonal
        , EditText purchaseTxtCashReceipt, RadioButton radioCard, RadioButton radioDeposit
        , RadioGroup radioGroupLeft, RadioGroup radioGroupRight, RadioButton radioKakaopay, RadioButton radioNaverpay
        , RadioButton radioPaypal, RadioButton radioSavedCard, FrameLayout selectorCardInstallmentPlan
        , TextView titleCard, TextView titleCardName, TextView tvInstallmentPlan) {
        super(viewComponent,view,localFieldCount);
            // Assigned in parameter order. Swapping two arguments of the same type, such as two
            // RadioButtons, would still compile but bind the wrong view to a field.
            this.btnCardDelete = btnCardDelete;
            this.containerRegisteredCard = containerRegisteredCard;
            this.layoutNoteDesc = layoutNoteDesc;
            this.purchaseLayoutCards = purchaseLayoutCards;
            this.purchaseLayoutPaypal = purchaseLayoutPaypal;
            this.purchaseLayoutRegisteredCard = purchaseLayoutRegisteredCard;
            this.purchaseLayoutVbank = purchaseLayoutVbank;
            this.purchaseRadioCorp = purchaseRadioCorp;
            this.purchaseRadioGroup = purchaseRadioGroup;
            this.purchaseRadioNone = purchaseRadioNone;
            this.purchaseRadioPersonal = purchaseRadioPersonal;
            this.purchaseTxtCashReceipt = purchaseTxtCashReceipt;
            this.radioCard = radioCard;
            this.radioDeposit = radioDeposit;
            this.radioGroupLeft = radioGroupLeft;
            this.radioGroupRight = radioGroupRight;
            this.radioKakaopay = radioKakaopay;
            this.radioNaverpay = radioNaverpay;
            this.radioPaypal = radioPaypal;
            this.radioSavedCard = radioSavedCard;
            this.selectorCardInstallmentPlan = selectorCardInstallmentPlan;
            this.titleCard = titleCard;
            this.titleCardName = titleCardName;
            this.tvInstallmentPlan = tvInstallmentPlan;
    }
    @androidx.annotation.Nullable() public String getKey() {
        return key;
    }
    @androidx.annotation.Nullable() public String getName() {
        return name;
    }
    /**
     * Abstract, so the subclass decides whether setting a value marks any view for rebinding.
     */
    public abstract void setKey(@androidx.annotation.Nullable() String key);
    public abstract void setName(@androidx.annotation.Nullable() String name);
}
