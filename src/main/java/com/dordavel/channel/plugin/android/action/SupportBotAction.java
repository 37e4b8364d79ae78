/*
 * Starts support-bot conversations through the Api. The marketing call reads the current support
 * bot and user chat from their stores, sends the chat's source type and id with the request, and
 * upserts the returned message into UserChatStore. The other call creates a user chat for a given
 * bot and hands the response to the caller's subscriber.
 */
package com.dordavel.channel.plugin.android.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.repo.MessageRepo;
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo;
import com.dordavel.channel.plugin.android.model.rest.SupportBotEntry;
import com.dordavel.channel.plugin.android.model.rest.UserChat;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.store.SupportBotStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;

public class SupportBotAction {

    // for marketing flow
    public static void createMarketingSupportBotUserChat(@Nullable String sessionKey) {

        // Bot and chat are read from the stores at call time. When no chat is found, marketingKey
        // and marketingId both stay null and are sent as null.
        SupportBotEntry supportBot = SupportBotStore.get().supportBotState.get();
        UserChat userChat = UserChatStore.get().userChats.get(sessionKey);

        String marketingKey = null;
        if (userChat != null) {
            marketingKey = userChat.getSourceType();
        }
        String marketingId = null;
        if (userChat != null) {
            marketingId = userChat.getSourceId();
        }

        // The request is sent only when there is a session key and a support bot in the store; a
        // missing user chat alone does not stop it.
        if (sessionKey != null && supportBot != null) {

            Api.createMarketingSupportBotUserChat(sessionKey, supportBot.getId(), marketingKey, marketingId).runBy(ActionType.CREATE_SUPPORT_BOT).cancelBy(ActionType.SHUTDOWN).run(new RestSubscriber<MessageRepo>() {
                @Override
                public void onSuccess(@NonNull MessageRepo data) {
                    // Only the returned message is merged into the store; no user chat is updated
                    // here.
                    UserChatStore.get().messages.upsert(data.getMessage());
                }
            });
        }
    }

    public static void createSupportBotUserChat(@Nullable String botId, @Nullable String sessionKey, RestSubscriber<UserChatRepo> subscriber) {
        // With a null botId the request is skipped and the subscriber is never called. sessionKey
        // is passed through even when it is null.
        if (botId != null) {
            Api.createSupportBotUserChat(botId, sessionKey).runBy(ActionType.CREATE_USER_CHAT).cancelBy(ActionType.SHUTDOWN).run(subscriber);
        }
    }

}
