/*
 * Declares the single method that injects the fields of RegisterNicknameActivity.
 */
package com.peldator.trost2.newtrost.scene.register_nickname;

public interface RegisterNicknameActivityComponent {
  public void injectRegisterNicknameActivity(RegisterNicknameActivity activity);
}
