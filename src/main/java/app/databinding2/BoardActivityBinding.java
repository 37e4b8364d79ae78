/*
 * Holds typed references to the five views of the syvevo_board_activity layout, one of them an
 * ExtendedWebView, and offers static ways to get an instance. Both inflate paths end in
 * ViewDataBinding.inflateInternal with that layout id, and both bind paths end in
 * ViewDataBinding.bind, so the data-binding library creates the concrete subclass and callers
 * never construct this class directly. The non-deprecated factories differ from their deprecated
 * twins only in passing DataBindingUtil.getDefaultComponent() as the component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

/**
 * Data binding for the syvevo_board_activity layout. Subclasses fill these final, non-null
 * view fields once, in the constructor.
 */
public abstract class BoardActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final View header;

    @NonNull
    public final FrameLayout layoutHeader;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ExtendedWebView webview;

    protected BoardActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnBack, View header, FrameLayout layoutHeader, TextView tvTitle,
            ExtendedWebView webview) {
        // The super constructor receives the binding component, the root view and the number of
        // observed local fields; the views are then stored in the same order as the parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.header = header;
        this.layoutHeader = layoutHeader;
        this.tvTitle = tvTitle;
        this.webview = webview;
    }

    @NonNull
    public static BoardActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so this overload behaves exactly like the deprecated
        // four-argument one and any change to inflation only needs to be made there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BoardActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BoardActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id alone decides which layout is inflated, so every instance returned here
        // wraps a syvevo_board_activity view tree.
        return ViewDataBinding.<BoardActivityBinding>inflateInternal(inflater, LayoutResourceIds.syvevo_board_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BoardActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false gives a view with no parent, and the caller must
        // attach it, for example through setContentView.
        return ViewDataBinding.<BoardActivityBinding>inflateInternal(inflater, LayoutResourceIds.syvevo_board_activity, null, false, component);
    }

    /**
     * The view must be the root of this layout, since the lookup is keyed by the
     * syvevo_board_activity id.
     */
    public static BoardActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BoardActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (BoardActivityBinding)bind(component, view, LayoutResourceIds.syvevo_board_activity);
    }
}
