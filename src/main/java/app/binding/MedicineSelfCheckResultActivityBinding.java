/*
 * Holds the four views of the medicine self-check result layout: a header, a close icon, a title
 * and an extended web view. Each view is set once through the constructor. The static bind and
 * inflate methods ask ViewDataBinding for a binding of this layout, using the default binding
 * component, and cast the result to this type. Callers get the views as typed fields rather than
 * looking each one up by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed views of the layout medicine_self_check_result_activity.
 */
public abstract class MedicineSelfCheckResultActivityBinding extends ViewDataBinding {
  @NonNull
  public final View header;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ExtendedWebView webview;

  /**
   * The views arrive here already found. The local field count is passed to ViewDataBinding
   * unchanged.
   */
  protected MedicineSelfCheckResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, View header, ImageView ivClose, TextView tvTitle, ExtendedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  public static MedicineSelfCheckResultActivityBinding bind(@NonNull View view) {
    return (MedicineSelfCheckResultActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, com.peldator.trost2.R.layout.medicine_self_check_result_activity);
  }

  @NonNull
  public static MedicineSelfCheckResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (MedicineSelfCheckResultActivityBinding)inflateInternal(inflater, com.peldator.trost2.R.layout.medicine_self_check_result_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MedicineSelfCheckResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to add the root view
    // itself.
    return inflate(inflater, null, false);
  }
}
