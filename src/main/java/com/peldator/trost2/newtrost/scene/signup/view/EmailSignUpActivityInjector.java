/*
 * Cast target for EmailSignUpActivityBase's component; receives the NTEmailSignUpActivity to
 * inject.
 */
package com.peldator.trost2.newtrost.scene.signup.view;

public interface EmailSignUpActivityInjector {
    void injectNTEmailSignUpActivity(NTEmailSignUpActivity activity);
}
