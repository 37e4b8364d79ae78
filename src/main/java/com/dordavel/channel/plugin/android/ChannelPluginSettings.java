/*
 * Mutable, chainable holder of boot options for the deprecated plugin API. The constructor fixes
 * the defaults: debug off, default-event tracking on, default in-app push not hidden, and no
 * locale. Chained setters then overwrite them. The boxed-Boolean setters ignore null, so an
 * unknown value leaves the default in place, while the object setters store null as given.
 * getLocale never hands out null, falling back to the device locale.
 */
package com.dordavel.channel.plugin.android;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.util.L;

@Deprecated
public class ChannelPluginSettings {

    private boolean debugMode;
    private @Nullable CHLocale locale;
    private boolean enabledTrackDefaultEvent;
    private @Nullable String memberId;
    private @Nullable String memberHash;
    private @Nullable LauncherConfig launcherConfig;
    private @Nullable String pluginKey;
    /**
     * Stays null until setUnsubscribed is called, so callers can tell "never set" apart from
     * false.
     */
    private @Nullable Boolean unsubscribed;

    private boolean hideDefaultInAppPush;

    @Deprecated
    public ChannelPluginSettings(@Nullable String pluginKey) {
        this.pluginKey = pluginKey;
        this.debugMode = false;
        this.enabledTrackDefaultEvent = true;
        this.hideDefaultInAppPush = false;
        this.locale = null;
    }

    /**
     * Logs a deprecation warning through L on every call, then behaves exactly like the
     * constructor.
     */
    @Deprecated
    public static ChannelPluginSettings create(@Nullable String pluginKey) {
        L.w("ChannelPluginSettings.create is deprecated. Please use BootConfig.create");
        return new ChannelPluginSettings(pluginKey);
    }

    @Nullable
    public LauncherConfig getLauncherConfig() {
        return launcherConfig;
    }


    /**
     * An unset or cleared locale yields CHLocale.getDeviceLocale(), looked up on each call rather
     * than cached in the field.
     */
    @NonNull
    public CHLocale getLocale() {
        if (locale != null) {
            return locale;
        } else {
            return CHLocale.getDeviceLocale();
        }
    }

    public @Nullable
    String getMemberHash() {
        return memberHash;
    }


    @Nullable
    public String getMemberId() {
        return memberId;
    }


    public @Nullable
    String getPluginKey() {
        return pluginKey;
    }


    public @Nullable
    Boolean getUnsubscribed() {
        return unsubscribed;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isEnabledTrackDefaultEvent() {
        return enabledTrackDefaultEvent;
    }

    public boolean isHideDefaultInAppPush() { return hideDefaultInAppPush; }


    /**
     * Null leaves the current value alone; for example, setDebugMode(true) followed by
     * setDebugMode(null) still leaves debug mode on.
     */
    public ChannelPluginSettings setDebugMode(@Nullable Boolean debugMode) {
        if (debugMode != null) {
            this.debugMode = debugMode;
        }
        return this;
    }

    public ChannelPluginSettings setEnabledTrackDefaultEvent(@Nullable Boolean enabledDefaultEvent) {
        if (enabledDefaultEvent != null) {
            this.enabledTrackDefaultEvent = enabledDefaultEvent;
        }
        return this;
    }

    public ChannelPluginSettings setHideDefaultInAppPush(@Nullable Boolean hideDefaultInAppPush) {
        if (hideDefaultInAppPush != null) {
            this.hideDefaultInAppPush = hideDefaultInAppPush;
        }
        return this;
    }

    public ChannelPluginSettings setLauncherConfig(@Nullable LauncherConfig launcherConfig) {
        this.launcherConfig = launcherConfig;
        return this;
    }

    /**
     * Passing null clears the locale, which makes getLocale fall back to the device locale again.
     */
    public ChannelPluginSettings setLocale(@Nullable CHLocale locale) {
        this.locale = locale;
        return this;
    }

    public ChannelPluginSettings setMemberHash(@Nullable String memberHash) {
        this.memberHash = memberHash;
        return this;
    }


    public ChannelPluginSettings setMemberId(@Nullable String memberId) {
        this.memberId = memberId;
        return this;
    }


    /**
     * Returns void, so unlike the other setters it cannot sit in the middle of a chain.
     */
    public void setPluginKey(@Nullable String pluginKey) {
        this.pluginKey = pluginKey;
    }


    /**
     * Takes a primitive, so once this has been called getUnsubscribed can no longer return null.
     */
    public ChannelPluginSettings setUnsubscribed(boolean unsubscribed) {
        this.unsubscribed = unsubscribed;
        return this;
    }
}
