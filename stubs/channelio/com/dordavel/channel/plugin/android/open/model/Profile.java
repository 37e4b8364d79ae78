// Stand-in for the support-chat SDK (ChannelIO) whose partial copy stands under
// com/dordavel/channel and is left out of the build. Support chat is an outside service:
// the member's profile handed to the chat.
package com.dordavel.channel.plugin.android.open.model;

public class Profile {
    private String name;

    private Profile() {
    }

    public static Profile create() {
        return new Profile();
    }

    public Profile setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }
}
