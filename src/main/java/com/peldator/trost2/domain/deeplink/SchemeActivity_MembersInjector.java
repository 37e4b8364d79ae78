package com.peldator.trost2.domain.deeplink;

import app.screen.ExtendedWebNavigator;
import app.screen.UrlIntentRoute;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SchemeActivity's two navigator fields from their providers.
 */
public final class SchemeActivity_MembersInjector implements MembersInjector<SchemeActivity> {
  /**
   * Supplies a UrlIntentRoute, which is written into clientDetailNavigator.
   */
  private final Provider<UrlIntentRoute> clientDetailNavigatorProvider;

  private final Provider<ExtendedWebNavigator> extendedWebNavigatorProvider;

  public SchemeActivity_MembersInjector(Provider<UrlIntentRoute> clientDetailNavigatorProvider,
      Provider<ExtendedWebNavigator> extendedWebNavigatorProvider) {
    this.clientDetailNavigatorProvider = clientDetailNavigatorProvider;
    this.extendedWebNavigatorProvider = extendedWebNavigatorProvider;
  }

  public static MembersInjector<SchemeActivity> create(
      Provider<UrlIntentRoute> clientDetailNavigatorProvider,
      Provider<ExtendedWebNavigator> extendedWebNavigatorProvider) {
    return new SchemeActivity_MembersInjector(clientDetailNavigatorProvider, extendedWebNavigatorProvider);
  }

  /**
   * Writes the field directly, so clientDetailNavigator cannot be private.
   */
  public static void injectClientDetailNavigator(SchemeActivity instance,
      UrlIntentRoute clientDetailNavigator) {
    instance.clientDetailNavigator = clientDetailNavigator;
  }

  public static void injectExtendedWebNavigator(SchemeActivity instance,
      ExtendedWebNavigator extendedWebNavigator) {
    instance.extendedWebNavigator = extendedWebNavigator;
  }

  /**
   * Calls get() on both providers anew on every call.
   */
  @Override
  public void injectMembers(SchemeActivity instance) {
    injectClientDetailNavigator(instance, clientDetailNavigatorProvider.get());
    injectExtendedWebNavigator(instance, extendedWebNavigatorProvider.get());
  }
}
