/*
 * Binds the two views of the therapy_specialist_payment_header layout, an ImageView and a
 * TextView, to final typed fields. inflate builds the tree detached and hands its root to bind.
 * bind checks btn_back and then reserve_txt_title, and throws naming the first absent one, so a
 * returned instance never holds a null view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;

public final class TherapyPaymentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView reserveTxtTitle;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private TherapyPaymentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView reserveTxtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.reserveTxtTitle = reserveTxtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TherapyPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TherapyPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated layout's own root; attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutResourceIds.therapy_specialist_payment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TherapyPaymentHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If btn_back is missing, id still equals ViewIds.btn_back and reserve_txt_title is never
    // looked up; if only the title is missing, id holds reserve_txt_title.
    missingId: {
      id = ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.reserve_txt_title;
      TextView reserveTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (reserveTxtTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or ClassCastException follows.
      return new TherapyPaymentHeaderBinding((ConstraintLayout) rootView, btnBack,
          reserveTxtTitle);
    }
    // Converts the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
