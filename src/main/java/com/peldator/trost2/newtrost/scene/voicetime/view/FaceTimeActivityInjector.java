/*
 * Declares the inject method that FaceTimeActivityBase casts the activity component to.
 */
package com.peldator.trost2.newtrost.scene.voicetime.view;

public interface FaceTimeActivityInjector {
  void injectNTFaceTimeActivity(NTFaceTimeActivity faceTimeActivity);
}
