/*
 * Holds four views of the sound player bottom-sheet layout: a ConstraintLayout submit area, a
 * NumberPicker, a title TextView and a plain View. Static factories inflate that layout or bind an
 * already inflated root. Every path routes through ViewDataBinding with the
 * fragment_sound_player_bottomsheet layout id and either the default or a supplied component.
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

import com.peldator.trost2.feature.soundplayer.SoundPlayerLayoutIds;

public abstract class SoundPlayerBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnSubmit;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View view;

  /**
   * Only assigns the four final fields after ViewDataBinding stores the component, root and
   * observable field count. Arguments are positional, so callers must keep this order.
   */
  protected SoundPlayerBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnSubmit, NumberPicker numberPicker,
      TextView textTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.numberPicker = numberPicker;
    this.textTitle = textTitle;
    this.view = view;
  }

  @NonNull
  public static SoundPlayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SoundPlayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Uses the same layout id as the other inflate and bind paths; attachToParent true adds the
    // root to parent.
    return ViewDataBinding.<SoundPlayerBottomSheetBinding>inflateInternal(inflater, SoundPlayerLayoutIds.fragment_sound_player_bottomsheet, parent, attachToParent, component);
  }

  @NonNull
  public static SoundPlayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SoundPlayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's XML layout parameters are ignored and the caller
    // places the view.
    return ViewDataBinding.<SoundPlayerBottomSheetBinding>inflateInternal(inflater, SoundPlayerLayoutIds.fragment_sound_player_bottomsheet, null, false, component);
  }

  public static SoundPlayerBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SoundPlayerBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the bottom-sheet layout id, so the view must be
    // that layout's root.
    return (SoundPlayerBottomSheetBinding)bind(component, view, SoundPlayerLayoutIds.fragment_sound_player_bottomsheet);
  }
}
