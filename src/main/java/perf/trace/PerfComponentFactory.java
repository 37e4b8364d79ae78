package perf.trace;

import clock.Clock;

import components.ComponentProvider;

import di.Factory;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import inject.Provider;

import transport.TransportFactory;

public final class PerfComponentFactory implements Factory<FirebasePerformance> {
  private final Provider<com.google.firebase.c_2> firebaseAppProvider;

  /**
   * Remote config and transport stay wrapped in ComponentProvider even after get, so
   * FirebasePerformance receives those wrappers rather than the resolved components.
   */
  private final Provider<ComponentProvider<com.google.firebase.remoteconfig.c_2>> remoteConfigProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<ComponentProvider<TransportFactory>> transportFactoryProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<com.google.firebase.perf.config.a_2> perfConfigProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Only stores the providers: none is called or checked for null here, so a missing dependency
   * shows up only when get runs.
   */
  public PerfComponentFactory(Provider<com.google.firebase.c_2> firebaseAppProvider,
      Provider<ComponentProvider<com.google.firebase.remoteconfig.c_2>> remoteConfigProvider, Provider<Clock> clockProvider,
      Provider<ComponentProvider<TransportFactory>> transportFactoryProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<com.google.firebase.perf.config.a_2> perfConfigProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.firebaseAppProvider = firebaseAppProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.clockProvider = clockProvider;
    this.transportFactoryProvider = transportFactoryProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.perfConfigProvider = perfConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static PerfComponentFactory create(Provider<com.google.firebase.c_2> firebaseAppProvider,
      Provider<ComponentProvider<com.google.firebase.remoteconfig.c_2>> remoteConfigProvider, Provider<Clock> clockProvider,
      Provider<ComponentProvider<TransportFactory>> transportFactoryProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<com.google.firebase.perf.config.a_2> perfConfigProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new PerfComponentFactory(firebaseAppProvider, remoteConfigProvider, clockProvider, transportFactoryProvider, remoteConfigManagerProvider, perfConfigProvider, sessionManagerProvider);
  }

  /**
   * The parameter order mirrors the FirebasePerformance constructor call below, so changing one
   * means changing both and the call in get.
   */
  public static FirebasePerformance newInstance(com.google.firebase.c_2 firebaseApp,
      ComponentProvider<com.google.firebase.remoteconfig.c_2> remoteConfigProvider, Clock clock,
      ComponentProvider<TransportFactory> transportFactoryProvider,
      RemoteConfigManager remoteConfigManager, com.google.firebase.perf.config.a_2 perfConfig,
      SessionManager sessionManager) {
    return new FirebasePerformance(firebaseApp, remoteConfigProvider, clock, transportFactoryProvider, remoteConfigManager, perfConfig, sessionManager);
  }

  @Override
  public FirebasePerformance get() {
    // Each call resolves every provider afresh and builds a new FirebasePerformance; nothing is
    // cached here, so any single-instance rule has to come from the providers or the graph.
    return newInstance(firebaseAppProvider.get(), remoteConfigProvider.get(), clockProvider.get(), transportFactoryProvider.get(), remoteConfigManagerProvider.get(), perfConfigProvider.get(), sessionManagerProvider.get());
  }
}
