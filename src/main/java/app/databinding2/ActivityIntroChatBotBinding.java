/*
 * Turns an inflated activity_intro_chat_bot view tree into one object that holds typed references
 * to thirteen views, with a DrawerLayout as root. The inflate overloads inflate the layout
 * detached, add it to the parent only when asked, and pass the root to bind. bind looks up each
 * child id in turn and builds an instance through the private constructor only when every lookup
 * succeeds. The first absent id ends the search and is reported by resource name in a
 * NullPointerException. The root also serves as drawerBot, so drawerBot and getRoot return the
 * same object.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityIntroChatBotBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageButton btnChatbotSend;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerBtn;

  @NonNull
  public final FrameLayout containerMenu;

  /**
   * Not looked up by id: bind fills this with the root view itself, cast to DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerBot;

  @NonNull
  public final EditText editChatbotMessage;

  @NonNull
  public final ImageView iconMiniPlayerStop;

  @NonNull
  public final FrameLayout layoutMiniPlayer;

  @NonNull
  public final LottieAnimationView lottieMiniPlayer;

  @NonNull
  public final ImageView miniPlayer;

  @NonNull
  public final RecyclerView rvChatbot;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityIntroChatBotBinding(@NonNull DrawerLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageButton btnChatbotSend,
      @NonNull TextView btnSubmit, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout containerBtn, @NonNull FrameLayout containerMenu,
      @NonNull DrawerLayout drawerBot, @NonNull EditText editChatbotMessage,
      @NonNull ImageView iconMiniPlayerStop, @NonNull FrameLayout layoutMiniPlayer,
      @NonNull LottieAnimationView lottieMiniPlayer, @NonNull ImageView miniPlayer,
      @NonNull RecyclerView rvChatbot) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnChatbotSend = btnChatbotSend;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.containerBtn = containerBtn;
    this.containerMenu = containerMenu;
    this.drawerBot = drawerBot;
    this.editChatbotMessage = editChatbotMessage;
    this.iconMiniPlayerStop = iconMiniPlayerStop;
    this.layoutMiniPlayer = layoutMiniPlayer;
    this.lottieMiniPlayer = lottieMiniPlayer;
    this.miniPlayer = miniPlayer;
    this.rvChatbot = rvChatbot;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // The return type is narrowed to DrawerLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityIntroChatBotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view gets no parent layout params and stays detached; the caller
    // must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroChatBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, when it is true, LayoutInflater returns the
    // parent rather than the layout's own root, and bind needs the root. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(com.peldator.trost2.R.layout.activity_intro_chat_bot, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroChatBotBinding bind(@NonNull View rootView) {
    // on a missing child view, id holds the id that was not found
    int id;
    // In this labeled block, each failed lookup breaks out to the error code that follows it. Only
    // a complete set of views reaches the return inside the block.
    missingId: {
      id = com.peldator.trost2.R.id.animation_view;
      // findChildViewById searches rootView's descendants for the id, and null means no such view
      // exists. For example, a tree lacking animation_view stops here with id still set to that
      // id.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = com.peldator.trost2.R.id.btn_chatbot_send;
      ImageButton btnChatbotSend = ViewBindings.findChildViewById(rootView, id);
      if (btnChatbotSend == null) {
        break missingId;
      }

      id = com.peldator.trost2.R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.peldator.trost2.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.peldator.trost2.R.id.container_btn;
      ConstraintLayout containerBtn = ViewBindings.findChildViewById(rootView, id);
      if (containerBtn == null) {
        break missingId;
      }

      id = com.peldator.trost2.R.id.container_menu;
      FrameLayout containerMenu = ViewBindings.findChildViewById(rootView, id);
      if (containerMenu == null) {
        break missingId;
      }

      // The root itself is cast here, so rootView must be a DrawerLayout, or a ClassCastException
      // is thrown before any later lookup runs.
      DrawerLayout drawerBot = (DrawerLayout) rootView;

      id = com.peldator.trost2.R.id.edit_chatbot_message;
      EditText editChatbotMessage = ViewBindings.findChildViewById(rootView, id);
      if (editChatbotMessage == null) {
        break missingId;
      }

      id = com.peldator.trost2.R.id.icon_mini_player_stop;
      ImageView iconMiniPlayerStop = ViewBindings.findChildViewById(rootView, id);
      if (iconMiniPlayerStop == null) {
        break missingId;
      }

      id = com.peldator.trost2.R.id.layout_mini_player;
      FrameLayout layoutMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiniPlayer == null) {
        break missingId;
      }

      id = com.peldator.trost2.R.id.lottie_mini_player;
      LottieAnimationView lottieMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (lottieMiniPlayer == null) {
        break missingId;
      }

      id = com.peldator.trost2.R.id.mini_player;
      ImageView miniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayer == null) {
        break missingId;
      }

      id = com.peldator.trost2.R.id.rv_chatbot;
      RecyclerView rvChatbot = ViewBindings.findChildViewById(rootView, id);
      if (rvChatbot == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and drawerBot end up holding the
      // same object.
      return new ActivityIntroChatBotBinding((DrawerLayout) rootView, animationView,
          btnChatbotSend, btnSubmit, container, containerBtn, containerMenu, drawerBot,
          editChatbotMessage, iconMiniPlayerStop, layoutMiniPlayer, lottieMiniPlayer, miniPlayer,
          rvChatbot);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing rv_chatbot
    // yields a message ending in id/rv_chatbot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
