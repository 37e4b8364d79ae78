/*
 * Builds a binding for the picker image viewer by inflating its layout and looking up its two
 * required child views by id. bind checks both and fails fast with the missing view's resource
 * name, so a returned binding never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.common.widget.BaseViewPager;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Binding for the activity_picker_image_viewer layout: the back button and the pager of picked
 * images, resolved once in bind.
 */
public final class PickerImageViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final BaseViewPager vpImage;

  private PickerImageViewerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton btnBack,
      @NonNull BaseViewPager vpImage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it only derives layout params from parent. The
    // addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.activity_picker_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerImageViewerBinding bind(@NonNull View rootView) {
    AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, ViewIds.btn_back);
    BaseViewPager vpImage = ViewBindings.findChildViewById(rootView, ViewIds.vp_image);
    if (btnBack == null || vpImage == null) {
      // btn_back is checked first, so when both views are missing the message names btn_back only.
      String missingId = rootView.getResources().getResourceName(btnBack == null ? ViewIds.btn_back : ViewIds.vp_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new PickerImageViewerBinding((LinearLayout) rootView, btnBack, vpImage);
  }
}
