/*
 * Binds the therapy_specialist_header layout, giving typed access to a back image and a title text
 * under a ConstraintLayout root. inflate builds the tree and hands its root to bind. bind finds
 * both children by ID and throws if either is absent; otherwise it stores them with the root in
 * final fields.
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

public final class TherapySpecialistHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView reserveTxtTitle;

  private TherapySpecialistHeaderBinding(@NonNull ConstraintLayout rootView,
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
  public static TherapySpecialistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the header is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TherapySpecialistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps root as the inflated view. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(LayoutResourceIds.therapy_specialist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TherapySpecialistHeaderBinding bind(@NonNull View rootView) {
    int id;
    // btn_back is checked first, so when both views are absent the message names btn_back.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TherapySpecialistHeaderBinding((ConstraintLayout) rootView, btnBack,
          reserveTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
