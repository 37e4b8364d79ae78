/*
 * Abstract binding for the dialog_emotion_finish layout that holds its three views: a finish
 * button, an image and a text. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource ID, filling in the default
 * component from DataBindingUtil when none is given. The object returned is the concrete subclass
 * that the data binding library maps to that layout.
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

import com.peldator.trost2.LayoutResourceIds;

public abstract class DialogEmotionFinishBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  protected DialogEmotionFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFinish, ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.image = image;
    this.text = text;
  }

  @NonNull
  public static DialogEmotionFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEmotionFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEmotionFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogEmotionFinishBinding>inflateInternal(inflater, LayoutResourceIds.dialog_emotion_finish, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogEmotionFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with no parent and no attachment.
    return ViewDataBinding.<DialogEmotionFinishBinding>inflateInternal(inflater, LayoutResourceIds.dialog_emotion_finish, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_emotion_finish layout, because bind maps it
   * against that layout ID.
   */
  public static DialogEmotionFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEmotionFinishBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEmotionFinishBinding)bind(component, view, LayoutResourceIds.dialog_emotion_finish);
  }
}
