/*
 * Holds the four views of the medicine self-check layout: a header, a back button, a title and an
 * extended web view. Each view is set once through the constructor. The static bind and inflate
 * methods ask ViewDataBinding for a binding of this layout, using the default binding component,
 * and cast the result to this type. Callers therefore reach the views as typed fields instead of
 * looking them up by id.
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
 * Typed views of the layout medicine_self_check_activity.
 */
public abstract class MedicineSelfCheckActivityBinding extends ViewDataBinding {
  @NonNull
  public final View header;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ExtendedWebView webview;

  /**
   * The views arrive here already found. The local field count is passed to ViewDataBinding
   * unchanged.
   */
  protected MedicineSelfCheckActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, View header, ImageView btnBack, TextView tvTitle, ExtendedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  public static MedicineSelfCheckActivityBinding bind(@NonNull View view) {
    return (MedicineSelfCheckActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, com.peldator.trost2.R.layout.medicine_self_check_activity);
  }

  @NonNull
  public static MedicineSelfCheckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (MedicineSelfCheckActivityBinding)inflateInternal(inflater, com.peldator.trost2.R.layout.medicine_self_check_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MedicineSelfCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to add the root view
    // itself.
    return inflate(inflater, null, false);
  }
}
