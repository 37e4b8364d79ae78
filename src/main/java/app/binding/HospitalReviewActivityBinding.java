/*
 * Holds typed references to the five views of the hospital review screen layout, and gives static
 * entry points that either inflate that layout or bind to a view tree already inflated from it.
 * Each shorter bind or inflate overload fills in DataBindingUtil's default binding component and
 * forwards to a longer overload. The longer overload hands the layout resource to the base class,
 * which builds the concrete subclass that looks up the views for these fields.
 */
package app.binding;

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

import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

import com.peldator.trost2.R;

public abstract class HospitalReviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final View header;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ExtendedWebView webview;

  /**
   * The view fields are final and set once here from views the subclass has already found, so they
   * stay the same for the whole life of the binding.
   */
  protected HospitalReviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, View header, FrameLayout layoutHeader, TextView tvTitle,
      ExtendedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.header = header;
    this.layoutHeader = layoutHeader;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  public static HospitalReviewActivityBinding bind(@NonNull View view) {
    // The default component comes from DataBindingUtil, so callers with no custom component can
    // use this short form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HospitalReviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HospitalReviewActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout resource.
    return (HospitalReviewActivityBinding)bind(component, view, R.layout.mental_therapy_hospital_review_activity);
  }

  @Deprecated
  @NonNull
  public static HospitalReviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HospitalReviewActivityBinding)inflateInternal(inflater, R.layout.mental_therapy_hospital_review_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HospitalReviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HospitalReviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root is detached and the
    // caller must place it, for example as an activity's content view.
    return (HospitalReviewActivityBinding)inflateInternal(inflater, R.layout.mental_therapy_hospital_review_activity, null, false, component);
  }
}
