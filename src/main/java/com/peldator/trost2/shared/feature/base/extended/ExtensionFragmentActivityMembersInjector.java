/*
 * Injects a token data source and a HoldNavigator into an ExtensionFragmentActivity by assigning
 * its fields directly. A value is taken from each Provider on every injectMembers call.
 */
package com.peldator.trost2.shared.feature.base.extended;

import app.screen.HoldNavigator;

import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExtensionFragmentActivityMembersInjector implements MembersInjector<ExtensionFragmentActivity> {
  // Held as a Provider rather than a value, so nothing is resolved until injection runs.
  private final Provider<TokenDataSourceWrapper> tokenRepoProvider;

  private final Provider<HoldNavigator> holdNavigatorProvider;

  public ExtensionFragmentActivityMembersInjector(Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<HoldNavigator> holdNavigatorProvider) {
    this.tokenRepoProvider = tokenRepoProvider;
    this.holdNavigatorProvider = holdNavigatorProvider;
  }

  // Static factory with the same effect as calling the constructor.
  public static MembersInjector<ExtensionFragmentActivity> create(
      Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<HoldNavigator> holdNavigatorProvider) {
    return new ExtensionFragmentActivityMembersInjector(tokenRepoProvider, holdNavigatorProvider);
  }

  @Override
  public void injectMembers(ExtensionFragmentActivity instance) {
    // Each injectMembers call runs get() on both Provider values, the token store first and then the
    // navigator.
    injectTokenRepo(instance, tokenRepoProvider.get());
    injectHoldNavigator(instance, holdNavigatorProvider.get());
  }

  // Static setters let a field be set directly without going through an Provider.
  public static void injectTokenRepo(ExtensionFragmentActivity instance,
      TokenDataSourceWrapper tokenStore) {
    // The field written is tokenStore, even though this setter's name says tokenRepo.
    instance.tokenStore = tokenStore;
  }

  public static void injectHoldNavigator(ExtensionFragmentActivity instance, HoldNavigator navigator) {
    // Overwrites any earlier value, with no null check.
    instance.navigator = navigator;
  }
}
