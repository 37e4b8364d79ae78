/*
 * Declares the single inject method that VoiceTimeActivityBase casts the activity component to.
 */
package com.peldator.trost2.newtrost.scene.voicetime.view;

public interface VoiceTimeActivityInjector {
  void injectNTVoiceTimeActivity(NTVoiceTimeActivity voiceTimeActivity);
}
