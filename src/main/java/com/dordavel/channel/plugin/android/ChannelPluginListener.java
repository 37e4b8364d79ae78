/*
 * Deprecated callback contract for messenger show and hide, chat-link clicks, badge count, push
 * events and profile changes. onClickChatLink is the only callback that returns a value.
 */
package com.dordavel.channel.plugin.android;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.model.etc.PushEvent;

@Deprecated
public interface ChannelPluginListener {
    @Deprecated void willShowMessenger();
    @Deprecated void willHideMessenger();
    @Deprecated boolean onClickChatLink(String url);
    @Deprecated void onChangeBadge(int badgeCount);
    @Deprecated void onReceivePush(PushEvent event);
    @Deprecated void onChangeProfile(String key, @Nullable Object value);
}
