/*
 * Read-only snapshot of a user for the deprecated API. It is built either by newInstance, which
 * copies each field from the REST user model, or directly through the public constructor. No
 * setters exist, but the profile map and the tags list are stored and returned as references
 * without copying, so changes made to those objects show through here.
 */
package com.dordavel.channel.plugin.android;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

@Deprecated
public class User  {
    private String id;
    private @Nullable String memberId;
    private @Nullable String name;
    private @Nullable String avatarUrl;
    private int alert;
    private @Nullable Map<String, Object> profile;
    private boolean unsubscribed;
    private @Nullable List<String> tags;

    /**
     * Private, so REST models come in only through newInstance, which deals with a null input
     * before this runs.
     */
    private User(com.dordavel.channel.plugin.android.model.rest.User user) {
        this.id = user.getId();
        this.memberId = user.getMemberId();
        this.name = user.getName();
        this.avatarUrl = user.getAvatarUrl();
        this.alert = user.getAlert();
        this.profile = user.getProfile();
        this.unsubscribed = user.getUnsubscribed();
        this.tags = user.getTags();
    }

    /**
     * Maps a null REST user to null instead of throwing, so callers can pass an optional lookup
     * result straight through.
     */
    public static @Nullable
    User newInstance(@Nullable com.dordavel.channel.plugin.android.model.rest.User user) {
        return user != null ? new User(user) : null;
    }

    public int getAlert() {
        return alert;
    }

    public @Nullable
    List<String> getTags() { return tags; }

    public @Nullable
    String getAvatarUrl() {
        return avatarUrl;
    }


    public String getId() {
        return id;
    }

    public @Nullable
    String getMemberId() { return memberId; }


    public @Nullable
    String getName() {
        return name;
    }

    public @Nullable
    Map<String, Object> getProfile() {
        return profile;
    }

    public boolean isUnsubscribed() { return unsubscribed; }

    /**
     * Stores each argument unchanged with no checks, so any validation is up to the caller.
     */
    public User(String id, @Nullable String memberId, @Nullable String name, @Nullable String avatarUrl, int alert, @Nullable Map<String, Object> profile, boolean unsubscribed, @Nullable List<String> tags) {
        this.id = id;
        this.memberId = memberId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.alert = alert;
        this.profile = profile;
        this.unsubscribed = unsubscribed;
        this.tags = tags;
    }
}
