package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Typed reference to the select_counseling_time_header layout, included at the top of
 * select_counseling_time_fragment. Its callers read no view of it.
 */
public abstract class SelectCounselingTimeHeaderBinding extends ViewDataBinding {
  protected SelectCounselingTimeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
