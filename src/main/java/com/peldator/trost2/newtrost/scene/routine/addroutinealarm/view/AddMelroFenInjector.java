/*
 * Lets AddMelroFenBaseActivity's component, cast to this type, inject an NTAddMelroFenActivity.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinealarm.view;

public interface AddMelroFenInjector {
    void injectNTAddMelroFenActivity(NTAddMelroFenActivity activity);
}
