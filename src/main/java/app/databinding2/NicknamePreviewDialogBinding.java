/*
 * Abstract data-binding base for the dialog_nickname_preview layout, holding final references to a
 * finish text, an image and two text views. Subclasses supply the views to the protected
 * constructor, which passes the local field count up to ViewDataBinding and stores each reference
 * once. All inflate and bind overloads resolve to ViewDataBinding calls with that layout ID. They
 * use DataBindingUtil's default component when none is given.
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

import com.peldator.trost2.LayoutResourceIds;

public abstract class NicknamePreviewDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFinish;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields this binding tracks.
   * The four views are stored exactly as passed.
   */
  protected NicknamePreviewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFinish, ImageView image, TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static NicknamePreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NicknamePreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NicknamePreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<NicknamePreviewDialogBinding>inflateInternal(inflater, LayoutResourceIds.dialog_nickname_preview, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NicknamePreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated detached and without layout
    // parameters from a container.
    return ViewDataBinding.<NicknamePreviewDialogBinding>inflateInternal(inflater, LayoutResourceIds.dialog_nickname_preview, null, false, component);
  }

  public static NicknamePreviewDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NicknamePreviewDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library builds for this layout ID, so the view is expected to
    // come from dialog_nickname_preview.
    return (NicknamePreviewDialogBinding)bind(component, view, LayoutResourceIds.dialog_nickname_preview);
  }
}
