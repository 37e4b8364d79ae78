/*
 * Dagger factory for the ServiceBinder. Each get() or static call asks
 * SoundModule.INSTANCE.provideSoundPlayerServiceExecutor() for its result and rejects null through
 * checkNotNullFromProvides. create() hands out one shared factory held in a nested holder class.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import service.ServiceBinder;

public final class SoundPlayerExecutorProvider implements Factory<ServiceBinder> {
  public static SoundPlayerExecutorProvider create() {
    return SoundPlayerExecutorProvider.Holder.INSTANCE;
  }

  public static ServiceBinder provideSoundPlayerServiceExecutor() {
    return Preconditions.checkNotNullFromProvides(SoundModule.INSTANCE.provideSoundPlayerServiceExecutor());
  }

  @Override
  public ServiceBinder get() {
    return provideSoundPlayerServiceExecutor();
  }

  private static final class Holder {
    private static final SoundPlayerExecutorProvider INSTANCE = new SoundPlayerExecutorProvider();

    private Holder() {
    }
  }
}
