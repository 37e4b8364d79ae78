/*
 * Injection entry point that fills a reservation list activity's dependencies.
 */
package com.peldator.trost2.feature.counseling.chat.reservation;

public interface ReservationListComponent {
    void injectReservationListActivity(ReservationListActivity activity);
}
