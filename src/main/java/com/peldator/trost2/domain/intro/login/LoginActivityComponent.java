/*
 * Declares the one call that writes dependencies into a LoginActivity.
 */
package com.peldator.trost2.domain.intro.login;

public interface LoginActivityComponent {
  void injectLoginActivity(LoginActivity loginActivity);
}
