/*
 * Declares the typed handle for the fragment_sound_home_landing_bottomsheet layout, whose only
 * view with an id is btnClose. inflate builds the tree through the data binding library, and bind
 * wraps a view already inflated from that layout. Both use the default component and return the
 * subclass, cast to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peldator.trost2.R;

/**
 * Holds the views of fragment_sound_home_landing_bottomsheet: the sheet that leads to the sound
 * home, closed through btnClose.
 */
public abstract class FragmentSoundHomeLandingBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClose;

  protected FragmentSoundHomeLandingBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FragmentSoundHomeLandingBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSoundHomeLandingBottomsheetBinding>inflateInternal(inflater,
        R.layout.fragment_sound_home_landing_bottomsheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSoundHomeLandingBottomsheetBinding bind(@NonNull View view) {
    return (FragmentSoundHomeLandingBottomsheetBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_sound_home_landing_bottomsheet);
  }
}
