/*
 * Wraps the image-picker screen's views so callers reach them as typed fields. Both inflate
 * methods inflate the layout without attaching it, add it to the parent when asked, and end in
 * bind. bind looks up nine child views under the root and casts the root to CoordinatorLayout. It
 * either returns a fully populated instance or throws, so every public field is non-null once an
 * object exists. Instances keep no state beyond these final view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityImagePickerBinding implements ViewBinding {
  /**
   * Root view, cast to CoordinatorLayout in bind and handed out only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final LinearLayout bsMenus;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatButton btnSelect;

  @NonNull
  public final LinearLayout containerAlbums;

  @NonNull
  public final AppBarLayout containerHeader;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility changes to the views it
   * references in the layout, so toggling it shows or hides them together.
   */
  @NonNull
  public final Group groupPhotoAccessLimitGuide;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvPhotoAccessLimitGuide;

  @NonNull
  public final TextView tvSetPhotoAccessLimit;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivityImagePickerBinding(@NonNull CoordinatorLayout root,
      @NonNull LinearLayout bsMenus, @NonNull AppCompatImageButton btnBack,
      @NonNull AppCompatButton btnSelect, @NonNull LinearLayout containerAlbums,
      @NonNull AppBarLayout containerHeader, @NonNull Group groupPhotoAccessLimitGuide,
      @NonNull RecyclerView rvImages, @NonNull TextView tvPhotoAccessLimitGuide,
      @NonNull TextView tvSetPhotoAccessLimit) {
    this.root = root;
    this.bsMenus = bsMenus;
    this.btnBack = btnBack;
    this.btnSelect = btnSelect;
    this.containerAlbums = containerAlbums;
    this.containerHeader = containerHeader;
    this.groupPhotoAccessLimitGuide = groupPhotoAccessLimitGuide;
    this.rvImages = rvImages;
    this.tvPhotoAccessLimitGuide = tvPhotoAccessLimitGuide;
    this.tvSetPhotoAccessLimit = tvSetPhotoAccessLimit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and the caller must
    // add it, e.g. with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout
    // root and not the parent. The parent is still passed so the root's layout params are built
    // from it.
    View root = inflater.inflate(LayoutIds.activity_image_picker, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the failing id, so the
    // code after the block can name it. Lookups run in a fixed order, so if bs_menus and btn_back
    // are both absent, only bs_menus is reported.
    missingId: {
      id = ViewIds.bs_menus;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      // A view with this id but of another class fails here with ClassCastException instead of
      // being reported as missing.
      LinearLayout bsMenus = ViewBindings.findChildViewById(rootView, id);
      if (bsMenus == null) {
        break missingId;
      }

      id = ViewIds.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btnSelect;
      AppCompatButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = ViewIds.container_albums;
      LinearLayout containerAlbums = ViewBindings.findChildViewById(rootView, id);
      if (containerAlbums == null) {
        break missingId;
      }

      id = ViewIds.containerHeader;
      AppBarLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = ViewIds.groupPhotoAccessLimitGuide;
      Group groupPhotoAccessLimitGuide = ViewBindings.findChildViewById(rootView, id);
      if (groupPhotoAccessLimitGuide == null) {
        break missingId;
      }

      id = ViewIds.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = ViewIds.tvPhotoAccessLimitGuide;
      TextView tvPhotoAccessLimitGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAccessLimitGuide == null) {
        break missingId;
      }

      id = ViewIds.tvSetPhotoAccessLimit;
      TextView tvSetPhotoAccessLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPhotoAccessLimit == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a CoordinatorLayout; any other root type
      // throws ClassCastException even after all the children were found.
      return new ActivityImagePickerBinding((CoordinatorLayout) rootView, bsMenus, btnBack,
          btnSelect, containerAlbums, containerHeader, groupPhotoAccessLimitGuide, rvImages,
          tvPhotoAccessLimitGuide, tvSetPhotoAccessLimit);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
