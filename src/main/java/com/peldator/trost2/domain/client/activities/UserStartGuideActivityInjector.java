/*
 * Contract that UserStartGuideActivityBase casts its component to in order to inject that
 * activity.
 */
package com.peldator.trost2.domain.client.activities;

public interface UserStartGuideActivityInjector {
    void injectUserStartGuideActivity(UserStartGuideActivity userStartGuideActivity);
}
