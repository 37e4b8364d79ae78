/*
 * Supplies PlayerConnection instances to Dagger by calling
 * ServiceModule.INSTANCE.provideServiceConnection() on every request.
 * Preconditions.checkNotNullFromProvides throws if the module returns null. One stateless factory
 * instance is shared through a lazily initialised holder class.
 */
package app.di5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sound.command.PlayerConnection;

public final class ServiceConnectionProvider implements Factory<PlayerConnection> {
  public static ServiceConnectionProvider create() {
    return ServiceConnectionProvider.Holder.INSTANCE;
  }

  public static PlayerConnection provideServiceConnection() {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideServiceConnection());
  }

  @Override
  public PlayerConnection get() {
    return provideServiceConnection();
  }

  private static final class Holder {
    private static final ServiceConnectionProvider INSTANCE = new ServiceConnectionProvider();

    private Holder() {
    }
  }
}
