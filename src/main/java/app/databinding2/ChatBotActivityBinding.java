/*
 * Holds typed references to the views of the chat bot activity layout, whose root must be a
 * DrawerLayout. The inflate overloads build the view tree from LayoutResourceIds.activity_chat_bot
 * and pass its root to bind. bind looks up each required child by id in a fixed order. It either
 * builds the binding from the results or throws an exception naming the first id it could not
 * find, so every field of a built instance is non-null.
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
import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;

public final class ChatBotActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same object as drawerBot, since both come from
   * casting rootView.
   */
  @NonNull
  private final DrawerLayout rootDrawer;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBotMenu;

  @NonNull
  public final ImageButton btnChatbotSend;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerBtn2;

  @NonNull
  public final FrameLayout containerMenu;

  /**
   * Not found by id: bind casts the root view itself, so this is the same object as rootDrawer.
   */
  @NonNull
  public final DrawerLayout drawerBot;

  @NonNull
  public final EditText editChatbotMessage;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final View headerBar;

  @NonNull
  public final ImageView iconMiniPlayerStop2;

  @NonNull
  public final FrameLayout layoutMiniPlayer2;

  @NonNull
  public final LottieAnimationView lottieMiniPlayer2;

  @NonNull
  public final ImageView miniPlayer2;

  @NonNull
  public final RecyclerView rvChatbot;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ChatBotActivityBinding(@NonNull DrawerLayout rootDrawer,
      @NonNull LottieAnimationView animationView, @NonNull ImageView btnBack,
      @NonNull ImageView btnBotMenu, @NonNull ImageButton btnChatbotSend,
      @NonNull TextView btnSubmit, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout containerBtn2, @NonNull FrameLayout containerMenu,
      @NonNull DrawerLayout drawerBot, @NonNull EditText editChatbotMessage,
      @NonNull ConstraintLayout header, @NonNull View headerBar,
      @NonNull ImageView iconMiniPlayerStop2, @NonNull FrameLayout layoutMiniPlayer2,
      @NonNull LottieAnimationView lottieMiniPlayer2, @NonNull ImageView miniPlayer2,
      @NonNull RecyclerView rvChatbot) {
    this.rootDrawer = rootDrawer;
    this.animationView = animationView;
    this.btnBack = btnBack;
    this.btnBotMenu = btnBotMenu;
    this.btnChatbotSend = btnChatbotSend;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.containerBtn2 = containerBtn2;
    this.containerMenu = containerMenu;
    this.drawerBot = drawerBot;
    this.editChatbotMessage = editChatbotMessage;
    this.header = header;
    this.headerBar = headerBar;
    this.iconMiniPlayerStop2 = iconMiniPlayerStop2;
    this.layoutMiniPlayer2 = layoutMiniPlayer2;
    this.lottieMiniPlayer2 = lottieMiniPlayer2;
    this.miniPlayer2 = miniPlayer2;
    this.rvChatbot = rvChatbot;
  }

  /**
   * Gives the root of the tree that was passed to bind or created by inflate.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootDrawer;
  }

  @NonNull
  public static ChatBotActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params. Attaching is done on the next
    // lines rather than inside the inflater.
    View root = inflater.inflate(LayoutResourceIds.activity_chat_bot, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id fails here with the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ChatBotActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still holds the id of the view that was not
    // found, which the error message below relies on.
    int id;
    // Each lookup sets id before searching, and any null result breaks out of this labelled block,
    // skipping the constructor. Lookups run in a fixed order, so only the first missing view is
    // reported. For example, if btn_submit is absent, the four earlier lookups succeed, id is left
    // at ViewIds.btn_submit, and the later lookups never run.
    missingId: {
      id = ViewIds.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_bot_menu;
      ImageView btnBotMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnBotMenu == null) {
        break missingId;
      }

      id = ViewIds.btn_chatbot_send;
      ImageButton btnChatbotSend = ViewBindings.findChildViewById(rootView, id);
      if (btnChatbotSend == null) {
        break missingId;
      }

      id = ViewIds.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.container_btn2;
      ConstraintLayout containerBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (containerBtn2 == null) {
        break missingId;
      }

      id = ViewIds.container_menu;
      FrameLayout containerMenu = ViewBindings.findChildViewById(rootView, id);
      if (containerMenu == null) {
        break missingId;
      }

      // Uses the root itself as the drawer. A root that is not a DrawerLayout fails here with a
      // ClassCastException, not with the missing-view message.
      DrawerLayout drawerBot = (DrawerLayout) rootView;

      id = ViewIds.edit_chatbot_message;
      EditText editChatbotMessage = ViewBindings.findChildViewById(rootView, id);
      if (editChatbotMessage == null) {
        break missingId;
      }

      id = ViewIds.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.header_bar;
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = ViewIds.icon_mini_player_stop2;
      ImageView iconMiniPlayerStop2 = ViewBindings.findChildViewById(rootView, id);
      if (iconMiniPlayerStop2 == null) {
        break missingId;
      }

      id = ViewIds.layout_mini_player2;
      FrameLayout layoutMiniPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiniPlayer2 == null) {
        break missingId;
      }

      id = ViewIds.lottie_mini_player2;
      LottieAnimationView lottieMiniPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieMiniPlayer2 == null) {
        break missingId;
      }

      id = ViewIds.mini_player2;
      ImageView miniPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayer2 == null) {
        break missingId;
      }

      id = ViewIds.rv_chatbot;
      RecyclerView rvChatbot = ViewBindings.findChildViewById(rootView, id);
      if (rvChatbot == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ChatBotActivityBinding((DrawerLayout) rootView, animationView, btnBack, btnBotMenu,
          btnChatbotSend, btnSubmit, container, containerBtn2, containerMenu, drawerBot,
          editChatbotMessage, header, headerBar, iconMiniPlayerStop2, layoutMiniPlayer2,
          lottieMiniPlayer2, miniPlayer2, rvChatbot);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a layout without a required view is caught when the binding is
    // created, not when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
