/*
 * Wraps a view tree whose root is a FrameLayout holding one FlexboxLayout, and gives typed access
 * to both. Each inflate overload creates the tree and then hands its root to bind. bind looks up
 * the flexbox by id and builds the wrapper, and it can also be called on a tree inflated some
 * other way.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

public final class ChatbotMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlexboxLayout flexChatbotMenu;

  private ChatbotMenuFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FlexboxLayout flexChatbotMenu) {
    this.rootView = rootView;
    this.flexChatbotMenu = flexChatbotMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbotMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatbotMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params, and attaching
    // is done below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(com.peldator.trost2.LayoutResourceIds.chatbot_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatbotMenuFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.peldator.trost2.ViewIds.flex_chatbot_menu;
      FlexboxLayout flexChatbotMenu = ViewBindings.findChildViewById(rootView, id);
      if (flexChatbotMenu == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root throws
      // ClassCastException here.
      return new ChatbotMenuFragmentBinding((FrameLayout) rootView, flexChatbotMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
