/*
 * Holds typed references to the counseling info panel: a close toggle with its icon, active and
 * inactive room-list containers, and the counseled and counseling sections. bind looks each view
 * up by id beneath the given root and either returns a complete binding or throws, naming the
 * first missing view; both inflate forms end in bind.
 */
package counseling.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.feature.counseling.my.ClientCounselingViewIds;
import com.peldator.trost2.feature.counseling.my.ClientCounselingLayouts;

public final class LayoutCounselingInfoBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnToggleCloseCounseling;

  @NonNull
  public final ImageView iconToggleListButton;

  @NonNull
  public final LinearLayout layoutCounselActiveRoomlist;

  @NonNull
  public final LinearLayout layoutCounselInactiveRoomlist;

  @NonNull
  public final LinearLayout layoutCounseled;

  @NonNull
  public final LinearLayout layoutCounseling;

  /**
   * Private, so bind is the way to obtain an instance, and all six children are checked non-null
   * before it runs.
   */
  private LayoutCounselingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnToggleCloseCounseling, @NonNull ImageView iconToggleListButton,
      @NonNull LinearLayout layoutCounselActiveRoomlist,
      @NonNull LinearLayout layoutCounselInactiveRoomlist, @NonNull LinearLayout layoutCounseled,
      @NonNull LinearLayout layoutCounseling) {
    this.rootView = rootView;
    this.btnToggleCloseCounseling = btnToggleCloseCounseling;
    this.iconToggleListButton = iconToggleListButton;
    this.layoutCounselActiveRoomlist = layoutCounselActiveRoomlist;
    this.layoutCounselInactiveRoomlist = layoutCounselInactiveRoomlist;
    this.layoutCounseled = layoutCounseled;
    this.layoutCounseling = layoutCounseling;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCounselingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCounselingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so LayoutInflater returns the inflated root itself; when
    // attachToParent is true the root is then added by hand, which requires parent to be non-null.
    View root = inflater.inflate(ClientCounselingLayouts.layout_counseling_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCounselingInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming the view
    // that was not found; reaching the return means all six were found.
    missingId: {
      id = ClientCounselingViewIds.btn_toggle_close_counseling;
      // findChildViewById searches the descendants of rootView for the id.
      RelativeLayout btnToggleCloseCounseling = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleCloseCounseling == null) {
        break missingId;
      }

      id = ClientCounselingViewIds.icon_toggle_list_button;
      ImageView iconToggleListButton = ViewBindings.findChildViewById(rootView, id);
      if (iconToggleListButton == null) {
        break missingId;
      }

      id = ClientCounselingViewIds.layout_counsel_active_roomlist;
      LinearLayout layoutCounselActiveRoomlist = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounselActiveRoomlist == null) {
        break missingId;
      }

      id = ClientCounselingViewIds.layout_counsel_inactive_roomlist;
      LinearLayout layoutCounselInactiveRoomlist = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounselInactiveRoomlist == null) {
        break missingId;
      }

      id = ClientCounselingViewIds.layout_counseled;
      LinearLayout layoutCounseled = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounseled == null) {
        break missingId;
      }

      id = ClientCounselingViewIds.layout_counseling;
      LinearLayout layoutCounseling = ViewBindings.findChildViewById(rootView, id);
      if (layoutCounseling == null) {
        break missingId;
      }

      return new LayoutCounselingInfoBinding((LinearLayout) rootView, btnToggleCloseCounseling,
          iconToggleListButton, layoutCounselActiveRoomlist, layoutCounselInactiveRoomlist,
          layoutCounseled, layoutCounseling);
    }
    // Turns the numeric id into its resource name for the message, so a missing
    // btn_toggle_close_counseling is reported by that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks a required view, instead of returning a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
