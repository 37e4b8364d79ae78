package playback

import androidx.media3.session.MediaSessionService
import com.peldator.trost2.ServiceComponent
import com.peldator.trost2.feature.soundplayer.service.SoundPlayerService
import dagger.hilt.android.internal.managers.ServiceComponentManager

/**
 * Base of the media playback services: a media3 MediaSessionService that subclasses hand their
 * session to through onGetSession. As a generated Hilt base would, it has the app's service
 * component inject the service before it is created.
 */
abstract class BaseMediaService : MediaSessionService() {
    override fun onCreate() {
        (ServiceComponentManager(this).generatedComponent() as ServiceComponent).injectSoundPlayerService(this as SoundPlayerService)
        super.onCreate()
    }
}
