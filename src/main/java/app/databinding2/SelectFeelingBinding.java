/*
 * Binds the activity_select_feeling layout: a close image, a select button, a pagination row and a
 * BaseViewPager under a ConstraintLayout root. inflate creates the view tree and passes its root
 * to bind, or callers call bind on a tree they already hold. bind looks up each required child by
 * ID and throws an exception naming the first one that is missing. On success, the private
 * constructor stores all references in final fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;
import com.peldator.trost2.core.android.common.ui.BaseViewPager;

public final class SelectFeelingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSelectFeeling;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout paginationFeeling;

  @NonNull
  public final BaseViewPager viewpagerFeelings;

  private SelectFeelingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnSelectFeeling, @NonNull ConstraintLayout layout,
      @NonNull LinearLayout paginationFeeling, @NonNull BaseViewPager viewpagerFeelings) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSelectFeeling = btnSelectFeeling;
    this.layout = layout;
    this.paginationFeeling = paginationFeeling;
    this.viewpagerFeelings = viewpagerFeelings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFeelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so root stays
    // the inflated view instead of becoming the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutResourceIds.activity_select_feeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFeelingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.btn_select_feeling;
      Button btnSelectFeeling = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFeeling == null) {
        break missingId;
      }

      // layout needs no lookup because it is the root cast to ConstraintLayout, so layout and
      // getRoot() return the same object. A root of any other type throws ClassCastException here,
      // before the remaining lookups run.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.pagination_feeling;
      LinearLayout paginationFeeling = ViewBindings.findChildViewById(rootView, id);
      if (paginationFeeling == null) {
        break missingId;
      }

      id = ViewIds.viewpager_feelings;
      BaseViewPager viewpagerFeelings = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerFeelings == null) {
        break missingId;
      }

      return new SelectFeelingBinding((ConstraintLayout) rootView, btnClose, btnSelectFeeling,
          layout, paginationFeeling, viewpagerFeelings);
    }
    // id still holds the last ID tried. For example, if pagination_feeling is absent, the message
    // names it and viewpager_feelings is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
