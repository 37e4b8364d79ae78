package navigation

import android.content.Context
import android.content.Intent
import app.screen.IntentSource
import com.peldator.trost2.feature.soundplayer.SoundPlayerActivity

/**
 * The intent that opens the sound player screen; a new one each time, so callers may add extras.
 */
class SoundPlayerNavigator(private val context: Context) : IntentSource {
    override val intent: Intent
        get() = Intent(context, SoundPlayerActivity::class.java)
}
