/*
 * Declares the single method that injects the fields of NTIntroLoginActivity.
 */
package com.peldator.trost2.newtrost.scene.intro.view;

public interface NTIntroLoginActivityComponent {
      public void injectNTIntroLoginActivity(NTIntroLoginActivity activity);
}
