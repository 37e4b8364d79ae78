/*
 * Gives typed access to the question title and free-text answer field of
 * counseling_check_item_long_text. It also offers inflate and bind factories, which all resolve
 * through ViewDataBinding with the application's R.layout.counseling_check_item_long_text.
 * Overloads that take no component supply DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

/**
 * Typed view references for the counseling_check_item_long_text layout: one question answered in free text.
 */
public abstract class CounselingCheckItemLongTextBinding extends ViewDataBinding {
  /**
   * The field where the user types the answer; tvTitle shows the question above it.
   */
  @NonNull
  public final EditText editAnswer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the answer field before the title; the subclass must pass its slots in this parameter
   * order.
   */
  protected CounselingCheckItemLongTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editAnswer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAnswer = editAnswer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CounselingCheckItemLongTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether root receives the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CounselingCheckItemLongTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CounselingCheckItemLongTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CounselingCheckItemLongTextBinding>inflateInternal(inflater, R.layout.counseling_check_item_long_text, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CounselingCheckItemLongTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the long-text layout and returns its binding typed as this class.
    return ViewDataBinding.<CounselingCheckItemLongTextBinding>inflateInternal(inflater, R.layout.counseling_check_item_long_text, root, attachToRoot, component);
  }

  public static CounselingCheckItemLongTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CounselingCheckItemLongTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under the counseling_check_item_long_text layout id.
    return (CounselingCheckItemLongTextBinding)bind(component, view, R.layout.counseling_check_item_long_text);
  }
}
