/*
 * Declares the three view handles of the fragment_intro_bottomsheet_select layout and the static
 * factory methods that create or attach a binding for it. The overloads without a component
 * forward with DataBindingUtil.getDefaultComponent(). The component overloads pass the layout id
 * to the base class, which builds the matching subclass and fills the final fields through the
 * protected constructor. No variables are declared, so the binding only exposes views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.core.android.common.ui.FlowLayout;

public abstract class FragmentIntroBottomsheetSelectBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView title;

  /**
   * A subclass passes the views in this parameter order; the types differ, so a swapped argument
   * shows up as a compile or cast error.
   */
  protected FragmentIntroBottomsheetSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowLayout flowLayout, Button submitButton, TextView title) {
    // The base class is initialised first, with the component, root and observed-field count,
    // before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.submitButton = submitButton;
    this.title = title;
  }

  @NonNull
  public static FragmentIntroBottomsheetSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntroBottomsheetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIntroBottomsheetSelectBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.fragment_intro_bottomsheet_select, null, false, component);
  }

  @NonNull
  public static FragmentIntroBottomsheetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent nothing is attached, whatever the flag says.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntroBottomsheetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects the subclass that the base class instantiates.
    return ViewDataBinding.<FragmentIntroBottomsheetSelectBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.fragment_intro_bottomsheet_select, parent, attachToParent, component);
  }

  public static FragmentIntroBottomsheetSelectBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroBottomsheetSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the layout id maps to a subclass of this type.
    return (FragmentIntroBottomsheetSelectBinding)bind(component, view, com.peldator.trost2.LayoutResourceIds.fragment_intro_bottomsheet_select);
  }
}
