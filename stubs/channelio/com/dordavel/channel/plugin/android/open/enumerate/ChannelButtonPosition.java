// Stand-in for the support-chat SDK (ChannelIO) whose partial copy stands under
// com/dordavel/channel and is left out of the build. Support chat is an outside service:
// the side the channel button sits on.
package com.dordavel.channel.plugin.android.open.enumerate;

public enum ChannelButtonPosition {
    LEFT,
    RIGHT
}
