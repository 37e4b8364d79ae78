/*
 * Implemented by the generated component so BaseSoundPlayerActivity can inject a
 * SoundPlayerActivity.
 */
package com.peldator.trost2.feature.soundplayer;

public interface SoundPlayerActivityInjector {
	void injectSoundPlayerActivity(SoundPlayerActivity activity);

}
