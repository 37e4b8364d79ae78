/*
 * Holds typed references to an inflated card's image view and two text views, found once by id.
 * inflate builds the view tree and hands it to bind, which checks each required child in turn and
 * either wraps them with the root or throws, naming the first id it could not find.
 */
package app.mindkeywordshare;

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
import com.peldator.trost2.R;

/**
 * View binding of layout_mind_key_quate_rex_template: the card that is drawn into the shared image.
 */
public final class MindKeyQuateRexTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvWord;

  private MindKeyQuateRexTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGallery, @NonNull TextView tvAuthor, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.ivGallery = ivGallery;
    this.tvAuthor = tvAuthor;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MindKeyQuateRexTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not parent, so bind
    // receives the card; it is added by hand afterwards, and parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_mind_key_quate_rex_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MindKeyQuateRexTemplateBinding bind(@NonNull View rootView) {
    // id tracks the child being looked up, so after any miss the code below the checks still knows
    // which one failed.
    int id = R.id.iv_gallery;
    ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
    if (ivGallery != null) {
      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor != null) {
        id = R.id.tv_word;
        TextView tvWord = ViewBindings.findChildViewById(rootView, id);
        if (tvWord != null) {
          return new MindKeyQuateRexTemplateBinding((ConstraintLayout) rootView, ivGallery, tvAuthor, tvWord);
        }
      }
    }
    // For example, if tv_author is absent, id still equals R.id.tv_author and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
