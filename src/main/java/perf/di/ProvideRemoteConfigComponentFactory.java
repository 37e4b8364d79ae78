/*
 * Supplies the D2.b_2<RemoteConfigComponent> that PerfModule stores, not a RemoteConfigComponent
 * itself, so the result is the same wrapper handed to the module's constructor. get() forwards to
 * the static providesRemoteConfigComponent, so both routes share one Ia.d.checkNotNull step and
 * its message.
 */
package perf.di;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class ProvideRemoteConfigComponentFactory implements Ia.b_2<D2.b_2<RemoteConfigComponent>> {
  private final PerfModule module;

  public ProvideRemoteConfigComponentFactory(PerfModule module) {
    this.module = module;
  }

  public static ProvideRemoteConfigComponentFactory create(PerfModule module) {
    return new ProvideRemoteConfigComponentFactory(module);
  }

  public static D2.b_2<RemoteConfigComponent> providesRemoteConfigComponent(PerfModule instance) {
    return Ia.d.checkNotNull(instance.getRemoteConfigComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override 
  public D2.b_2<RemoteConfigComponent> get() {
    return providesRemoteConfigComponent(module);
  }
}
