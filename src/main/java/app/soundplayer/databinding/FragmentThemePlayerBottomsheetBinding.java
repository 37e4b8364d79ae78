/*
 * Declares the typed view holder for the theme player bottom sheet layout: four non-null fields
 * for the submit container, the number picker, the title text and a plain view, plus static
 * factories that either inflate that layout or bind a view that is already inflated. Each short
 * overload forwards to a longer one and fills in DataBindingUtil's default component. The longer
 * ones delegate to ViewDataBinding and cast its result to this abstract type, so callers get the
 * typed fields without casting anything themselves.
 */
package app.soundplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.feature.soundplayer.R;

public abstract class FragmentThemePlayerBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnSubmit;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View view;

  /**
   * Only subclasses call this, passing views already looked up from the layout; _localFieldCount
   * goes straight to ViewDataBinding, and the Impl shown here passes 0.
   */
  protected FragmentThemePlayerBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnSubmit, NumberPicker numberPicker, TextView textTitle,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.numberPicker = numberPicker;
    this.textTitle = textTitle;
    this.view = view;
  }

  public static FragmentThemePlayerBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThemePlayerBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemePlayerBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_theme_player_bottomsheet; the cast assumes that
    // layout id resolves to a subclass of this binding.
    return (FragmentThemePlayerBottomsheetBinding)bind(component, view, R.layout.fragment_theme_player_bottomsheet);
  }

  @Deprecated
  @NonNull
  public static FragmentThemePlayerBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root according to attachToRoot and returns the
    // binding built over the new tree.
    return (FragmentThemePlayerBottomsheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_theme_player_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThemePlayerBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThemePlayerBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stays detached and gets no layout
    // params from any parent.
    return (FragmentThemePlayerBottomsheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_theme_player_bottomsheet, null, false, component);
  }
}
