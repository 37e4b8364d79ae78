/*
 * Abstract data-binding base for the fragment_corporation layout, exposing two Buttons, three
 * TextViews and an ImageView as final fields set once by the protected constructor. The bind and
 * inflate overloads without a component use DataBindingUtil's default component. They forward to
 * deprecated overloads that supply the fragment_corporation layout id and cast the library's
 * result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCorporationBinding extends ViewDataBinding {

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView corpCode;

  @NonNull
  public final ImageView corpImage;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView title;

  /**
   * Views arrive in the order cancelButton, corpCode, corpImage, guideText, submitButton, title. A
   * subclass that swaps the two Buttons, or two of the TextViews, still compiles but binds the
   * wrong views to the fields.
   */
  protected FragmentCorporationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, TextView corpCode, ImageView corpImage, TextView guideText,
      Button submitButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.corpCode = corpCode;
    this.corpImage = corpImage;
    this.guideText = guideText;
    this.submitButton = submitButton;
    this.title = title;
  }

  /**
   * Nothing is inflated here: view must already be the root of fragment_corporation content.
   */
  public static FragmentCorporationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentCorporationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCorporationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for view, and the cast narrows
    // the result.
    return (FragmentCorporationBinding)bind(component, view, com.peldator.trost2.R.layout.fragment_corporation);
  }

  @NonNull
  @Deprecated
  public static FragmentCorporationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the new view.
    return (FragmentCorporationBinding)ViewDataBinding.inflateInternal(inflater, com.peldator.trost2.R.layout.fragment_corporation,
                root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCorporationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCorporationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached.
    return (FragmentCorporationBinding)ViewDataBinding.inflateInternal(inflater, com.peldator.trost2.R.layout.fragment_corporation, null, false, component);
  }

}
