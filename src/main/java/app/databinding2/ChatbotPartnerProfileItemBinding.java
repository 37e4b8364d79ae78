/*
 * Gives typed access to the views of one partner profile item: a ConstraintLayout root holding a
 * FrameLayout, two ImageViews and a TextView. The inflate overloads build the tree and pass its
 * root to bind. bind resolves the four children by id in a fixed order and builds the wrapper only
 * when every one is found. The first id that cannot be found is the one named in the thrown
 * NullPointerException.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatbotPartnerProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivPartner;

  @NonNull
  public final TextView tvPartnerName;

  private ChatbotPartnerProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivMark, @NonNull ImageView ivPartner,
      @NonNull TextView tvPartnerName) {
    this.rootView = rootView;
    this.container = container;
    this.ivMark = ivMark;
    this.ivPartner = ivPartner;
    this.tvPartnerName = tvPartnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbotPartnerProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatbotPartnerProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(com.peldator.trost2.LayoutResourceIds.chatbot_partner_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatbotPartnerProfileItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and each one overwrites id, so a failure reports exactly the
      // view that failed. For example, a tree lacking only iv_partner passes container and
      // iv_mark, then breaks out with id set to iv_partner.
      id = com.peldator.trost2.ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.iv_partner;
      ImageView ivPartner = ViewBindings.findChildViewById(rootView, id);
      if (ivPartner == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.tv_partner_name;
      TextView tvPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new ChatbotPartnerProfileItemBinding((ConstraintLayout) rootView, container, ivMark,
          ivPartner, tvPartnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
