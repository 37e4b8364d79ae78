/*
 * Holds typed references to the eleven views of the recommend_activity layout and gives static
 * ways to bind an existing view or inflate a new one. The overloads without a component take
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding's bind or inflateInternal with the fixed layout id and cast the result. The
 * protected constructor is the only place the final view fields are set, from arguments a subclass
 * supplies.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.core.android.common.ui.UnderLineEditText;

public abstract class RecommendActivityBinding extends ViewDataBinding {
  /**
   * activitySupport is the layout's root; the implementation passes bindings[0] for it.
   */
  @NonNull
  public final ConstraintLayout activitySupport;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCopyRecommendCode;

  @NonNull
  public final Button btnShare;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View header;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final ImageView tvIllust;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * UnderLineEditText is a class of this app; its behaviour is defined elsewhere.
   */
  @NonNull
  public final UnderLineEditText txtRecommendCode;

  @NonNull
  public final TextView txtRecommendUserName;

  protected RecommendActivityBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout activitySupport, ImageView btnBack, TextView btnCopyRecommendCode,
      Button btnShare, View header, FrameLayout layoutHeader, ImageView tvIllust,
      TextView tvSubtitle, TextView tvTitle, UnderLineEditText txtRecommendCode,
      TextView txtRecommendUserName) {
    // localFieldCount counts observable fields to track; the implementation passes 0.
    super(bindingComponent, root, localFieldCount);
    this.activitySupport = activitySupport;
    this.btnBack = btnBack;
    this.btnCopyRecommendCode = btnCopyRecommendCode;
    this.btnShare = btnShare;
    this.header = header;
    this.layoutHeader = layoutHeader;
    this.tvIllust = tvIllust;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.txtRecommendCode = txtRecommendCode;
    this.txtRecommendUserName = txtRecommendUserName;
  }

  public static RecommendActivityBinding bind(@NonNull View view) {
    // Uses the component DataBindingUtil holds as default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RecommendActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The fixed layout id means the returned binding is for this layout, which makes the cast
    // hold.
    return (RecommendActivityBinding)bind(bindingComponent, view, LayoutResourceIds.recommend_activity);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RecommendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot pass through unchanged; with attachToRoot false, root only provides
    // layout parameters.
    return (RecommendActivityBinding)inflateInternal(inflater, LayoutResourceIds.recommend_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RecommendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RecommendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent or attachment, so the root has no parent layout parameters yet.
    return (RecommendActivityBinding)inflateInternal(inflater, LayoutResourceIds.recommend_activity, null, false, bindingComponent);
  }
}
