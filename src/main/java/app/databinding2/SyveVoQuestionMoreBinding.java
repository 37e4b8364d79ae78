/*
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * syvevo_question_more layout id. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The object returned is the subclass that the data binding
 * library maps to that id, and this abstract type only fixes the static type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

/**
 * Binding for syvevo_question_more with no view fields and no variables. It only offers typed
 * inflate and bind entry points for that layout.
 */
public abstract class SyveVoQuestionMoreBinding extends ViewDataBinding {
  /**
   * Passes everything straight to ViewDataBinding, because there are no views to store.
   */
  protected SyveVoQuestionMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Forwards to the four-argument overload with the default component. A true attachToRoot needs a
   * non-null root.
   */
  @NonNull
  public static SyveVoQuestionMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SyveVoQuestionMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only types the result; the library picks the class for
    // syvevo_question_more.
    return ViewDataBinding.<SyveVoQuestionMoreBinding>inflateInternal(inflater, LayoutResourceIds.syvevo_question_more, root, attachToRoot, component);
  }

  @NonNull
  public static SyveVoQuestionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SyveVoQuestionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SyveVoQuestionMoreBinding>inflateInternal(inflater, LayoutResourceIds.syvevo_question_more, null, false, component);
  }

  /**
   * The view should be the root of an inflated syvevo_question_more layout.
   */
  public static SyveVoQuestionMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyveVoQuestionMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returns this type for syvevo_question_more.
    return (SyveVoQuestionMoreBinding)bind(component, view, LayoutResourceIds.syvevo_question_more);
  }
}
