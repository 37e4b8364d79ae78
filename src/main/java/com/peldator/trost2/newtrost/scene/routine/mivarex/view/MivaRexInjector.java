/*
 * MivaRexBaseActivity casts its component to this to fill an NTMivaRexActivity.
 */
package com.peldator.trost2.newtrost.scene.routine.mivarex.view;

public interface MivaRexInjector {
    void injectNTMivaRexActivity(NTMivaRexActivity activity);
}
