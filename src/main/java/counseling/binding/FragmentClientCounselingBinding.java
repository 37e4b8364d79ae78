/*
 * Gives typed access to the views of the client counseling fragment layout: a toolbar with back
 * button and title, category and sct buttons each with an icon and text, a button container, an
 * empty-state frame, a mini player with a LottieAnimationView and stop icon, and two nested
 * panels. The static bind and inflate factories pass the layout id to ViewDataBinding and cast
 * what it returns, so that layout id must resolve to a subclass of this type, whose constructor
 * fills every final field. The one-argument forms supply DataBindingUtil's default component, and
 * the forms that take a component are marked deprecated.
 */
package counseling.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.peldator.trost2.feature.counseling.my.ClientCounselingLayouts;

/**
 * Abstract, so it is never built directly; a subclass collects the views and hands them up through
 * the protected constructor.
 */
public abstract class FragmentClientCounselingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout barToolkit;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ConstraintLayout btnCategory;
    @NonNull
    public final ConstraintLayout btnSct;
    @NonNull
    public final ConstraintLayout containerBtn;
    @NonNull
    public final FrameLayout containerEmpty;
    @NonNull
    public final ImageView iconMiniPlayerStop;
    @NonNull
    public final ImageView ivCategoryIcon;
    @NonNull
    public final TextView ivCategoryText;
    @NonNull
    public final ImageView ivSctIcon;
    @NonNull
    public final TextView ivSctText;
    @NonNull
    public final FrameLayout layout;
    /**
     * A nested view binding rather than a raw view, so the panel's own child views are reached
     * through it.
     */
    @NonNull
    public final LayoutCounselingInfoBinding layoutCounselingInfo;
    /**
     * A nested data binding for the empty-state panel; as a ViewDataBinding it has its own
     * rebinding cycle, which the subclass drives.
     */
    @NonNull
    public final LayoutCounselingInfoEmptyBinding layoutCounselingInfoEmpty;
    @NonNull
    public final FrameLayout layoutMiniPlayer;
    @NonNull
    public final LottieAnimationView lottieMiniPlayer;
    @NonNull
    public final ImageView miniPlayer;
    @NonNull
    public final TextView titleToolkit;
    @NonNull
    public final LinearLayout userInfoLayoutMain;

    /**
     * The views arrive already looked up and in this parameter order; _localFieldCount tells the
     * base class how many observable fields the subclass tracks.
     */
    protected FragmentClientCounselingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout barToolkit, ImageView btnBack, ConstraintLayout btnCategory,
            ConstraintLayout btnSct, ConstraintLayout containerBtn, FrameLayout containerEmpty,
            ImageView iconMiniPlayerStop, ImageView ivCategoryIcon, TextView ivCategoryText, ImageView ivSctIcon,
            TextView ivSctText, FrameLayout layout, LayoutCounselingInfoBinding layoutCounselingInfo,
            LayoutCounselingInfoEmptyBinding layoutCounselingInfoEmpty,
            FrameLayout layoutMiniPlayer, LottieAnimationView lottieMiniPlayer, ImageView miniPlayer,
            TextView titleToolkit, LinearLayout userInfoLayoutMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barToolkit = barToolkit;
        this.btnBack = btnBack;
        this.btnCategory = btnCategory;
        this.btnSct = btnSct;
        this.containerBtn = containerBtn;
        this.containerEmpty = containerEmpty;
        this.iconMiniPlayerStop = iconMiniPlayerStop;
        this.ivCategoryIcon = ivCategoryIcon;
        this.ivCategoryText = ivCategoryText;
        this.ivSctIcon = ivSctIcon;
        this.ivSctText = ivSctText;
        this.layout = layout;
        this.layoutCounselingInfo = layoutCounselingInfo;
        this.layoutCounselingInfoEmpty = layoutCounselingInfoEmpty;
        this.layoutMiniPlayer = layoutMiniPlayer;
        this.lottieMiniPlayer = lottieMiniPlayer;
        this.miniPlayer = miniPlayer;
        this.titleToolkit = titleToolkit;
        this.userInfoLayoutMain = userInfoLayoutMain;
    }

    /**
     * Binds an already inflated view of the client counseling fragment layout using the default
     * component.
     */
    public static FragmentClientCounselingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClientCounselingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that pass their own binding component; null is accepted for it.
     */
    @Deprecated
    public static FragmentClientCounselingBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentClientCounselingBinding) ViewDataBinding.bind(component, view, ClientCounselingLayouts.fragment_client_counseling);
    }

    @Deprecated
    @NonNull
    public static FragmentClientCounselingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // attachToParent decides whether the inflated root is added to container; a non-null
        // container still supplies layout params when it is false.
        return (FragmentClientCounselingBinding) ViewDataBinding.inflateInternal(inflater, ClientCounselingLayouts.fragment_client_counseling, container, attachToParent, component);
    }

    @NonNull
    public static FragmentClientCounselingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root to a
     * hierarchy itself.
     */
    @Deprecated
    @NonNull
    public static FragmentClientCounselingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentClientCounselingBinding) ViewDataBinding.inflateInternal(inflater, ClientCounselingLayouts.fragment_client_counseling, null, false, component);
    }
}
