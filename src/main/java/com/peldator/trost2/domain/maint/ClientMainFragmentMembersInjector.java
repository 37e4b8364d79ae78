/*
 * Writes a ClientMainFragment's two navigator fields from providers. injectMembers asks each
 * provider for a value on every call, so a provider that returns new instances gives each injected
 * fragment its own. The login navigator is set through the ExtensionFragment injector, and the
 * detail navigator through the static setter here.
 */
package com.peldator.trost2.domain.maint;

import app.screen.NtIntroLoginNavigator;
import app.screen.UrlIntentRoute;

import com.peldator.trost2.shared.feature.base.extended.ExtensionFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientMainFragmentMembersInjector implements MembersInjector<ClientMainFragment> {
  private final Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

  private final Provider<UrlIntentRoute> trostClientDetailNavigatorProvider;

  public ClientMainFragmentMembersInjector(Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<UrlIntentRoute> trostClientDetailNavigatorProvider) {
    this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
    this.trostClientDetailNavigatorProvider = trostClientDetailNavigatorProvider;
  }

  public static MembersInjector<ClientMainFragment> create(
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<UrlIntentRoute> trostClientDetailNavigatorProvider) {
    return new ClientMainFragmentMembersInjector(ntIntroLoginNavigatorProvider, trostClientDetailNavigatorProvider);}

  @Override
  public void injectMembers(ClientMainFragment instance) {
    // The inherited field is filled before the fragment's own field.
    ExtensionFragmentMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
    injectTrostClientDetailNavigator(instance, trostClientDetailNavigatorProvider.get());
  }

  public static void injectTrostClientDetailNavigator(ClientMainFragment instance,
      UrlIntentRoute trostClientDetailNavigator) {
    // A plain field write works because ClientMainFragment shares this package. Callers can use
    // this setter without an injector instance.
    instance.trostClientDetailNavigator = trostClientDetailNavigator;
  }
}
