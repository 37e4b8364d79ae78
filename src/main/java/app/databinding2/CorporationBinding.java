/*
 * Exposes the fourteen views of the corporation_activity layout as final fields, along with static
 * factories: header controls, a code entry field, a RecyclerView list, and info, error and support
 * texts. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * LayoutResourceIds.corporation_activity. The library then builds the concrete subclass, which
 * hands the views it found to the protected constructor. Callers use inflate when they create the
 * screen, or bind when the view tree already exists, and then work through the fields; the class
 * declares no bindable variables.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.core.android.common.ui.UnderLineEditText;

public abstract class CorporationBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAuthCorp;

    @NonNull
    public final ImageView btnBack;

    /**
     * Typed as the app's UnderLineEditText rather than a platform EditText, so any code that reads
     * the entered code goes through that class.
     */
    @NonNull
    public final UnderLineEditText editCorpCode;

    @NonNull
    public final View header;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final FrameLayout layoutHeader;

    @NonNull
    public final RecyclerView rvCorp;

    /**
     * Despite the rv prefix, this field is a RelativeLayout; the RecyclerView is rvCorp.
     */
    @NonNull
    public final RelativeLayout rvLayout;

    @NonNull
    public final TextView tvCodeInfo;

    @NonNull
    public final TextView tvCorpInfo;

    @NonNull
    public final TextView tvErrorInfo;

    @NonNull
    public final TextView tvSupport;

    @NonNull
    public final TextView tvSupportBtn;

    @NonNull
    public final TextView tvTitle;

    protected CorporationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnAuthCorp, ImageView btnBack, UnderLineEditText editCorpCode, View header,
            ImageView ivRight, FrameLayout layoutHeader, RecyclerView rvCorp,
            RelativeLayout rvLayout, TextView tvCodeInfo, TextView tvCorpInfo, TextView tvErrorInfo,
            TextView tvSupport, TextView tvSupportBtn, TextView tvTitle) {
        // The parameters follow alphabetical field order, and a subclass must pass the views in
        // exactly this sequence. Six of them are TextViews, so swapping two would still compile
        // but attach the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAuthCorp = btnAuthCorp;
        this.btnBack = btnBack;
        this.editCorpCode = editCorpCode;
        this.header = header;
        this.ivRight = ivRight;
        this.layoutHeader = layoutHeader;
        this.rvCorp = rvCorp;
        this.rvLayout = rvLayout;
        this.tvCodeInfo = tvCodeInfo;
        this.tvCorpInfo = tvCorpInfo;
        this.tvErrorInfo = tvErrorInfo;
        this.tvSupport = tvSupport;
        this.tvSupportBtn = tvSupportBtn;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static CorporationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the deprecated four-argument overload is the
        // one place where inflation actually happens.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CorporationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CorporationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated tree is added to root;
        // either way, the returned binding wraps the corporation_activity layout.
        return ViewDataBinding.<CorporationBinding>inflateInternal(inflater, LayoutResourceIds.corporation_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CorporationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CorporationBinding>inflateInternal(inflater, LayoutResourceIds.corporation_activity, null, false, component);
    }

    public static CorporationBinding bind(@NonNull View view) {
        // Uses the default component; the view must already be the inflated root of
        // corporation_activity.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CorporationBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks up the binder by the corporation_activity id, and the cast assumes it
        // returns this type for that layout.
        return (CorporationBinding)bind(component, view, LayoutResourceIds.corporation_activity);
    }
}
