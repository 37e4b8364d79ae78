package com.peldator.trost2.shared.feature.base.extended;

import app.screen.HoldNavigator;

import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;

import dagger.MembersInjector;

import zc.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExtensionFragmentActivityMembersInjector implements MembersInjector<ExtensionFragmentActivity> {
  private final a_2<TokenDataSourceWrapper> tokenRepoProvider;

  private final a_2<HoldNavigator> holdNavigatorProvider;

  public ExtensionFragmentActivityMembersInjector(a_2<TokenDataSourceWrapper> tokenRepoProvider,
      a_2<HoldNavigator> holdNavigatorProvider) {
    this.tokenRepoProvider = tokenRepoProvider;
    this.holdNavigatorProvider = holdNavigatorProvider;
  }

  public static MembersInjector<ExtensionFragmentActivity> create(
      a_2<TokenDataSourceWrapper> tokenRepoProvider,
      a_2<HoldNavigator> holdNavigatorProvider) {
    return new ExtensionFragmentActivityMembersInjector(tokenRepoProvider, holdNavigatorProvider);
  }

  @Override
  public void injectMembers(ExtensionFragmentActivity instance) {
    // Each injectMembers call runs get() on both a_2 values, the token store first and then the
    // navigator.
    injectTokenRepo(instance, tokenRepoProvider.get());
    injectHoldNavigator(instance, holdNavigatorProvider.get());
  }

  // Static setters let a field be set directly without going through an a_2.
  public static void injectTokenRepo(ExtensionFragmentActivity instance,
      TokenDataSourceWrapper tokenStore) {
    instance.tokenStore = tokenStore;
  }

  public static void injectHoldNavigator(ExtensionFragmentActivity instance, HoldNavigator navigator) {
    instance.navigator = navigator;
  }
}
