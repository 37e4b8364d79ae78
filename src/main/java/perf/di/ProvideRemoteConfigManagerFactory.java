/*
 * Supplies RemoteConfigManager via PerfModule, which returns RemoteConfigManager.getInstance() on
 * each call rather than a stored field; get() forwards to the static providesRemoteConfigManager
 * so both routes share the Ia.d.checkNotNull step and its message.
 */
package perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class ProvideRemoteConfigManagerFactory implements Ia.b_2<RemoteConfigManager> {
  private final PerfModule module;

  public ProvideRemoteConfigManagerFactory(PerfModule module) {
    this.module = module;
  }

  public static ProvideRemoteConfigManagerFactory create(PerfModule module) {
    return new ProvideRemoteConfigManagerFactory(module);
  }

  public static RemoteConfigManager providesRemoteConfigManager(PerfModule instance) {
    return Ia.d.checkNotNull(instance.getRemoteConfigManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override 
  public RemoteConfigManager get() {
    return providesRemoteConfigManager(module);
  }
}
