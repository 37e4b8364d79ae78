package soundservice;

import app.screen.IntentSource;
import com.peldator.trost2.feature.soundplayer.service.SoundPlayerService;
import sound.command.PlayerConnection;

/**
 * Field injection for SoundPlayerService's @Inject members, as the DI component calls it.
 */
public final class SoundPlayerServiceInjector {
  private SoundPlayerServiceInjector() {
  }

  public static void injectConnection(SoundPlayerService instance, PlayerConnection connection) {
    instance.connection = connection;
  }

  public static void injectSoundPlayerNavigator(SoundPlayerService instance, IntentSource soundPlayerNavigator) {
    instance.soundPlayerNavigator = soundPlayerNavigator;
  }
}
