/*
 * Supplies the E2.e_2 value PerfModule received as firebaseInstallationsApi; get() forwards to the
 * static providesFirebaseInstallations, which passes the module's stored field through
 * Ia.d.checkNotNull, so repeated calls yield that same stored object.
 */
package perf.di;

public final class ProvideFirebaseInstallationsFactory implements Ia.b_2<E2.e_2> {
  private final PerfModule module;

  public ProvideFirebaseInstallationsFactory(PerfModule module) {
    this.module = module;
  }

  public static ProvideFirebaseInstallationsFactory create(PerfModule module) {
    return new ProvideFirebaseInstallationsFactory(module);
  }

  public static E2.e_2 providesFirebaseInstallations(PerfModule instance) {
    return Ia.d.checkNotNull(instance.getInstallations(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override 
  public E2.e_2 get() {
    return providesFirebaseInstallations(module);
  }
}
