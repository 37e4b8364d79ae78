package testsupport

import android.content.ComponentName
import com.peldator.trost2.feature.soundplayer.service.SoundPlayerService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** The sound player's playback service, created and handed to the player's bind as the system hands its binder. */
fun boundSoundPlayerService(): ServiceController<SoundPlayerService> {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.buildService(SoundPlayerService::class.java).create()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, SoundPlayerService::class.java), service.get().onBind(null))
    return service
}
