/*
 * Supplies SessionManager via PerfModule, whose getter returns SessionManager.getInstance() on
 * each call instead of a stored field; get() forwards to the static providesSessionManager so both
 * routes share the Ia.d.checkNotNull step.
 */
package perf.di;

import com.google.firebase.perf.session.SessionManager;

public final class ProvideSessionManagerFactory implements Ia.b_2<SessionManager> {
  private final PerfModule module;

  public ProvideSessionManagerFactory(PerfModule module) {
    this.module = module;
  }

  public static ProvideSessionManagerFactory create(PerfModule module) {
    return new ProvideSessionManagerFactory(module);
  }

  public static SessionManager providesSessionManager(PerfModule instance) {
    return Ia.d.checkNotNull(instance.getSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override 
  public SessionManager get() {
    return providesSessionManager(module);
  }
}
