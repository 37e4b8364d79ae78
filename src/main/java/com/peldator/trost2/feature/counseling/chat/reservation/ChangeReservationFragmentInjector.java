/*
 * Declares one injection hook that takes a ChangeReservationFragment to fill.
 */
package com.peldator.trost2.feature.counseling.chat.reservation;

public interface ChangeReservationFragmentInjector {
    void injectChangeReservationFragment(ChangeReservationFragment	fragment	);
}
