/*
 * Holds typed references to the views of the fragment_marketing_agreement layout. These are a
 * scroll view with a content area and title and content texts, checkboxes for email, SMS, push and
 * night, and a save control. The non-deprecated inflate and bind overloads fill in
 * DataBindingUtil's default component and pass the call to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. No bindable
 * variables are declared, so the binding only exposes views, and the fields stay fixed after
 * construction.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract class for Holders that use Data Binding
 */
public abstract class TellaNixFragmentBinding extends ViewDataBinding {

  /**
   * Typed as TextView, so code that handles the save control can use only the TextView API.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CheckBox checkboxEmail;

  @NonNull
  public final CheckBox checkboxNight;

  @NonNull
  public final CheckBox checkboxPush;

  @NonNull
  public final CheckBox checkboxSms;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  /**
   * Protected, so only subclasses can build it, passing in the views they found in the inflated
   * tree; the first three arguments go to ViewDataBinding unchanged.
   */
  protected TellaNixFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, CheckBox checkboxEmail, CheckBox checkboxNight,
      CheckBox checkboxPush, CheckBox checkboxSms, ConstraintLayout layoutContent,
      ScrollView scrollView, TextView textContent, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.checkboxEmail = checkboxEmail;
    this.checkboxNight = checkboxNight;
    this.checkboxPush = checkboxPush;
    this.checkboxSms = checkboxSms;
    this.layoutContent = layoutContent;
    this.scrollView = scrollView;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  /**
   * Wraps a view that was already inflated from fragment_marketing_agreement, using the default
   * binding component.
   */
  public static TellaNixFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TellaNixFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root; with false, root only supplies the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TellaNixFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have nothing to resolve against
    // until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} inflate API that takes an DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TellaNixFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here: inflateInternal inflates fragment_marketing_agreement and
    // returns the binding for its root.
    return ViewDataBinding.<TellaNixFragmentBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.fragment_marketing_agreement, root, attachToRoot, component);
  }

  /**
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} inflate API that takes an DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TellaNixFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, called with a null root and attachToRoot false.
    return ViewDataBinding.<TellaNixFragmentBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.fragment_marketing_agreement, null, false, component);
  }

  /**
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} inflate API that takes an DataBindingComponent.
   */
  @Deprecated
  public static TellaNixFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is narrowed here; the view has to
    // come from fragment_marketing_agreement.
    return (TellaNixFragmentBinding)bind(component, view, com.peldator.trost2.LayoutResourceIds.fragment_marketing_agreement);
  }
}
