/*
 * Contract that ProfileActivityBase casts its component to in order to inject a ProfileActivity.
 */
package com.peldator.trost2.domain.chatting.activities;

public interface ProfileActivityInjector {
    void injectProfileActivity(ProfileActivity profileActivity);
}
