/*
 * Declares the injection entry point that HiltReserveCounselingActivity calls on the activity's
 * component.
 */
package com.peldator.trost2.feature.counseling.chat.reservation.client;

public interface ReserveCounselingActivityComponent {

     void injectReserveCounselingActivity(ReserveCounselingActivity activity);
}
