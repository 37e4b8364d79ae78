package com.peldator.trost2;

import com.peldator.trost2.feature.soundplayer.service.SoundPlayerService;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one service; it injects the sound player service.
 */
public abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
    public abstract void injectSoundPlayerService(SoundPlayerService service);

    interface Builder extends ServiceComponentBuilder {
    }
}
