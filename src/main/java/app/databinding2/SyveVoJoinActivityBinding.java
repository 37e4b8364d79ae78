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
 * Abstract holder for the views of syvevo_join_activity. All fields are final, never null, and
 * set only in the constructor.
 */
public abstract class SyveVoJoinActivityBinding extends ViewDataBinding {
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

  protected SyveVoJoinActivityBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView btnBack, View header, FrameLayout layoutHeader, TextView tvTitle,
      ExtendedWebView webview) {
    // localFieldCount is the number of observable fields watched for changes.
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.header = header;
    this.layoutHeader = layoutHeader;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  public static SyveVoJoinActivityBinding bind(@NonNull View view) {
    // This uses the app-wide default DataBindingComponent, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SyveVoJoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SyveVoJoinActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast requires the view to be the root of a syvevo_join_activity layout. A binding
    // for another layout fails with ClassCastException.
    return (SyveVoJoinActivityBinding)bind(bindingComponent, view, LayoutResourceIds.syvevo_join_activity);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SyveVoJoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies layout params. The view is added to root only when attachToRoot is true.
    return (SyveVoJoinActivityBinding)inflateInternal(inflater, LayoutResourceIds.syvevo_join_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SyveVoJoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SyveVoJoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the root gets no layout params from a container.
    return (SyveVoJoinActivityBinding)inflateInternal(inflater, LayoutResourceIds.syvevo_join_activity, null, false, bindingComponent);
  }
}
