// Stand-in for the support-chat SDK (ChannelIO) whose partial copy stands under
// com/dordavel/channel and is left out of the build. Support chat is an outside service:
// what the app boots the chat with.
package com.dordavel.channel.plugin.android.open.config;

import com.dordavel.channel.plugin.android.open.model.Profile;
import com.dordavel.channel.plugin.android.open.option.ChannelButtonOption;

public class BootConfig {
    private final String pluginKey;
    private String memberId;
    private Profile profile;
    private ChannelButtonOption channelButtonOption;

    private BootConfig(String pluginKey) {
        this.pluginKey = pluginKey;
    }

    public static BootConfig create(String pluginKey) {
        return new BootConfig(pluginKey);
    }

    public String getPluginKey() {
        return pluginKey;
    }

    public BootConfig setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String getMemberId() {
        return memberId;
    }

    public BootConfig setProfile(Profile profile) {
        this.profile = profile;
        return this;
    }

    public Profile getProfile() {
        return profile;
    }

    public BootConfig setChannelButtonOption(ChannelButtonOption option) {
        this.channelButtonOption = option;
        return this;
    }

    public ChannelButtonOption getChannelButtonOption() {
        return channelButtonOption;
    }
}
