/*
 * Supplies the D2.b_2<E0.g_2> that PerfModule received as transportFactoryProvider; get() calls
 * the static providesTransportFactoryProvider, which reads the module's final field and passes it
 * through Ia.d.checkNotNull, so every call returns that one stored object.
 */
package perf.di;

public final class ProvideTransportFactoryProviderFactory implements Ia.b_2<D2.b_2<E0.g_2>> {
  private final PerfModule module;

  public ProvideTransportFactoryProviderFactory(PerfModule module) {
    this.module = module;
  }

  public static ProvideTransportFactoryProviderFactory create(PerfModule module) {
    return new ProvideTransportFactoryProviderFactory(module);
  }

  public static D2.b_2<E0.g_2> providesTransportFactoryProvider(PerfModule instance) {
    return Ia.d.checkNotNull(instance.getTransportFactoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override 
  public D2.b_2<E0.g_2> get() {
    return providesTransportFactoryProvider(module);
  }
}
