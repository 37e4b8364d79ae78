/*
 * Gives typed access to the header container and the profile RecyclerView of
 * dialog_user_information_image, and creates bindings for that layout. Overloads without a
 * component look up DataBindingUtil's default component and delegate to the deprecated overloads,
 * which hand the fixed layout id to the library's bind or inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldator.trost2.LayoutResourceIds;

public abstract class DialogUserInformationImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout header;

  @NonNull
  public final RecyclerView rvProfile;

  /**
   * Keeps the two views found by the library; both are final, so replacing a view means building a
   * new binding.
   */
  protected DialogUserInformationImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout header, RecyclerView rvProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.rvProfile = rvProfile;
  }

  public static DialogUserInformationImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserInformationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserInformationImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The fixed layout id decides which binding the library builds, so the view passed in is
    // expected to come from dialog_user_information_image.
    return (DialogUserInformationImageBinding)bind(component, view, LayoutResourceIds.dialog_user_information_image);
  }

  @Deprecated
  @NonNull
  public static DialogUserInformationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, LayoutResourceIds.dialog_user_information_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserInformationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserInformationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller attaches it
    // itself.
    return (DialogUserInformationImageBinding)inflateInternal(inflater, LayoutResourceIds.dialog_user_information_image, null, false, component);
  }
}
