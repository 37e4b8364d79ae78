/*
 * View binding for the mypage_item_cards layout. The root LinearLayout is exposed both as the root
 * and as llCards, and it contains a heart ImageView. inflate builds the view tree and passes it to
 * bind, which looks up the child and throws when it is missing.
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

public final class MypageItemCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final LinearLayout llCards;

  private MypageItemCardsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeart,
      @NonNull LinearLayout llCards) {
    this.rootView = rootView;
    this.ivHeart = ivHeart;
    this.llCards = llCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MypageItemCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MypageItemCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view rather than the parent, while still
    // taking layout parameters from parent; the view is added by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(com.peldator.trost2.LayoutResourceIds.mypage_item_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MypageItemCardsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out to the throw with id still holding the missing id,
    // and a successful lookup returns from inside the block.
    missingId: {
      id = com.peldator.trost2.ViewIds.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      // llCards is the root view itself, so rootView must be a LinearLayout, or this cast throws
      // ClassCastException.
      LinearLayout llCards = (LinearLayout) rootView;

      return new MypageItemCardsBinding((LinearLayout) rootView, ivHeart, llCards);
    }
    // Turns the id into its resource name so that the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
