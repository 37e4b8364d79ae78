/*
 * Supplies ConfigResolver via PerfModule, whose getter calls ConfigResolver.getInstance() each
 * time rather than keeping a field; get() forwards to the static providesConfigResolver, so both
 * routes share the Ia.d.checkNotNull step and its message.
 */
package perf.di;

import com.google.firebase.perf.config.ConfigResolver;

public final class ProvideConfigResolverFactory implements Ia.b_2<ConfigResolver> {
  private final PerfModule module;

  public ProvideConfigResolverFactory(PerfModule module) {
    this.module = module;
  }

  public static ProvideConfigResolverFactory create(PerfModule module) {
    return new ProvideConfigResolverFactory(module);
  }

  public static ConfigResolver providesConfigResolver(PerfModule instance) {
    return Ia.d.checkNotNull(instance.getConfigResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override 
  public ConfigResolver get() {
    return providesConfigResolver(module);
  }
}
