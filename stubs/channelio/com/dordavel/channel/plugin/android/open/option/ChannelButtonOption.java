// Stand-in for the support-chat SDK (ChannelIO) whose partial copy stands under
// com/dordavel/channel and is left out of the build. Support chat is an outside service:
// where the channel button sits.
package com.dordavel.channel.plugin.android.open.option;

import com.dordavel.channel.plugin.android.open.enumerate.ChannelButtonPosition;

public class ChannelButtonOption {
    private final ChannelButtonPosition position;
    private final float xMargin;
    private final float yMargin;

    public ChannelButtonOption(ChannelButtonPosition position, float xMargin, float yMargin) {
        this.position = position;
        this.xMargin = xMargin;
        this.yMargin = yMargin;
    }

    public ChannelButtonPosition getPosition() {
        return position;
    }

    public float getXMargin() {
        return xMargin;
    }

    public float getYMargin() {
        return yMargin;
    }
}
