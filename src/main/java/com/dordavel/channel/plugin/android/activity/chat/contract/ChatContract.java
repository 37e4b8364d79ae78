/*
 * Declares the two-way contract between the chat screen and its presenter. The View side renders
 * chat changes, fetch state and welcome content, and controls scrolling and the input field. The
 * Presenter side receives user actions: sending text or files, resending or removing failed items,
 * cancelling uploads, button clicks, creating a support bot chat and profile updates. Presenter
 * also inherits the members of BaseAdapterPresenter.
 */
package com.dordavel.channel.plugin.android.activity.chat.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.chat.model.ProfileBotMessageItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendFileItem;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType;
import com.dordavel.channel.plugin.android.contract.BaseAdapterPresenter;
import com.dordavel.channel.plugin.android.contract.BaseView;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.model.entity.ProfileEntity;
import com.dordavel.channel.plugin.android.model.rest.ActionButton;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.model.source.photopicker.PhotoItem;

import java.util.List;

public interface ChatContract {

    interface View extends BaseView {

        boolean isScrollable();

        boolean isScrollOnBottom();

        /**
         * Delivers a chat change together with a message and three flags: whether the message was
         * received, whether the user chat must be fetched again, and whether older messages
         * remain.
         */
        void onChatStateChange(UserChat change, Message message, boolean received, boolean needFetchUserChat, boolean hasMorePrevMessage);

        void onFetchStateChange(FetchState data);

        void onWelcomeStateChange(ChatContentType state, boolean botWelcomeOnBottom);

        void scrollToBottom();

        void setInputDim(boolean dim);

        void setTextInput(@Nullable String text);

        void showNewMessageAlert(ProfileEntity manager);
    }

    interface Presenter extends BaseAdapterPresenter {

        void cancelSendingFile(SendFileItem fileItem);

        void deleteMessage(String botId, String messageId);

        void fetchBackwardMessages();

        /**
         * Both the message id and the clicked button are required to be non-null.
         */
        void onActionClick(@NonNull String messageId, @NonNull ActionButton actionButton);

        void onCreateSupportBotClick();

        void removeFailedItem(SendItem data);

        void resend(SendItem data);

        void sendText(String text);

        /**
         * The value may be null, while the item and key carry no such marking.
         */
        void updateProfile(ProfileBotMessageItem item, String key, @Nullable Object value);

        void uploadFiles(List<PhotoItem> data);

    }
}
