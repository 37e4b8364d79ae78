package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed references to the fragment_chatroom_review_bottomsheet layout (write a review of the
 * session, or skip it).
 */
public abstract class FragmentChatroomReviewBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSelect;

  protected FragmentChatroomReviewBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
  }
}
