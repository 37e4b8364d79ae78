/*
 * Declares the one call that injects an AppleLoginActivity's members.
 */
package com.peldator.trost2.domain.web;

public interface AppleLoginActivityInjector {
  void injectAppleLoginActivity(AppleLoginActivity activity64);
}
