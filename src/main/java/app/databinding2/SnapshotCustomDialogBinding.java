/*
 * Data-binding base for the dialog_snapshot_custom layout, exposing its single RecyclerView. The
 * three public factories add DataBindingUtil's default component and forward to deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or bind with the dialog_snapshot_custom
 * layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldator.trost2.LayoutResourceIds;

public abstract class SnapshotCustomDialogBinding extends ViewDataBinding {
  /**
   * No adapter or layout manager is set in this class, so code using the binding has to supply
   * them.
   */
  @NonNull
  public final RecyclerView rv;

  protected SnapshotCustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    // _localFieldCount sizes the base class's tracking of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static SnapshotCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null root and attachToRoot false, through the component-taking
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SnapshotCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SnapshotCustomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnapshotCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding typed by the explicit type argument; root supplies layout params and is
    // attached to only when attachToRoot is true.
    return ViewDataBinding.<SnapshotCustomDialogBinding>inflateInternal(inflater, LayoutResourceIds.dialog_snapshot_custom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SnapshotCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SnapshotCustomDialogBinding>inflateInternal(inflater, LayoutResourceIds.dialog_snapshot_custom, null, false, component);
  }

  @Deprecated
  public static SnapshotCustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base return type of ViewDataBinding.bind to this class.
    return (SnapshotCustomDialogBinding)bind(component, view, LayoutResourceIds.dialog_snapshot_custom);
  }
}
