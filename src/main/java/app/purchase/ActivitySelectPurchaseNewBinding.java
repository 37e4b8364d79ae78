/*
 * Holds typed references to the views of the activity_select_purchase_new layout and offers static
 * entry points that either inflate that layout or attach to a view already inflated from it. Each
 * entry point ends in ViewDataBinding.inflateInternal or the protected bind, always with the
 * activity_select_purchase_new id from LayoutIds. The library then returns an instance of a
 * concrete subclass, which supplies the views through the protected constructor. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). Every view field is
 * final and set once at construction, so a binding never changes which widgets it points to.
 */
package app.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Abstract, so only a subclass can build it. The subclass decides how each view is found and hands
 * the views over in constructor order.
 */
public abstract class ActivitySelectPurchaseNewBinding extends ViewDataBinding {

    public final TextView badgeCoupon;

    public final View barHeader;

    public final View barHeaderFloating;

    public final ImageView btnBack;

    public final ImageView btnCoupon;

    public final ImageView btnTop;

    public final FrameLayout containerUpperDesc;

    public final ConstraintLayout goodPointBtn;

    public final ImageView goodPointBtnIcon;

    public final TextView goodPointBtnText;

    public final ImageView guideImage;

    public final FrameLayout purchaseHeader;

    public final ScrollView purchaseScrollView;

    public final LinearLayout purchaseTabHeader;

    public final TextView selectPurchaseBtnFace;

    public final TextView selectPurchaseBtnPackage;

    public final TextView selectPurchaseBtnText;

    public final TextView selectPurchaseBtnVoice;

    public final LinearLayout selectPurchaseLayout;

    public final FrameLayout selectPurchaseLayoutDesc;

    public final FrameLayout selectPurchaseLayoutMap;

    public final ConstraintLayout selectPurchaseLayoutPartnerInfo;

    public final View skeleton;

    public final TabLayout tablayoutProducts;

    public final TabLayout tablayoutProductsFloating;

    public final TextView textTitle;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches. The
     * views are assigned by position to the field of the same name, so their order matters. Many
     * arguments share a type, such as the seven TextViews, so swapping two of them would still
     * compile but point a field at the wrong widget.
     */
    protected ActivitySelectPurchaseNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView badgeCoupon, View barHeader, View barHeaderFloating, ImageView btnBack
        , ImageView btnCoupon, ImageView btnTop, FrameLayout containerUpperDesc
        , ConstraintLayout goodPointBtn, ImageView goodPointBtnIcon
        , TextView goodPointBtnText, ImageView guideImage, FrameLayout purchaseHeader
        , ScrollView purchaseScrollView, LinearLayout purchaseTabHeader, TextView selectPurchaseBtnFace
        , TextView selectPurchaseBtnPackage, TextView selectPurchaseBtnText, TextView selectPurchaseBtnVoice
        , LinearLayout selectPurchaseLayout, FrameLayout selectPurchaseLayoutDesc
        , FrameLayout selectPurchaseLayoutMap, ConstraintLayout selectPurchaseLayoutPartnerInfo
        , View skeleton, TabLayout tablayoutProducts, TabLayout tablayoutProductsFloating

        , TextView textTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeCoupon = badgeCoupon;
        this.barHeader = barHeader;
        this.barHeaderFloating = barHeaderFloating;
        this.btnBack = btnBack;
        this.btnCoupon = btnCoupon;
        this.btnTop = btnTop;
        this.containerUpperDesc = containerUpperDesc;
        this.goodPointBtn = goodPointBtn;
        this.goodPointBtnIcon = goodPointBtnIcon;
        this.goodPointBtnText = goodPointBtnText;
        this.guideImage = guideImage;
        this.purchaseHeader = purchaseHeader;
        this.purchaseScrollView = purchaseScrollView;
        this.purchaseTabHeader = purchaseTabHeader;
        this.selectPurchaseBtnFace = selectPurchaseBtnFace;
        this.selectPurchaseBtnPackage = selectPurchaseBtnPackage;
        this.selectPurchaseBtnText = selectPurchaseBtnText;
        this.selectPurchaseBtnVoice = selectPurchaseBtnVoice;
        this.selectPurchaseLayout = selectPurchaseLayout;
        this.selectPurchaseLayoutDesc = selectPurchaseLayoutDesc;
        this.selectPurchaseLayoutMap = selectPurchaseLayoutMap;
        this.selectPurchaseLayoutPartnerInfo = selectPurchaseLayoutPartnerInfo;
        this.skeleton = skeleton;
        this.tablayoutProducts = tablayoutProducts;
        this.tablayoutProductsFloating = tablayoutProductsFloating;
        this.textTitle = textTitle;
    }

    /**
     * With attachToRoot true the inflated layout is added to root. With false, root only supplies
     * the layout parameters for the layout's top element.
     */
    @NonNull
    public static ActivitySelectPurchaseNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets the caller pick the binding component. The layout id is fixed, so this overload can
     * only inflate activity_select_purchase_new.
     */
    @Deprecated
    @NonNull
    public static ActivitySelectPurchaseNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySelectPurchaseNewBinding)ViewDataBinding.inflateInternal(inflater, app.purchase.generated.LayoutIds.activity_select_purchase_new, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a hierarchy itself, for example through setContentView.
     */
    @NonNull
    public static ActivitySelectPurchaseNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySelectPurchaseNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false means the top element's layout attributes are not resolved
        // against any parent.
        return (ActivitySelectPurchaseNewBinding)ViewDataBinding.inflateInternal(inflater, app.purchase.generated.LayoutIds.activity_select_purchase_new, null, false, component);
    }
    /**
     * Wraps a view that is already inflated instead of creating a new one. The lookup uses the
     * activity_select_purchase_new id, so the view should come from that layout.
     */
    public static ActivitySelectPurchaseNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectPurchaseNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The base-class bind takes the component first and the expected layout id last. Its
        // result is cast to this type.
        return (ActivitySelectPurchaseNewBinding)bind(component, view, app.purchase.generated.LayoutIds.activity_select_purchase_new);
    }

}
