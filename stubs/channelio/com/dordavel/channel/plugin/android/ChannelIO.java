// Stand-in for the support-chat SDK (ChannelIO) whose partial copy stands under
// com/dordavel/channel and is left out of the build. Support chat is an outside service:
// boot keeps the config, the channel button is only a flag, and the messenger does not open.
package com.dordavel.channel.plugin.android;

import android.app.Activity;
import com.dordavel.channel.plugin.android.open.config.BootConfig;

public class ChannelIO {
    private static BootConfig bootConfig;
    private static boolean channelButtonShown;

    private ChannelIO() {
    }

    public static void boot(BootConfig config) {
        bootConfig = config;
    }

    public static BootConfig getBootConfig() {
        return bootConfig;
    }

    public static void showChannelButton() {
        channelButtonShown = true;
    }

    public static void hideChannelButton() {
        channelButtonShown = false;
    }

    public static boolean isChannelButtonShown() {
        return channelButtonShown;
    }

    public static void showMessenger(Activity activity) {
    }
}
