/*
 * Holds the content frame, answer input and title text of the category_item_text layout as final,
 * non-null view references and creates or attaches bindings for that layout. Inflation without a
 * component uses DataBindingUtil.getDefaultComponent() and forwards to the deprecated component
 * overloads, which call ViewDataBinding.inflateInternal with this layout id. bind follows the same
 * route to ViewDataBinding.bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.form.LayoutIds;

@SuppressWarnings("unchecked")
public abstract class CategoryItemTextBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerContent;

  @NonNull
  public final EditText editAnswer;

  @NonNull
  public final TextView tvTitle;

  /**
   * All three views must be resolved before this runs, since the fields are final; they are taken
   * in the order frame, edit text, title.
   */
  protected CategoryItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerContent, EditText editAnswer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerContent = containerContent;
    this.editAnswer = editAnswer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CategoryItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new layout detached from any view group.
    return ViewDataBinding.<CategoryItemTextBinding>inflateInternal(inflater, LayoutIds.category_item_text, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CategoryItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryItemTextBinding>inflateInternal(inflater, LayoutIds.category_item_text, root, attachToRoot, component);
  }

  public static CategoryItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view from category_item_text; any other layout fails it.
    return (CategoryItemTextBinding)bind(component, view, LayoutIds.category_item_text);
  }
}
