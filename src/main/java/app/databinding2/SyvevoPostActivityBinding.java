/*
 * Declares the views of syvevo_post_activity for a generated subclass. containerBottom is itself a
 * binding for an included layout rather than a plain view. The inflate overloads resolve a binding
 * component, using the default when none is given, and pass this layout id to inflateInternal. The
 * bind overloads do the same through ViewDataBinding.bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

/**
 * Holds the views of the syvevo_post_activity layout. Every field is final and set once in the
 * constructor, so a field refers to the same view for the whole life of the binding.
 */
public abstract class SyvevoPostActivityBinding extends ViewDataBinding {
  @NonNull
  public final View bgShadow;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final CheckBox checkboxBookmark;

  /**
   * A nested binding, not a view: its fields belong to the included layout, and the subclass
   * forwards invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final PostContainerCommentBottomBinding containerBottom;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View header;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * ExtendedWebView is an app type, so the layout must declare that class for the subclass's cast
   * to succeed.
   */
  @NonNull
  public final ExtendedWebView webview;

  /**
   * Arguments are positional and each is stored in the field of the same name, so the subclass
   * must keep this order.
   */
  protected SyvevoPostActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgShadow, ImageView btnBack, ImageButton btnShare, CheckBox checkboxBookmark,
      PostContainerCommentBottomBinding containerBottom, LinearLayout containerLayout,
      View header, ConstraintLayout layoutHeader, TextView tvTitle, ExtendedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgShadow = bgShadow;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.checkboxBookmark = checkboxBookmark;
    this.containerBottom = containerBottom;
    this.containerLayout = containerLayout;
    this.header = header;
    this.layoutHeader = layoutHeader;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @NonNull
  public static SyvevoPostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent using the default component, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SyvevoPostActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a non-null parent, layout params come from it; attachToParent decides only whether the
    // root is added.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SyvevoPostActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    // All inflate overloads that take a parent end here, with the syvevo_post_activity layout id
    // fixed.
    return ViewDataBinding.<SyvevoPostActivityBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.syvevo_post_activity, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static SyvevoPostActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SyvevoPostActivityBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.syvevo_post_activity, null, false, bindingComponent);
  }

  /**
   * The view is expected to be the root inflated from syvevo_post_activity.
   */
  public static SyvevoPostActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyvevoPostActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result is cast to this type, which holds only if the library bound the view as
    // syvevo_post_activity.
    return (SyvevoPostActivityBinding) ViewDataBinding.bind(bindingComponent, view, com.peldator.trost2.LayoutResourceIds.syvevo_post_activity);
  }
}
