/*
 * Declares the view fields of the activity_corp_main layout and the static entry points that
 * create a binding for it, either by inflating that layout or by attaching to a view tree that
 * already holds it. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent and forwards to the overload that takes one. That overload
 * calls a ViewDataBinding helper with the layout id and casts the result to this type. A concrete
 * subclass supplies the views through the protected constructor, so every field is final and set
 * once.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

public abstract class ActivityCorpMainBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerBtn;
    @NonNull
    public final MainClientHeaderBinding header;
    @NonNull
    public final ImageView iconMiniPlayerStop;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    @NonNull
    public final android.widget.FrameLayout layoutMiniPlayer;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieMiniPlayer;
    @NonNull
    public final android.widget.ImageView miniPlayer;
    @NonNull
    public final View navigationBar;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView navigationView;
    @NonNull
    public final View tabLine;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewpager;
    @NonNull
    public final ExtendedWebView webview;

    /**
     * Stores each view handed over by the concrete subclass; _localFieldCount goes to the base
     * class, which keeps one observed-field slot per count.
     */
    protected ActivityCorpMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout containerBottom
        , androidx.constraintlayout.widget.ConstraintLayout containerBtn
        , MainClientHeaderBinding header
        , android.widget.ImageView iconMiniPlayerStop
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , android.widget.FrameLayout layoutMiniPlayer
        , com.airbnb.lottie.LottieAnimationView lottieMiniPlayer
        , android.widget.ImageView miniPlayer
        , View navigationBar
        , com.google.android.material.bottomnavigation.BottomNavigationView navigationView
        , View tabLine
        , androidx.viewpager2.widget.ViewPager2 viewpager
        , ExtendedWebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerBottom = containerBottom;
        this.containerBtn = containerBtn;
        this.header = header;
        this.iconMiniPlayerStop = iconMiniPlayerStop;
        this.layout = layout;
        this.layoutMiniPlayer = layoutMiniPlayer;
        this.lottieMiniPlayer = lottieMiniPlayer;
        this.miniPlayer = miniPlayer;
        this.navigationBar = navigationBar;
        this.navigationView = navigationView;
        this.tabLine = tabLine;
        this.viewpager = viewpager;
        this.webview = webview;
    }

    @NonNull
    public static ActivityCorpMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component here so callers that have none still reach the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCorpMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_corp_main and returns its binding; whether the view is
        // added to root follows root and attachToRoot, as with LayoutInflater.inflate.
        return (ActivityCorpMainBinding)inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.activity_corp_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCorpMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCorpMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the new view is never attached; the caller must add
        // getRoot() to a parent itself.
        return (ActivityCorpMainBinding)inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.activity_corp_main, null, false, component);
    }

    public static ActivityCorpMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCorpMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view using the same layout id that the inflate
        // overloads use.
        return (ActivityCorpMainBinding)bind(component, view, com.peldator.trost2.LayoutResourceIds.activity_corp_main);
    }
}
