/*
 * FinishRoutineBaseActivity casts its component to this to inject an NTFinishRoutineActivity.
 */
package com.peldator.trost2.newtrost.scene.routine.finishroutine.view;

public interface FinishRoutineInjector {
    void injectNTFinishRoutineActivity(NTFinishRoutineActivity activity);
}
