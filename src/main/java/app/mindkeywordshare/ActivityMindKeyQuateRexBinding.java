/*
 * Binds the share screen's layout: inflate builds the view tree and bind finds each required child
 * by id, wrapping the included card in its own binding. bind either returns with all five views
 * found or throws, so every field of a built binding is set. getRoot returns the ConstraintLayout
 * root.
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
 * View binding of activity_mind_key_quate_rex: the share card and the share buttons.
 */
public final class ActivityMindKeyQuateRexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnShareEtc;

  @NonNull
  public final TextView btnShareInstagram;

  @NonNull
  public final TextView btnShareKakao;

  @NonNull
  public final MindKeyQuateRexTemplateBinding layoutTemplate;

  private ActivityMindKeyQuateRexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnShareEtc,
      @NonNull TextView btnShareInstagram, @NonNull TextView btnShareKakao,
      @NonNull MindKeyQuateRexTemplateBinding layoutTemplate) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnShareEtc = btnShareEtc;
    this.btnShareInstagram = btnShareInstagram;
    this.btnShareKakao = btnShareKakao;
    this.layoutTemplate = layoutTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMindKeyQuateRexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMindKeyQuateRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards so bind always gets the layout root,
    // not the parent; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_mind_key_quate_rex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMindKeyQuateRexBinding bind(@NonNull View rootView) {
    // id follows the view being looked up, so on failure the exception names the view that was
    // missing.
    int id = R.id.btn_close;
    ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
    if (btnClose != null) {
      id = R.id.btn_share_etc;
      TextView btnShareEtc = ViewBindings.findChildViewById(rootView, id);
      if (btnShareEtc != null) {
        id = R.id.btn_share_instagram;
        TextView btnShareInstagram = ViewBindings.findChildViewById(rootView, id);
        if (btnShareInstagram != null) {
          id = R.id.btn_share_kakao;
          TextView btnShareKakao = ViewBindings.findChildViewById(rootView, id);
          if (btnShareKakao != null) {
            id = R.id.layout_template;
            // The included card is found as a plain view and then bound by its own binding class.
            View layoutTemplate = ViewBindings.findChildViewById(rootView, id);
            if (layoutTemplate != null) {
              // The cast requires the layout's root to be a ConstraintLayout.
              return new ActivityMindKeyQuateRexBinding((ConstraintLayout) rootView, btnClose,
                  btnShareEtc, btnShareInstagram, btnShareKakao,
                  MindKeyQuateRexTemplateBinding.bind(layoutTemplate));
            }
          }
        }
      }
    }
    // Reached only after a lookup returns null; a missing btn_share_kakao, for example, puts that
    // id's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
