/*
 * Abstract data-binding class for the eap_check_partner_activity layout that exposes seven of its
 * views as public final fields, set once by the constructor. Each public inflate and bind overload
 * fills in DataBindingUtil's default component and forwards to a deprecated overload that takes
 * the component explicitly. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this fixed layout id, and the result is typed or cast as this class.
 * Being abstract, it needs a subclass to carry out the actual binding work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class DalneFenPartnerActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheck;

  @NonNull
  public final LinearLayout containerCheckList;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final View headerBar;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescription;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding, and the view arguments are stored
   * exactly as given.
   */
  protected DalneFenPartnerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCheck, LinearLayout containerCheckList, FrameLayout header,
      View headerBar, ScrollView svContent, TextView tvContent, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.containerCheckList = containerCheckList;
    this.header = header;
    this.headerBar = headerBar;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static DalneFenPartnerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DalneFenPartnerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the overload below inflates the layout detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DalneFenPartnerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with root null and attachToRoot false, so the caller must add getRoot()
    // to a hierarchy itself.
    return ViewDataBinding.<DalneFenPartnerActivityBinding>inflateInternal(inflater, LayoutIds.eap_check_partner_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DalneFenPartnerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root is the parent the layout is attached to; with false it only
    // supplies layout params.
    return ViewDataBinding.<DalneFenPartnerActivityBinding>inflateInternal(inflater, LayoutIds.eap_check_partner_activity, root, attachToRoot, component);
  }

  public static DalneFenPartnerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DalneFenPartnerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the layout id tells ViewDataBinding which layout the
    // view comes from, and the result is cast to this type.
    return (DalneFenPartnerActivityBinding)bind(component, view, LayoutIds.eap_check_partner_activity);
  }
}
