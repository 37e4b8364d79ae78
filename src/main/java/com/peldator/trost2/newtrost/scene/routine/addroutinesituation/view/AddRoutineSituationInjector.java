/*
 * The activity component is cast to this to inject an NTAddRoutineSituationActivity.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinesituation.view;

public interface AddRoutineSituationInjector {
    void injectNTAddRoutineSituationActivity(NTAddRoutineSituationActivity activity);
}
