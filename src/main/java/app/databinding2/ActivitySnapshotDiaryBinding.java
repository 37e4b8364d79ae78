/*
 * Holds typed references to the seven views of the activity_snapshot_diary layout and offers
 * static factories that create or attach a binding for that layout. The public bind and inflate
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads. Those pass the fixed layout id to ViewDataBinding's bind or
 * inflateInternal, so all paths end in the same two library calls.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

/**
 * Abstract, so instances come from the library's bind or inflateInternal rather than from callers.
 */
public abstract class ActivitySnapshotDiaryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textEditLength;

  @NonNull
  public final View viewEdit;

  /**
   * Stores the views the library located in the inflated layout; each field is final and marked
   * non-null, so callers can read them without checks after construction.
   */
  protected ActivitySnapshotDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, ImageView btnClose, Button btnSave, EditText editText, TextView text,
      TextView textEditLength, View viewEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.editText = editText;
    this.text = text;
    this.textEditLength = textEditLength;
    this.viewEdit = viewEdit;
  }

  public static ActivitySnapshotDiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null and attachToRoot is true, the inflated view is added to root; with a
   * null root, no parent supplies layout parameters.
   */
  @NonNull
  public static ActivitySnapshotDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySnapshotDiaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySnapshotDiaryBinding)bind(component, view, LayoutResourceIds.activity_snapshot_diary);
  }

  @Deprecated
  @NonNull
  public static ActivitySnapshotDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, LayoutResourceIds.activity_snapshot_diary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySnapshotDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySnapshotDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySnapshotDiaryBinding)inflateInternal(inflater, LayoutResourceIds.activity_snapshot_diary, null, false, component);
  }
}
