/*
 * Declares one injection hook that takes a UserModifyReserveActivity to fill.
 */
package com.peldator.trost2.feature.counseling.chat.reservation;

public interface UserModifyReserveActivityInjector {
    void	injectUserModifyReserveActivity(UserModifyReserveActivity activity);

}
