/*
 * Runs the chat screen. It finds the views, builds a ChatAdapter and a ChatPresenter2, and
 * forwards user actions such as sending, resending, attaching, deleting and paging to the
 * presenter. The presenter drives the screen back through the ChatContract2.View methods: fetch
 * state, interaction state, header choice and scrolling. onCreate must run before anything else,
 * because every field is set there and bindPresenter is called only once all views and listeners
 * exist. Vertical scroll positions go through a throttled subject that shows the date of the first
 * visible message. When the screen finishes, the shared chat stores are reset.
 */
package com.dordavel.channel.plugin.android.activity.chat2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.action.MarketingAction;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity2;
import com.dordavel.channel.plugin.android.activity.chat.ChatAdapter;
import com.dordavel.channel.plugin.android.activity.chat.dialog.ReactionsDialog;
import com.dordavel.channel.plugin.android.activity.chat.listener.ChatInteractionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.OnChatActionListener;
import com.dordavel.channel.plugin.android.activity.chat.listener.OnMessageContentClickListener;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.MessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFileItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.activity.chat.utils.KeyboardUtils;
import com.dordavel.channel.plugin.android.activity.chat.view.chat.ChatInteractionView;
import com.dordavel.channel.plugin.android.activity.chat.view.chat.NewMessageAlertView;
import com.dordavel.channel.plugin.android.activity.chat.view.navigation.HostHeaderView;
import com.dordavel.channel.plugin.android.activity.common.navigation.ChannelInfoNavigationView;
import com.dordavel.channel.plugin.android.activity.common.navigation.NavigationView;
import com.dordavel.channel.plugin.android.activity.download.DownloadActivity;
import com.dordavel.channel.plugin.android.activity.photo_album.PhotoAlbumActivity;
import com.dordavel.channel.plugin.android.activity.photo_album.PhotoAlbumStorage;
import com.dordavel.channel.plugin.android.activity.photo_picker.PhotoPickerActivity;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.ButtonType;
import com.dordavel.channel.plugin.android.enumerate.ChatInteractionState;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.enumerate.LinkType;
import com.dordavel.channel.plugin.android.enumerate.Transition;
import com.dordavel.channel.plugin.android.global.Action;
import com.dordavel.channel.plugin.android.model.rest.ActionButton;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Marketing;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Reaction;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoItem;
import com.dordavel.channel.plugin.android.store.ChatStore;
import com.dordavel.channel.plugin.android.store.ProfileBotStore;
import com.dordavel.channel.plugin.android.store.TranslationStore;
import com.dordavel.channel.plugin.android.store.TypingStore;
import com.dordavel.channel.plugin.android.util.ClipboardUtils;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.IntentUtils;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Views;
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog;
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.IconButtonBottomSheetDialog;
import com.dordavel.channel.plugin.android.view.handler.InfiniteScrollListener;
import com.dordavel.channel.plugin.android.view.load_wrapper.LoadWrapperLayout;
import com.dordavel.channel.plugin.android.view.scrollview.RecyclerBottomPlaceholderLayout;
import com.dordavel.channel.plugin.android.view.toast.DateToastView;
import com.dordavel.rx.Subscription;

import optional.Optional;

import subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import schedulers.AndroidSchedulers;

/**
 * Acts as the presenter's View and as the listener for the input area, message content and chat
 * actions, so most overrides just relay to the presenter or open another screen.
 */
public class ChatActivity2 extends BaseActivity2 implements ChatContract2.View, ChatInteractionListener,
        OnMessageContentClickListener, OnChatActionListener {
    private NavigationView navigation;
    /**
     * The channel header and the host header are shown one at a time, chosen by switchHeader.
     */
    private ChannelInfoNavigationView channelHeader;
    private HostHeaderView hostHeader;

    /**
     * Shows the pagination fetch state and is the root view handed to KeyboardUtils.
     */
    private LoadWrapperLayout loaderChat;
    private RecyclerView recyclerView;
    /**
     * One instance serves as both adapter arguments of the presenter and as the item source for
     * the date toast.
     */
    private ChatAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ChatInteractionView inputViewContainer;
    private RecyclerBottomPlaceholderLayout bottomPlaceholder;
    private DateToastView dateToastView;
    private NewMessageAlertView newMessageAlertView;
    private ChatContract2.Presenter presenter;
    /**
     * Nullable because it is created in onCreate and cleared in onDestroy after being disabled.
     */
    @Nullable
    private KeyboardUtils keyboardUtils;
    /**
     * Holds the date toast stream subscription so onDestroy can stop it.
     */
    @Nullable
    private Subscription toastSubscription;

    /**
     * Receives the first visible adapter position on each vertical scroll, and onCreate throttles
     * it before it reaches the date toast.
     */
    private PublishSubject<Integer> toastPublishSubject = PublishSubject.create();

    /**
     * The success toast appears only when the clipboard helper reports that the copy worked; a
     * failed copy stays silent.
     */
    private void copyText(String text) {
        if (ClipboardUtils.copyToClipBoard(text)) {
            Toast.makeText(ChatActivity2.this,
                    ResUtils.getString("ch.copy_message.success"),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for confirmation first; presenter.deleteMessage runs only from the red delete button,
     * and cancel just closes the dialog.
     */
    private void deleteMessage(String messageId) {
        ChannelDialog channelDialog = new ChannelDialog(this);

        channelDialog.setTitle(ResUtils.getString("ch.chat.message.delete_confirm.title"))
                .setDescription(ResUtils.getString("ch.chat.message.delete_confirm.message"))
                .addButton(ButtonType.CANCEL)
                .addButton(ResUtils.getString("ch.chat.delete"), ResUtils.getColor(R.color.ch_red400),
                        (view) -> {
                            if (presenter != null) {
                                presenter.deleteMessage(messageId);
                            }
                        })
                .show();
    }

    /**
     * Only HOST and USER items carry a creation time, so only they are cast to ChatMessageItem.
     * Every other item type, a null item or a missing toast view shows nothing.
     */
    private void showFirstMessageDate(@Nullable MessageItem item) {
        if (item == null || dateToastView == null) {
            return;
        }

        switch (item.getType()) {
            case HOST:
            case USER:
                ChatMessageItem messageItem = (ChatMessageItem)item;
                // A createdAt of 0 is treated as having no date, so no toast is shown for it.
                if (messageItem.getCreatedAt() != 0L) {
                    dateToastView.show(messageItem.getCreatedAt());
                }
                break;
        }
    }

    @Override
    public boolean isScrollOnBottom() {
        // canScrollVertically(1) is false when no content lies below, which also holds when the
        // list is too short to scroll at all.
        return !recyclerView.canScrollVertically(1);
    }

    @Override
    public boolean isScrollable() {
        // True if the list can move either up or down, so a list that fits on screen returns
        // false.
        return recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1);
    }

    @Override
    public void onActionClick(@NonNull String chatId, @NonNull ActionButton actionItem) {
        if (presenter != null) {
            presenter.onActionClick(chatId, actionItem);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 902 is the same request code that onAttachmentButtonClick passes to the photo picker.
        switch (requestCode) {
            case 902:
                // Only result code 12 sends the picked photos, read from the "PHOTO_INTENT_KEY"
                // extra, to the presenter. Any other result is ignored.
                if (resultCode == 12) {
                    List<PhotoItem> items = data.getParcelableArrayListExtra("PHOTO_INTENT_KEY");
                    presenter.uploadFiles(items);
                }
                break;
        }
    }

    @Override
    public void onAttachmentButtonClick() {
        // Opened for a result, so the picked photos come back through onActivityResult.
        IntentUtils.setNextActivity(this, PhotoPickerActivity.class)
                .startActivityForResult(902);
    }

    @Override
    public void onAttachmentClick(File file, Message message) {
        // Images open the album with all files of the message saved in PhotoAlbumStorage. The
        // storage id and the tapped attachment id are both passed so the album can find the list
        // and its start item. Other files open the download screen with their url, name and type
        // and no transition.
        if (file.isImage()) {
            IntentUtils.setNextActivity(this, PhotoAlbumActivity.class)
                    .putExtra("attachementId", file.getId())
                    .putExtra("storageId",
                            PhotoAlbumStorage.getInstance().save(message.getFiles()))
                    .startActivity();
        } else {
            IntentUtils.setNextActivity(this, DownloadActivity.class)
                    .putExtra("url", file.getUrl())
                    .putExtra("filename", file.getName())
                    .putExtra("EXTRA_TYPE", file.getType())
                    .setTransition(Transition.NONE)
                    .startActivity();
        }
    }

    @Override
    public void onCancelClick(@Nullable SendFileItem item) {
        // A null item has nothing to cancel and is ignored.
        if (item != null) {
            presenter.cancelSendingFile(item);
        }
    }

    @Override
    public void onChatInteractionStateChange(ChatInteractionState state) {
        if (inputViewContainer != null) {
            inputViewContainer.setState(state);
        }
    }

    @Override
    public void onChatStateChange(UserChat chat) {
        // The input area and the host header both rebind to the id of the new chat.
        inputViewContainer.initUserChat(chat.getId());
        hostHeader.attachUserChat(chat.getId());
    }

    @Override
    @Initializer
    protected boolean onCreate() {
        // Must run before any findViewById below, since it installs the chat layout.
        init(R.layout.ch_plugin_activity_chat2);

        // Both extras are read null-safely: a missing intent or extra yields null, which is passed
        // on to the presenter.
        String chatContentId = Optional.ofNullable(getIntent())
                .map(intent -> intent.getStringExtra("chatContentId"))
                .orElse(null);
        String presetMessage = Optional.ofNullable(getIntent())
                .map(intent -> intent.getStringExtra("chatPresetMessage"))
                .orElse(null);

        navigation = findViewById(R.id.ch_navigationChat);
        navigation.addAction(R.drawable.ch_plugin_close_white,
                (view) -> Action.invoke(ActionType.EXIT));

        channelHeader = findViewById(R.id.ch_navigationChatChannel);
        hostHeader = findViewById(R.id.ch_navigationChatHost);
        // Hidden at start; switchHeader later decides which header is visible.
        hostHeader.setVisibility(View.GONE);

        loaderChat = findViewById(R.id.ch_loaderChat);
        recyclerView = findViewById(R.id.ch_recyclerViewChat);
        newMessageAlertView = findViewById(R.id.ch_viewNewMessageAlert);
        // Tapping the new-message alert jumps to the last item and then hides the alert.
        newMessageAlertView.setListener(() -> {
            scrollToBottom();
            newMessageAlertView.hide();
        });

        dateToastView = findViewById(R.id.ch_viewChatDateToast);

        inputViewContainer = findViewById(R.id.ch_viewChatInput);
        inputViewContainer.setChatInteractionListener(this);

        adapter = new ChatAdapter(this);
        adapter.setOnMessageContentClickListener(this);
        // Built only after the adapter exists, since the adapter is passed in twice.
        presenter = new ChatPresenter2(this, adapter, adapter, chatContentId, presetMessage);

        // Returning false stops the list from scrolling on its own to bring a focused or
        // requesting child fully on screen.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child,
                                                         @NonNull Rect rect, boolean immediate, boolean focusedChildVisible) {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // A null item animator turns off item change animations.
        recyclerView.setItemAnimator(null);
        // Reaching the bottom hides the new-message alert. Reaching the top asks the presenter for
        // older messages, which is how paging is triggered.
        recyclerView.addOnScrollListener(new InfiniteScrollListener() {
            @Override
            public void scrollAttachedToBottom() {
                newMessageAlertView.hide();
            }

            @Override
            public void scrollAttachedToTop() {
                presenter.fetchPrevMessages();
            }
        });

        bottomPlaceholder = findViewById(R.id.ch_bottomLayoutChat);
        bottomPlaceholder.setRecyclerView(recyclerView);
        // Stacking from the end keeps the content anchored to the bottom, as a chat needs.
        bottomPlaceholder.setStackFromEnd(true);
        // Keeps the alert above the bottom area by matching its bottom margin to the new size:
        // newSize 120 sets the margin to 0,0,0,120. Layout params that are not margin params are
        // left untouched.
        bottomPlaceholder.setOnSizeChangeListener((newSize) -> {
            ViewGroup.LayoutParams layoutParams = newMessageAlertView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margin = ((ViewGroup.MarginLayoutParams)layoutParams);
                margin.setMargins(0, 0, 0, newSize);
            }
        });

        // Enabled here and disabled in onDestroy; it is given the loader and the list.
        keyboardUtils = new KeyboardUtils(this, loaderChat, recyclerView);
        keyboardUtils.enable();

        // throttleLast passes on only the last position in each 250 ms window: positions 40, 38
        // and 35 sent within one window show only item 35's date. onBackpressureLatest keeps just
        // the newest value if the consumer lags. observeOn moves the work to the main thread
        // because it touches views.
        toastSubscription = toastPublishSubject.throttleLast(250, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((newPosition) -> this.showFirstMessageDate(adapter.getItem(newPosition)));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy != 0 skips scroll callbacks that have no vertical movement, so a plain layout
                // pass shows no date toast.
                if (dy != 0 && toastPublishSubject != null && recyclerView.getLayoutManager() != null) {
                    toastPublishSubject.onNext(((LinearLayoutManager) recyclerView.getLayoutManager())
                            .findFirstVisibleItemPosition());
                }
            }
        });

        // Called last, after every view, listener and stream is ready for the presenter's
        // callbacks.
        bindPresenter(presenter);

        return true;
    }

    @Override
    protected void onDestroy() {
        // Detaches the adapter from the list before the rest of the teardown.
        recyclerView.setAdapter(null);

        if (keyboardUtils != null) {
            keyboardUtils.disable();
        }

        // Unsubscribing ends the throttled stream, so no date toast can fire after destruction.
        if (toastSubscription != null && !toastSubscription.isUnsubscribed()) {
            toastSubscription.unsubscribe();
        }

        keyboardUtils = null;
        toastSubscription = null;

        super.onDestroy();
    }

    @Override
    public void onFetchStateChange(FetchState state) {
        loaderChat.setLoadState(state);
    }

    @Override
    public void onMarketingAction(Marketing marketing, @Nullable String linkUrl) {
        MarketingAction.sendClickEvent(marketing, linkUrl);
    }

    @Nullable
    @Override
    public Dialog onMessageLongClick(Message message) {
        // Builds a bottom sheet with the actions that apply to this message and returns null when
        // none do.
        IconButtonBottomSheetDialog dialog = new IconButtonBottomSheetDialog(this);

        if (message == null) {
            return null;
        }

        // Copy is offered only for messages that have plain text.
        if (!message.getPlainText().isEmpty()) {
            dialog.addButton(R.drawable.ch_copy,
                    ResUtils.getString("ch.chat.message.actions.copy_message"),
                    () -> copyText(message.getPlainText()));
        }

        // Delete is offered only for a message that is not deleted, has person type "user", has
        // both a chat id and a message id, and has no log.
        if (!message.isDeleted() &&
                message.getPersonType() != null && message.getPersonType().equals("user") &&
                message.getChatId() != null && message.getId() != null && message.getLog() == null) {
            dialog.addButton(R.drawable.ch_trash,
                    ResUtils.getString("ch.chat.message.actions.delete_message"),
                    R.color.ch_red400, R.color.ch_red400,
                    () -> deleteMessage(message.getId()));
        }

        // An empty sheet is never returned, so a message with no text that cannot be deleted gets
        // null.
        if (dialog.getButtons().size() > 0) {
            return dialog;
        }

        return null;
    }

    @Override
    public void onOpenVideoClick(File file, long createdAt) {
        Executor.startFullScreenVideo(this, file, createdAt);
    }

    @Override
    protected void onPause() {
        super.onPause();

        KeyboardUtils.hideKeyboard(this);

        // isFinishing tells leaving the chat apart from a short pause. Only when leaving are the
        // chat, translation, profile bot and typing stores reset and CHAT_CLOSED sent.
        if (isFinishing()) {
            ChatStore.get().reset();
            TranslationStore.get().reset();
            ProfileBotStore.get().reset();
            TypingStore.get().reset();

            Action.invoke(ActionType.CHAT_CLOSED);
        }
    }

    @Override
    public void onReactionsLongClicked(List<Reaction> reactions) {
        ReactionsDialog reactionsDialog = new ReactionsDialog(this, reactions);
        reactionsDialog.show();
    }

    @Override
    public void onResendButtonClick(SendItem item) {
        // Offers three choices: retry calls presenter.resend, delete calls
        // presenter.removeFailedItem, and cancel just closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(ResUtils.getString("ch.chat.resend.description"))
                .setPositiveButton(ResUtils.getString("ch.chat.retry_sending_message"), (dialogInterface, i) -> {
                    if (presenter != null) {
                        presenter.resend(item);
                    }
                })
                .setNegativeButton(ResUtils.getString("ch.chat.resend.cancel"), null)
                .setNeutralButton(ResUtils.getString("ch.chat.delete"), (dialogInterface, i) -> {
                    if (presenter != null) {
                        presenter.removeFailedItem(item);
                    }
                })
                .setCancelable(true)
                .create();

        // Colors are set in the show listener because AlertDialog buttons can be fetched with
        // getButton only once the dialog is showing. Retry gets the accent color and the other two
        // buttons get the text color.
        dialog.setOnShowListener(dialogInterface -> {
            int textColor = ContextCompat.getColor(ChatActivity2.this, R.color.ch_grey900);
            int buttonColor = ContextCompat.getColor(ChatActivity2.this, R.color.ch_cobalt400);

            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(buttonColor);

            Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setTextColor(textColor);

            Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            neutralButton.setTextColor(textColor);
        });

        dialog.show();
    }

    @Override
    public void onSendClick(String text) {
        if (presenter != null) {
            presenter.sendText(text);
        }
    }

    @Override
    public void onUrlClick(String url) {
        Executor.executeLinkAction(this, url, LinkType.URL);
    }

    @Override
    public void scrollToBottom() {
        // The last item sits at count minus one: with 20 items, this scrolls to position 19.
        layoutManager.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void startMarketingSupportBot() {
        if (presenter != null) {
            presenter.createMarketingSupportBotUserChat();
        }
    }

    @Override
    public void startNewChat(int resultCode, Transition transition) {
        // Starting a new chat closes this screen with the given result code and transition.
        finish(resultCode, transition);
    }

    @Override
    public void switchHeader(boolean isChatRelated) {
        // Both visibilities come from the one flag, so exactly one header is shown: the host
        // header when the chat is related, otherwise the channel header.
        Views.setVisibility(channelHeader, !isChatRelated);
        Views.setVisibility(hostHeader, isChatRelated);
    }
}
