/*
 * Declares the single method that injects the fields of AgreementInSignupActivity.
 */
package com.peldator.trost2.newtrost.scene.register_nickname;

public interface AgreementInSignupActivityComponent {
  public void injectAgreementInSignupActivity(AgreementInSignupActivity activity);
}
