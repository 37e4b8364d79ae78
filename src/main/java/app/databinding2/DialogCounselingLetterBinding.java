/*
 * Binds the counseling-letter dialog layout without data binding. inflate loads the layout and
 * hands its root to bind, which looks up each required child by id and returns an object holding
 * final references to them. bind fails fast with an exception naming the first view it cannot
 * find, so the ids it searches for must exist in the inflated layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.R;
import com.peldator.trost2.ViewIds;
import com.peldator.trost2.common.widget.AdviceMessageView;

public final class DialogCounselingLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdviceMessageView adviceCoupon;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private DialogCounselingLetterBinding(@NonNull LinearLayout rootView,
      @NonNull AdviceMessageView adviceCoupon, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adviceCoupon = adviceCoupon;
    this.btnClose = btnClose;
    this.container = container;
    this.divider = divider;
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCounselingLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCounselingLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so inflate returns the layout root rather than the parent; when asked,
    // the root is attached by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_counseling_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the layout root whether it was attached or not.
    return bind(root);
  }

  @NonNull
  public static DialogCounselingLetterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is set before each search, after a break
    // it still names the view that was not found.
    int id;
    // Each lookup breaks out of this labelled block on null, which skips the return and reaches
    // the error below.
    missingId: {
      id = ViewIds.advice_coupon;
      AdviceMessageView adviceCoupon = ViewBindings.findChildViewById(rootView, id);
      if (adviceCoupon == null) {
        break missingId;
      }

      id = ViewIds.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The content container is the root itself, so no lookup is made; a root that is not a
      // LinearLayout fails this cast with ClassCastException.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCounselingLetterBinding((LinearLayout) rootView, adviceCoupon, btnClose,
          container, divider, layoutContent, tvContent, tvDate, tvTitle);
    }
    // Turns the numeric id into its resource name, so the message names the missing view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of the seven looked-up views surfaces to the caller as this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
