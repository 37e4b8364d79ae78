/*
 * Entry point on the component that fills the fields of one DeleteAccountActivity.
 */
package com.peldator.trost2.domain.client.setting.activities;

public interface DeleteAccountActivityInjector {
  void injectDeleteAccountActivity(DeleteAccountActivity deleteAccountActivity);
}
