/*
 * Drives a chat screen: it loads the newest messages once the socket is ready, pages in older
 * ones, merges live socket events and hands user sends to the chat's ChatManager. init calls
 * initUserChat, which binds the socket status, host typing, the header and interaction binders and
 * the RxBus feed. A READY socket status calls fetchMessages, which sets FETCHING and opens a
 * temporary queue. Socket messages that arrive during the fetch wait in that queue and are merged
 * and sorted into the first page, after which state becomes NEWEST and live messages are appended
 * directly. A socket disconnect or shutdown resets the state, the queue and the paging cursor.
 */
package com.dordavel.channel.plugin.android.activity.chat2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.action.ChatAction;
import com.dordavel.channel.plugin.android.activity.chat.binder.ChatHeaderBinder;
import com.dordavel.channel.plugin.android.activity.chat.binder.ChatInteractionBinder;
import com.dordavel.channel.plugin.android.activity.chat.contract.ChatAdapterContract;
import com.dordavel.channel.plugin.android.activity.chat.enumerate.ChatState;
import com.dordavel.channel.plugin.android.activity.chat.manager.ChatManager;
import com.dordavel.channel.plugin.android.activity.chat.manager.ChatManagerInterface;
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendActionItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFileItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem;
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;
import com.dordavel.channel.plugin.android.base.AbstractAdapterPresenter;
import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.ChatInteractionState;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.enumerate.Transition;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.global.RxBus;
import com.dordavel.channel.plugin.android.model.repo.MessageRepo;
import com.dordavel.channel.plugin.android.model.repo.MessagesRepo;
import com.dordavel.channel.plugin.android.model.repo.UserChatBundleRepo;
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo;
import com.dordavel.channel.plugin.android.model.rest.ActionButton;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoItem;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.selector.ChatSelector;
import com.dordavel.channel.plugin.android.selector.SocketSelector;
import com.dordavel.channel.plugin.android.util.CompareUtils;

import fh.n_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatPresenter2 extends AbstractAdapterPresenter<ChatContract2.View, ChatAdapterContract.View, ChatAdapterContract.Model>
                            implements ChatContract2.Presenter {

    /**
     * Decides what onReceiveMessage does with a live message: NEWEST appends it, FETCHING queues
     * it, and DISCONNECTED has no case, so the message is dropped.
     */
    private ChatState chatState = ChatState.DISCONNECTED;
    @Nullable private String chatId;
    /**
     * Cursor for the next older page, taken from the repo's getNext; null means either no older
     * page or no successful fetch since the last disconnect, and fetchPrevMessages then does
     * nothing.
     */
    @Nullable private String prev;
    @Nullable private String presetMessage;

    /**
     * Non-null only from initQueue in fetchMessages until the fetch succeeds, fails or the socket
     * drops; it holds live messages that arrive before the first page.
     */
    @Nullable private ArrayList<Message> tempQueue;
    @Nullable private ChatHeaderBinder chatHeaderBinder;
    @Nullable private ChatInteractionBinder chatInteractionBinder;
    /**
     * Captured on each initial fetch and passed to the adapter with every page, so older pages use
     * the same read marker.
     */
    @Nullable private Session lastReadSession;
    @Nullable private Message lastMessage;

    public ChatPresenter2(ChatContract2.View view, ChatAdapterContract.View itemView, ChatAdapterContract.Model itemModel,
                          @Nullable String chatId, @Nullable String presetMessage) {
        super(view, itemView, itemModel);
        this.chatId = chatId;
        this.presetMessage = presetMessage;
    }

    /**
     * Nulling the list, not only emptying it, makes onReceiveMessage skip queueing until initQueue
     * runs again.
     */
    private void clearQueue() {
        if (tempQueue != null) {
            tempQueue.clear();
            tempQueue = null;
        }
    }

    /**
     * Does nothing without a chatId; otherwise runs under FETCH_MESSAGES, the same key
     * fetchPrevMessages checks, so the two never overlap.
     */
    private void fetchMessages() {
        if (chatId == null) {
            return;
        }

        // State changes before the queue opens, and both happen before the request, so no message
        // that arrives mid-fetch is lost.
        chatState = ChatState.FETCHING;
        initQueue();

        Api.getMessages(chatId)
                .onError(e -> {
                    chatState = ChatState.DISCONNECTED;

                    // A 4xx response closes the screen; any other error marks the fetch as failed.
                    // Either way the queue is dropped.
                    if (e.is4xxClientError()) {
                        view.finish();
                    } else {
                        view.onFetchStateChange(FetchState.FAILED);
                    }

                    clearQueue();
                }).call(repo -> {
                    chatState = ChatState.NEWEST;

                    UserChatRepo userChatRepo = repo.getUserChatRepo();
                    MessagesRepo messagesRepo = repo.getMessagesRepo();

                    final UserChat userChat = userChatRepo.getUserChat();

                    onUserChatChanged(userChat);

                    lastReadSession = userChatRepo.getSession();
                    prev = messagesRepo.getNext();

                    // Copied so queued messages can be added without touching the repo's list.
                    ArrayList<Message> messages = new ArrayList<>(messagesRepo.getMessages());

                    if (tempQueue != null) {
                        messages.addAll(tempQueue);
                        clearQueue();
                    }

                    // Sorts ascending by createdAt so queued live messages fall into place:
                    // fetched messages at 10 and 20 plus a queued one at 15 end up as 10, 15, 20.
                    Collections.sort(messages, (message1, message2) -> {
                        return CompareUtils.compare(message1.getCreatedAt(), message2.getCreatedAt());
                    });

                    adapterModel.setMessages(messages, getChatManager().getUnsentItems() , lastReadSession, messagesRepo.getNext());

                    Message marketingMessage = null;

                    //Last prev
                    if (messagesRepo.getPrev() == null && !messages.isEmpty()) {
                        marketingMessage = messages.get(messages.size() - 1);
                    }

                    if (chatInteractionBinder != null) {
                        chatInteractionBinder.setMarketingMessage(marketingMessage);
                    }

                    view.scrollToBottom();
                    view.onFetchStateChange(FetchState.COMPLETE);
                    ChatAction.read(chatId);

                    // If older pages exist but the list does not yet fill the screen, paging
                    // starts right away. The unbind comes first because this callback is still
                    // bound under FETCH_MESSAGES, and fetchPrevMessages returns early while that
                    // key is running.
                    if (messagesRepo.getNext() != null && !view.isScrollable()) {
                        unbind(BindAction.FETCH_MESSAGES);
                        fetchPrevMessages();
                    }
                }).bind(this, BindAction.FETCH_MESSAGES);
    }

    /**
     * Looked up from the current chatId on every call; removeFailedItem calls it without checking
     * chatId for null.
     */
    private ChatManagerInterface getChatManager() {
        return ChatManager.get(chatId);
    }

    private void initQueue() {
        clearQueue();
        tempQueue = new ArrayList<>();
    }

    private void initUserChat() {
        initUserChat(null);
    }

    private void onReceiveMessage(Message message) {
        switch (chatState) {
            case NEWEST:
                // Read before the insert, because adding a row can move the list off the bottom.
                boolean scrollToEnd = view.isScrollOnBottom();
                adapterModel.addMessage(message);

                if (scrollToEnd) {
                    view.scrollToBottom();
                } else if (CompareUtils.isSame(message.getPersonType(), "user")) {

                }

                /**
                 * Bot interaction bar setting
                 */
                if (chatInteractionBinder != null) {
                    // Each live message replaces the interaction bar's marketing message.
                    chatInteractionBinder.setMarketingMessage(message);
                }
                break;

            case FETCHING:
                // The null check covers a failed or cancelled fetch, which clears the queue while
                // the state can still read FETCHING.
                if (tempQueue != null) {
                    tempQueue.add(message);
                }
                break;
        }
    }

    private void onSocketReceived(Object object) {
        // The two checks are separate ifs, and events for any other chat id are ignored.
        if (object instanceof UserChat) {
            UserChat userChat = (UserChat) object;

            if (chatId != null && chatId.equals(userChat.getId())) {
                onUserChatChanged(userChat);
            }
        }

        if (object instanceof Message) {
            Message message = (Message) object;

            if (chatId != null && chatId.equals(message.getChatId())) {
                onReceiveMessage(message);
            }
        }
    }

    private void onUserChatChanged(UserChat userChat) {
        // A removed chat closes the screen without a transition and skips the binder and view
        // updates.
        if (userChat.isStateRemoved()) {
            view.finish(Transition.NONE);
            return;
        }

        if (chatHeaderBinder != null) {
            chatHeaderBinder.setUserChat(userChat);
        }

        if (chatInteractionBinder != null) {
            chatInteractionBinder.setUserChat(userChat);
        }

        view.onChatStateChange(userChat);
    }

    /**
     * Works only on the client: the button's message loses its action, is shown again, and the
     * input bar opens temporarily; no request is sent.
     */
    private void reopenChat(@NonNull ActionButton actionButton) {
        Message message = actionButton.getMessage();

        message.clearAction();
        adapterModel.addMessage(message);

        if (chatInteractionBinder != null) {
            chatInteractionBinder.setTemporaryInputOpened(true);
        }

        view.scrollToBottom();
    }

    @Override
    public void cancelSendingFile(SendFileItem sendFileItem) {
        // Failed file items are simply removed; for any other item the manager's
        // cancelRecentSendingFile is called, without passing the item.
        if (sendFileItem.getType() == MessageType.FAILED_FILE) {
            removeFailedItem(sendFileItem);
        } else {
            getChatManager().cancelRecentSendingFile();
        }
    }

    @Override
    public void createMarketingSupportBotUserChat() {
        if (chatInteractionBinder != null) {
            Message message = chatInteractionBinder.getMarketingMessage();

            // Needs a marketing message with marketing data and no CREATE_CHAT request in flight,
            // so repeated taps send only one request.
            if (chatId != null && message != null && message.getMarketing() != null
                    && !isRunning(BindAction.CREATE_CHAT)) {
                view.showProgress();

                Api.createMarketingSupportBotUserChat(chatId, message.getMarketing().getType(), message.getMarketing().getId())
                    .onComplete(() -> view.hideProgress())
                        .call(repo -> {
                        adapterModel.addMessage(repo.getMessage());

                        if (chatInteractionBinder != null) {
                            chatInteractionBinder.setMarketingMessage(repo.getMessage());
                        }
                    }).bind(this, BindAction.CREATE_CHAT);
            }
        }
    }

    @Override
    public void deleteMessage(String messageId) {
        if (chatId != null) {
            // The server's copy of the deleted message replaces the existing row in place.
            Api.deleteMessage2(chatId, messageId)
                    .call(repo -> {
                        if (repo.getMessage() != null) {
                            adapterModel.updateItem(new ChatMessageItem(repo.getMessage()));
                        }
                    }).bind(this);
        }
    }

    @Override
    public void fetchPrevMessages() {
        if (chatId == null || isRunning(BindAction.FETCH_MESSAGES) || prev == null) {
            return;
        }

        // Requests 30 messages before the prev cursor in descending order; the adapter receives
        // them along with the cursor for the page after.
        Api.getMessages2(chatId, prev, 30, "DESC")
            .call(repo -> {
                // Advancing the cursor first means a null next ends paging. The same
                // fill-the-screen check as in fetchMessages then pulls pages until the list
                // scrolls or history runs out.
                prev = repo.getNext();

                adapterModel.addMessages(repo.getMessages(), lastReadSession, repo.getNext());
                if (repo.getNext() != null && !view.isScrollable()) {
                    unbind(BindAction.FETCH_MESSAGES);
                    fetchPrevMessages();
                }
            }).bind(this, BindAction.FETCH_MESSAGES);
    }

    @Override
    protected void handleAction(ActionType action) {
        // Only socket disconnect and shutdown are handled; every other action is ignored.
        switch (action) {
            case SOCKET_DISCONNECTED:
            case SHUTDOWN:
                // A fetch still running is cancelled and shown as failed, so its callback cannot
                // later overwrite the reset state.
                if (isRunning(BindAction.FETCH_MESSAGES)) {
                    view.onFetchStateChange(FetchState.FAILED);
                    unbind(BindAction.FETCH_MESSAGES);
                }

                clearQueue();
                chatState = ChatState.DISCONNECTED;
                // Clearing the cursor stops older-page requests until the next initial fetch sets
                // it again.
                prev = null;
                break;
        }
    }

    @Override
    public void init() {
        // The loading state is shown even without a chatId, in which case nothing else starts.
        view.onFetchStateChange(FetchState.LOADING);

        if (chatId != null) {
            initUserChat();
        }
    }

    @Override
    public void onActionClick(@NonNull String action, @NonNull ActionButton actionButton) {
        // Only a solve or close action whose button key is reopen reopens locally; every other
        // click is sent through the manager as an action message.
        if (CompareUtils.exists(action, new String[]{"userChat.solve", "userChat.close"}) &&
                CompareUtils.isSame(actionButton.getKey(), "reopen")) {
            reopenChat(actionButton);
        } else {
            if (chatId != null) {
                getChatManager().sendMessage(new SendActionItem(chatId, action, actionButton));
            }
            view.scrollToBottom();
        }
    }

    @Override
    public void removeFailedItem(SendItem sendItem) {
        getChatManager().remove(sendItem);
    }

    @Override
    public void resend(SendItem sendItem) {
        if (chatId != null) {
            getChatManager().resend(sendItem);
        }
        // Scrolls to the bottom even when there is no chatId and nothing was sent.
        view.scrollToBottom();
    }

    @Override
    public void sendText(String text) {
        if (chatId != null) {
            getChatManager().sendMessage(new SendTextItem(chatId, text));
        }
        view.scrollToBottom();
    }

    @Override
    public void uploadFiles(List<PhotoItem> photoItems) {
        if (photoItems == null) {
            return;
        }

        // Builds one SendFileItem per photo from its index, uri, name and size.
        List<SendItem> messages = n_2.of(photoItems).<SendItem>mapIndexed((index, value) -> {
            String chatId = ChatPresenter2.this.chatId;
            return new SendFileItem(chatId, index, value.getUri(), value.getName(), value.getSize());
        }).toList();

        if (chatId != null) {
            getChatManager().sendMessages(messages);
        }

        view.scrollToBottom();
    }

    /**
     * Every READY socket status calls fetchMessages, so each reconnect reloads the first page from
     * scratch. The interaction binder gets the given message, which is null when called from init.
     */
    private void initUserChat(@Nullable Message message) {
        SocketSelector.bindSocket(socketStatus -> {
            if (socketStatus == SocketStatus.READY) {
                fetchMessages();
            }
        }).bind(this, BindAction.BIND_SOCKET);

        if (chatId != null) {
            ChatSelector.bindHostTyping(chatId, profiles -> {
                adapterModel.setTypings(profiles);
            }).bind(this);
        }

        chatHeaderBinder = new ChatHeaderBinder(visible -> {
            view.switchHeader(visible);
        }).bind(this);

        chatInteractionBinder = new ChatInteractionBinder(message, state-> {
            view.onChatInteractionStateChange(state);
        }).bind(this);

        // Every RxBus event goes to onSocketReceived, which filters by type and chat id.
        RxBus.bind((object) -> {
            onSocketReceived(object);
        }, this);
    }
}
