/*
 * Gives typed access to the two views of the counseling_check_item_text layout, an EditText answer
 * field and a title TextView. Subclasses pass the found views to the protected constructor. Every
 * static inflate and bind overload goes to ViewDataBinding with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is supplied.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

public abstract class CounselingCheckItemTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText editAnswer;

  @NonNull
  public final TextView tvTitle;

  protected CounselingCheckItemTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editAnswer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAnswer = editAnswer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CounselingCheckItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CounselingCheckItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (CounselingCheckItemTextBinding)ViewDataBinding.<CounselingCheckItemTextBinding>inflateInternal(inflater, LayoutResourceIds.counseling_check_item_text, null, false, bindingComponent);
  }

  @NonNull
  public static CounselingCheckItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CounselingCheckItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CounselingCheckItemTextBinding)ViewDataBinding.<CounselingCheckItemTextBinding>inflateInternal(inflater, LayoutResourceIds.counseling_check_item_text, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of an inflated counseling_check_item_text layout.
   */
  public static CounselingCheckItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CounselingCheckItemTextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (CounselingCheckItemTextBinding)bind(bindingComponent, view, LayoutResourceIds.counseling_check_item_text);
  }
}
