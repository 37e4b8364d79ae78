/*
 * Exposes seven views of the fragment_routine_cheer layout as final fields and builds the binding
 * through static factories, either around an existing view tree or by inflating the layout. Every
 * path ends in the library's bind or inflateInternal call with R.layout.fragment_routine_cheer,
 * and the cast relies on the library returning a subclass of this type for that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

public abstract class FragmentRoutineCheerBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCheer;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final TextView textGuide;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNameFix;

  @NonNull
  public final TextView textTitle;

  /**
   * The view parameters follow field order; btnCheer and btnClose are both TextViews, so a
   * subclass that swapped them would still compile but wire the wrong views.
   */
  protected FragmentRoutineCheerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCheer, TextView btnClose, ImageView imageProfile, TextView textGuide,
      TextView textName, TextView textNameFix, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheer = btnCheer;
    this.btnClose = btnClose;
    this.imageProfile = imageProfile;
    this.textGuide = textGuide;
    this.textName = textName;
    this.textNameFix = textNameFix;
    this.textTitle = textTitle;
  }

  public static FragmentRoutineCheerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the default component; root and attachToRoot pass through unchanged to the
   * component variant.
   */
  @NonNull
  public static FragmentRoutineCheerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoutineCheerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRoutineCheerBinding)bind(component, view, R.layout.fragment_routine_cheer);
  }

  @Deprecated
  @NonNull
  public static FragmentRoutineCheerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRoutineCheerBinding)inflateInternal(inflater, R.layout.fragment_routine_cheer,
      root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to attach getRoot().
   */
  @NonNull
  public static FragmentRoutineCheerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoutineCheerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRoutineCheerBinding)inflateInternal(inflater, R.layout.fragment_routine_cheer,
      null, false, component);
  }
}
