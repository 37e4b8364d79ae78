/*
 * Gives callers typed, final references to the views of the activity_client_reserve_counseling
 * layout, so they need no id lookups. The static inflate and bind methods pass that layout id to
 * ViewDataBinding, which builds or attaches the view tree and returns the subclass instance
 * registered for it. That subclass finds the views and hands them to the protected constructor,
 * which stores each one once. Every overload without a component argument forwards to a deprecated
 * sibling using DataBindingUtil.getDefaultComponent(), so only those siblings name the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

/**
 * Abstract: instances come only from a subclass that supplies the views, and no bindable variables
 * or setters are declared here.
 */
public abstract class ClientReserveCounselingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final ImageView imageView12;

    @NonNull
    public final ImageView imageView57;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final TextView reserveBtnCancel;

    @NonNull
    public final TextView reserveBtnModify;

    /**
     * Declared as a LinearLayout, so text setters need a cast into its children; the same holds
     * for the other LinearLayout fields.
     */
    @NonNull
    public final LinearLayout reserveBtnModifyDate;

    /**
     * Typed as a TextView, so it holds text and has no child views to add or find.
     */
    @NonNull
    public final TextView reserveBtnModifyLayout;

    @NonNull
    public final LinearLayout reserveBtnModifyType;

    @NonNull
    public final TextView reserveBtnSubmit;

    @NonNull
    public final LinearLayout reserveBtnSubmitDate1;

    @NonNull
    public final LinearLayout reserveBtnSubmitDate2;

    @NonNull
    public final LinearLayout reserveBtnSubmitDate3;

    @NonNull
    public final TextView reserveBtnSubmitLayout;

    @NonNull
    public final ImageView reserveImgType;

    @NonNull
    public final LinearLayout reserveLayoutMain;

    @NonNull
    public final LinearLayout reserveLayoutModify;

    @NonNull
    public final LinearLayout reserveLayoutSubmit;

    @NonNull
    public final TextView reserveTxtDate;

    @NonNull
    public final TextView reserveTxtModifyDate;

    @NonNull
    public final TextView reserveTxtModifyType;

    @NonNull
    public final TextView reserveTxtName;

    @NonNull
    public final TextView reserveTxtSubmitDate1;

    @NonNull
    public final TextView reserveTxtSubmitDate2;

    @NonNull
    public final TextView reserveTxtSubmitDate3;

    @NonNull
    public final TextView reserveTxtTitle;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView31;

    @NonNull
    public final TextView textView35;

    @NonNull
    public final TextView textView375;

    @NonNull
    public final TextView textView38;

    @NonNull
    public final TextView textView41;

    @NonNull
    public final TextView textView43;

    @NonNull
    public final TextView textView46;

    @NonNull
    public final TextView textView47;

    @NonNull
    public final TextView textView49;

    @NonNull
    public final TextView textView71;

    @NonNull
    public final TextView textView75;

    /**
     * Takes the views positionally in field-declaration order. Many neighbours share a type, such
     * as imageView10, imageView11 and imageView12, so swapped arguments still compile but wire the
     * wrong view to a field.
     */
    protected ClientReserveCounselingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnBack, ImageView imageView10, ImageView imageView11, ImageView imageView12,
            ImageView imageView57, ImageView imageView9, TextView reserveBtnCancel, TextView reserveBtnModify,
            LinearLayout reserveBtnModifyDate, TextView reserveBtnModifyLayout, LinearLayout reserveBtnModifyType,
            TextView reserveBtnSubmit, LinearLayout reserveBtnSubmitDate1, LinearLayout reserveBtnSubmitDate2,
            LinearLayout reserveBtnSubmitDate3, TextView reserveBtnSubmitLayout, ImageView reserveImgType,
            LinearLayout reserveLayoutMain, LinearLayout reserveLayoutModify, LinearLayout reserveLayoutSubmit,
            TextView reserveTxtDate, TextView reserveTxtModifyDate, TextView reserveTxtModifyType,
            TextView reserveTxtName, TextView reserveTxtSubmitDate1, TextView reserveTxtSubmitDate2,
            TextView reserveTxtSubmitDate3, TextView reserveTxtTitle, TextView textView10, TextView textView31,
            TextView textView35, TextView textView375, TextView textView38, TextView textView41, TextView textView43,
            TextView textView46, TextView textView47, TextView textView49, TextView textView71, TextView textView75) {
        // _localFieldCount sizes the base class's tracking of observable fields;
        // ClientReserveCounselingBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView57 = imageView57;
        this.imageView9 = imageView9;
        this.reserveBtnCancel = reserveBtnCancel;
        this.reserveBtnModify = reserveBtnModify;
        this.reserveBtnModifyDate = reserveBtnModifyDate;
        this.reserveBtnModifyLayout = reserveBtnModifyLayout;
        this.reserveBtnModifyType = reserveBtnModifyType;
        this.reserveBtnSubmit = reserveBtnSubmit;
        this.reserveBtnSubmitDate1 = reserveBtnSubmitDate1;
        this.reserveBtnSubmitDate2 = reserveBtnSubmitDate2;
        this.reserveBtnSubmitDate3 = reserveBtnSubmitDate3;
        this.reserveBtnSubmitLayout = reserveBtnSubmitLayout;
        this.reserveImgType = reserveImgType;
        this.reserveLayoutMain = reserveLayoutMain;
        this.reserveLayoutModify = reserveLayoutModify;
        this.reserveLayoutSubmit = reserveLayoutSubmit;
        this.reserveTxtDate = reserveTxtDate;
        this.reserveTxtModifyDate = reserveTxtModifyDate;
        this.reserveTxtModifyType = reserveTxtModifyType;
        this.reserveTxtName = reserveTxtName;
        this.reserveTxtSubmitDate1 = reserveTxtSubmitDate1;
        this.reserveTxtSubmitDate2 = reserveTxtSubmitDate2;
        this.reserveTxtSubmitDate3 = reserveTxtSubmitDate3;
        this.reserveTxtTitle = reserveTxtTitle;
        this.textView10 = textView10;
        this.textView31 = textView31;
        this.textView35 = textView35;
        this.textView375 = textView375;
        this.textView38 = textView38;
        this.textView41 = textView41;
        this.textView43 = textView43;
        this.textView46 = textView46;
        this.textView47 = textView47;
        this.textView49 = textView49;
        this.textView71 = textView71;
        this.textView75 = textView75;
    }

    /**
     * Wraps a view tree that already exists instead of inflating one; the view must have come from
     * this layout because the lookup is keyed by its layout id.
     */
    public static ClientReserveCounselingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies the parent's layout params; with attachToRoot true the new tree is also added
     * to root as a child.
     */
    @NonNull
    public static ClientReserveCounselingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component may be null; the non-deprecated bind passes DataBindingUtil.getDefaultComponent()
     * here.
     */
    @Deprecated
    public static ClientReserveCounselingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding returning the binding type registered for
        // activity_client_reserve_counseling.
        return (ClientReserveCounselingBinding) ViewDataBinding.bind(component, view, LayoutIds.activity_client_reserve_counseling);
    }

    @Deprecated
    @NonNull
    public static ClientReserveCounselingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Both arguments go straight to inflateInternal; the same layout id must be used here as
        // in bind so both paths yield the same binding type.
        return (ClientReserveCounselingBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_client_reserve_counseling,
                root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() itself,
     * for example with setContentView.
     */
    @NonNull
    public static ClientReserveCounselingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ClientReserveCounselingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the inflater has no parent to build layout params for, so the root
        // element's layout_ attributes are dropped.
        return (ClientReserveCounselingBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_client_reserve_counseling,
                null, false, component);
    }
}
