/*
 * Exposes the partner home layout's web view as a final field. It offers two entry points through
 * the default binding component: inflating the layout, or wrapping a view that already shows it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

/**
 * Abstract binding for activity_main_partner that declares no bindable variables: the counselor
 * home's web console, set once in the constructor.
 */
public abstract class ActivityMainPartnerBinding extends ViewDataBinding {

  @NonNull
  public final WebView webviewPartner;

  protected ActivityMainPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webviewPartner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webviewPartner = webviewPartner;
  }

  @NonNull
  public static ActivityMainPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated view is added to parent, which must then be
    // non-null.
    return ViewDataBinding.<ActivityMainPartnerBinding>inflateInternal(inflater, LayoutResourceIds.activity_main_partner, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainPartnerBinding bind(@NonNull View view) {
    // Binds an already inflated view against activity_main_partner's layout id. The cast assumes
    // the default component yields this type for that layout.
    return (ActivityMainPartnerBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutResourceIds.activity_main_partner);
  }
}
