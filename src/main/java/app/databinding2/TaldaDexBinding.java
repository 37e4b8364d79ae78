/*
 * Holds the fourteen views of the activity_my_energy layout, along with the static factories that
 * obtain them: a header, tabs, a RecyclerView, guide and empty-state texts, images and a
 * TickerView. Every inflate and bind call reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with LayoutResourceIds.activity_my_energy. The library then creates the
 * concrete subclass, which passes the views to the protected constructor. There are no bindable
 * variables, so callers update the views directly through these fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.robinhood.ticker.TickerView;

import com.peldator.trost2.LayoutResourceIds;

public abstract class TaldaDexBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;

    /**
     * Typed as plain View, so only View methods such as setOnClickListener can be used without a
     * cast.
     */
    @NonNull
    public final View btnEnergyInfo;

    @NonNull
    public final ImageView iconCheck;

    @NonNull
    public final ImageView imageCoin;

    @NonNull
    public final ImageView imageIllust;

    @NonNull
    public final ConstraintLayout layoutHeader;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textEmptyEnergy;

    @NonNull
    public final TextView textEnergyGuide1;

    @NonNull
    public final TextView textEnergyGuide2;

    @NonNull
    public final TextView textGuidePoint;

    @NonNull
    public final TextView textHeader;

    @NonNull
    public final TickerView tickerView;

    protected TaldaDexBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnBack, View btnEnergyInfo, ImageView iconCheck, ImageView imageCoin,
            ImageView imageIllust, ConstraintLayout layoutHeader, RecyclerView rv,
            TabLayout tabLayout, TextView textEmptyEnergy, TextView textEnergyGuide1,
            TextView textEnergyGuide2, TextView textGuidePoint, TextView textHeader,
            TickerView tickerView) {
        // The parameters follow alphabetical field order. The five TextViews sit next to each
        // other, so passing two of them in the wrong sequence would compile but attach the wrong
        // views.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnEnergyInfo = btnEnergyInfo;
        this.iconCheck = iconCheck;
        this.imageCoin = imageCoin;
        this.imageIllust = imageIllust;
        this.layoutHeader = layoutHeader;
        this.rv = rv;
        this.tabLayout = tabLayout;
        this.textEmptyEnergy = textEmptyEnergy;
        this.textEnergyGuide1 = textEnergyGuide1;
        this.textEnergyGuide2 = textEnergyGuide2;
        this.textGuidePoint = textGuidePoint;
        this.textHeader = textHeader;
        this.tickerView = tickerView;
    }

    @NonNull
    public static TaldaDexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the deprecated four-argument overload, which
        // is where inflation actually happens.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaldaDexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaldaDexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_my_energy into root when attachToRoot is true; otherwise root only
        // supplies layout params.
        return ViewDataBinding.<TaldaDexBinding>inflateInternal(inflater, LayoutResourceIds.activity_my_energy, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TaldaDexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Produces a view with no parent, which the caller must attach itself.
        return ViewDataBinding.<TaldaDexBinding>inflateInternal(inflater, LayoutResourceIds.activity_my_energy, null, false, component);
    }

    public static TaldaDexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaldaDexBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by activity_my_energy, and the cast assumes the library returns this
        // type for a root of that layout.
        return (TaldaDexBinding)bind(component, view, LayoutResourceIds.activity_my_energy);
    }
}
