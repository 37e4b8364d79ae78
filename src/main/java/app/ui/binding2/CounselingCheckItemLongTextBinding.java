package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the counseling_check_item_long_text layout: a question's title and the field
 * its free answer is written in.
 */
public abstract class CounselingCheckItemLongTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText editAnswer;

  @NonNull
  public final TextView tvTitle;

  protected CounselingCheckItemLongTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editAnswer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAnswer = editAnswer;
    this.tvTitle = tvTitle;
  }
}
