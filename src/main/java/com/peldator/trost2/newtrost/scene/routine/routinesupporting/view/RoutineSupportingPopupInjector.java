/*
 * Injection contract that RoutineSupportingActivityBase casts its component to before injecting
 * itself.
 */
package com.peldator.trost2.newtrost.scene.routine.routinesupporting.view;

public interface RoutineSupportingPopupInjector {
    void injectNTSupportingPopupActivity(NTSupportingPopupActivity activity);
}
