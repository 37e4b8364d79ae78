/*
 * Declares the single method that injects the fields of NTClientMainActivity.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view;

public interface NTClientMainActivityComponent {
      public void injectNTClientMainActivity(NTClientMainActivity activity);
}
