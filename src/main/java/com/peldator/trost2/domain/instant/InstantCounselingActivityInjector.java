/*
 * Declares the member-injection call a Hilt component provides for InstantCounselingActivity.
 */
package com.peldator.trost2.domain.instant;

public interface InstantCounselingActivityInjector {
    void injectInstantCounselingActivity(InstantCounselingActivity instantCounselingActivity);
}
