/*
 * Gives typed access to the views of the activity_contents_channel layout. This layout has a
 * header, a channel title, a back button, several menu containers and a RecyclerView. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up every required
 * child by id and builds the holder only after all lookups succeed. If any lookup fails it throws
 * instead of returning a partial binding, so no public field of an instance is ever null.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityContentsChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackChannel;

  @NonNull
  public final LinearLayout containerFloatingMenu;

  @NonNull
  public final LinearLayout containerFloatingMenuList;

  @NonNull
  public final LinearLayout containerMenuList;

  @NonNull
  public final LinearLayout containerMenuListBtns;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView rvContents;

  @NonNull
  public final TextView txtChannelTitle;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all eight
   * lookups succeed.
   */
  private ActivityContentsChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackChannel, @NonNull LinearLayout containerFloatingMenu,
      @NonNull LinearLayout containerFloatingMenuList, @NonNull LinearLayout containerMenuList,
      @NonNull LinearLayout containerMenuListBtns, @NonNull RelativeLayout header,
      @NonNull RecyclerView rvContents, @NonNull TextView txtChannelTitle) {
    this.rootView = rootView;
    this.btnBackChannel = btnBackChannel;
    this.containerFloatingMenu = containerFloatingMenu;
    this.containerFloatingMenuList = containerFloatingMenuList;
    this.containerMenuList = containerMenuList;
    this.containerMenuListBtns = containerMenuListBtns;
    this.header = header;
    this.rvContents = rvContents;
    this.txtChannelTitle = txtChannelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentsChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentsChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent. The parent is still passed so that its LayoutParams type is
    // used.
    View root = inflater.inflate(com.peldator.trost2.LayoutResourceIds.activity_contents_channel, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentsChannelBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this block, skipping the return and landing on the throw
    // below, so lookups stop at the first missing view.
    missingId: {
      id = com.peldator.trost2.ViewIds.btn_back_channel;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      ImageView btnBackChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnBackChannel == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.container_floating_menu;
      LinearLayout containerFloatingMenu = ViewBindings.findChildViewById(rootView, id);
      if (containerFloatingMenu == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.container_floating_menu_list;
      LinearLayout containerFloatingMenuList = ViewBindings.findChildViewById(rootView, id);
      if (containerFloatingMenuList == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.container_menu_list;
      LinearLayout containerMenuList = ViewBindings.findChildViewById(rootView, id);
      if (containerMenuList == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.container_menu_list_btns;
      LinearLayout containerMenuListBtns = ViewBindings.findChildViewById(rootView, id);
      if (containerMenuListBtns == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.rv_contents;
      RecyclerView rvContents = ViewBindings.findChildViewById(rootView, id);
      if (rvContents == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_channel_title;
      TextView txtChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityContentsChannelBinding((ConstraintLayout) rootView, btnBackChannel,
          containerFloatingMenu, containerFloatingMenuList, containerMenuList, containerMenuListBtns,
          header, rvContents, txtChannelTitle);
    }
    // For example, if only the RecyclerView is absent, the first six lookups pass and id is left
    // at ViewIds.rv_contents, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
