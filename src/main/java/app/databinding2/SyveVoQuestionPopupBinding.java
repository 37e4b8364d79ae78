/*
 * Gives typed access to the syvevo_question_popup buttons through static factories. The overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to
 * deprecated overloads. Those pass the syvevo_question_popup layout id to ViewDataBinding's bind
 * or inflateInternal and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for syvevo_question_popup. It exposes the comment, latest and popular buttons
 * as final fields, each set once in the constructor.
 */
public abstract class SyveVoQuestionPopupBinding extends ViewDataBinding {

  @NonNull
  public final Button btnComment;

  @NonNull
  public final Button btnLatest;

  @NonNull
  public final Button btnPopular;

  /**
   * Subclasses pass the buttons as comment, latest, popular. All three are Buttons, so a wrong
   * order compiles and silently swaps the fields.
   */
  protected SyveVoQuestionPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnComment, Button btnLatest, Button btnPopular) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComment = btnComment;
    this.btnLatest = btnLatest;
    this.btnPopular = btnPopular;
  }

  /**
   * Nothing is inflated here: view must already exist, and binding uses the default component.
   */
  public static SyveVoQuestionPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SyveVoQuestionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout params to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyveVoQuestionPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from syvevo_question_popup.
    return (SyveVoQuestionPopupBinding)bind(component, view, com.peldator.trost2.R.layout.syvevo_question_popup);
  }

  @NonNull
  @Deprecated
  public static SyveVoQuestionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one call, attaching to root only when attachToRoot is
    // true.
    return (SyveVoQuestionPopupBinding)ViewDataBinding.inflateInternal(inflater, com.peldator.trost2.R.layout.syvevo_question_popup,
                root, attachToRoot, component);
  }

  @NonNull
  public static SyveVoQuestionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component, for callers that add the view themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SyveVoQuestionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return (SyveVoQuestionPopupBinding)ViewDataBinding.inflateInternal(inflater, com.peldator.trost2.R.layout.syvevo_question_popup, null, false, component);
  }

}
