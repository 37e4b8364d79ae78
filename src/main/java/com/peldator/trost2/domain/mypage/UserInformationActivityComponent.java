/*
 * Declares the injection method that fills a UserInformationActivity's dependencies.
 */
package com.peldator.trost2.domain.mypage;

public interface UserInformationActivityComponent {
    void injectUserInformationActivity(UserInformationActivity userInformationActivity);
}
