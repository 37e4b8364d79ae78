/*
 * Binds the medicine review screen layout by holding its close button, header view, header frame,
 * title text and web view as final fields. Static helpers inflate the layout or attach to an
 * existing tree built from it. Calls without a component get DataBindingUtil's default component
 * and delegate to the full overload, which passes the layout resource to the base class so it can
 * create the matching concrete subclass.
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

public abstract class MedicineReviewActivityBinding extends ViewDataBinding {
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
   * Each field is assigned once from a view the subclass has already looked up, so the references
   * stay fixed while the binding lives.
   */
  protected MedicineReviewActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, View header, FrameLayout layoutHeader,
      TextView tvTitle, ExtendedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.header = header;
    this.layoutHeader = layoutHeader;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  public static MedicineReviewActivityBinding bind(@NonNull View view) {
    // Uses the default component so the common case needs only the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MedicineReviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedicineReviewActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for views inflated from the medicine review layout.
    return (MedicineReviewActivityBinding)bind(component, view, R.layout.mental_therapy_medicine_review_activity);
  }

  @Deprecated
  @NonNull
  public static MedicineReviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new tree is added to root depends only on attachToRoot, passed through here
    // unchanged.
    return (MedicineReviewActivityBinding)inflateInternal(inflater, R.layout.mental_therapy_medicine_review_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MedicineReviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedicineReviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root view
    // itself.
    return (MedicineReviewActivityBinding)inflateInternal(inflater, R.layout.mental_therapy_medicine_review_activity, null, false, component);
  }
}
