/*
 * Supplies the FirebaseApp held by PerfModule; get() delegates to the static providesFirebaseApp
 * so both routes run the same Ia.d.checkNotNull step, and every call returns the object the module
 * received in its constructor.
 */
package perf.di;

import com.google.firebase.FirebaseApp;

public final class ProvideFirebaseAppFactory implements Ia.b_2<FirebaseApp> {
  private final PerfModule module;

  public ProvideFirebaseAppFactory(PerfModule module) {
    this.module = module;
  }

  public static ProvideFirebaseAppFactory create(PerfModule module) {
    return new ProvideFirebaseAppFactory(module);
  }

  public static FirebaseApp providesFirebaseApp(PerfModule instance) {
    return Ia.d.checkNotNull(instance.getFirebaseApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override 
  public FirebaseApp get() {
    return providesFirebaseApp(module);
  }
}
