/*
 * Collects profile values for the deprecated API in two maps. The fixed fields (avatarUrl, email,
 * mobileNumber, name) go into the string map under those literal keys, and arbitrary key/value
 * pairs go into the object map. Instances come only from create(), which logs a move warning on
 * each call.
 */
package com.dordavel.channel.plugin.android;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.util.L;

import java.util.HashMap;

@Deprecated
public class Profile {

    private HashMap<String, String> primitiveProperties = new HashMap<>();
    private HashMap<String, Object> properties = new HashMap<>();

    private Profile() {}

    @Deprecated
    public static Profile create() {
        L.w("Profile model is move to com.dordavel.channel.plugin.android.open.model.Profile");
        return new Profile();
    }

    /**
     * Returns the live map, not a copy, so a caller's edits change this profile directly.
     */
    public HashMap<String, String> getPrimitiveProperties() {
        return primitiveProperties;
    }


    public HashMap<String, Object> getProperties() {
        return properties;
    }


    public Profile setAvatarUrl(@Nullable String avatarUrl) {
        // A null argument is stored as an entry with a null value rather than removing the key, so
        // the key still shows up in the map.
        primitiveProperties.put("avatarUrl", avatarUrl);
        return this;
    }


    public Profile setEmail(@Nullable String email) {
        primitiveProperties.put("email", email);
        return this;
    }


    public Profile setMobileNumber(@Nullable String mobileNumber) {
        primitiveProperties.put("mobileNumber", mobileNumber);
        return this;
    }


    public Profile setName(@Nullable String name) {
        primitiveProperties.put("name", name);
        return this;
    }


    /**
     * Setting the same key again replaces the earlier value.
     */
    public Profile setProperty(String key, @Nullable Object property) {
        properties.put(key, property);
        return this;
    }
}
