/*
 * Plain view binding for mypage_item_sct, with no data-binding variables and no rebinding. inflate
 * creates the view tree and optionally adds it to the parent. bind then checks the one required
 * child and wraps the views, and getRoot returns the root LinearLayout, which is also exposed as
 * llSct.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;

public final class MypageItemSctBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeart;
  @NonNull
  public final LinearLayout llSct;

  private MypageItemSctBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeart,
      @NonNull LinearLayout llSct) {
    this.rootView = rootView;
    this.ivHeart = ivHeart;
    this.llSct = llSct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MypageItemSctBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view jump straight to the error path, with id still
    // holding the id that was not found.
    missingId:
    {
      id = ViewIds.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      // llSct is the root itself, so the passed view must be a LinearLayout or this cast throws
      // ClassCastException.
      LinearLayout llSct = (LinearLayout) rootView;

      return new MypageItemSctBinding((LinearLayout) rootView, ivHeart, llSct);
    }
    // Converts the numeric id to its resource name so that the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MypageItemSctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MypageItemSctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes parent only supply layout params; the root is added afterward when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(LayoutResourceIds.mypage_item_sct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
