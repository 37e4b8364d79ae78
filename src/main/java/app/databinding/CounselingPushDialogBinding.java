/*
 * Holds direct references to the four child views of the push-consent dialog layout, whose root is
 * a LinearLayout. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or call bind on a view that is already inflated. bind looks up each
 * child by id in a fixed order and fails fast, naming the first view it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CounselingPushDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNever;

  @NonNull
  public final TextView txtMessage;

  private CounselingPushDialogBinding(@NonNull LinearLayout rootLayout, @NonNull Button btnAgree,
      @NonNull Button btnCancel, @NonNull Button btnNever, @NonNull TextView txtMessage) {
    this.rootLayout = rootLayout;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.btnNever = btnNever;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CounselingPushDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounselingPushDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the inflated root itself rather than the
    // parent, and attaching is done by hand below; parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(LayoutIds.dialog_counseling_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounselingPushDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing; for example, if btn_agree is found but btn_cancel is not, the message names
    // btn_cancel.
    missingId: {
      id = ViewIds.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = ViewIds.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_never;
      Button btnNever = ViewBindings.findChildViewById(rootView, id);
      if (btnNever == null) {
        break missingId;
      }

      id = ViewIds.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CounselingPushDialogBinding((LinearLayout) rootView, btnAgree, btnCancel, btnNever,
          txtMessage);
    }
    // getResourceName gives the full package:id/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
