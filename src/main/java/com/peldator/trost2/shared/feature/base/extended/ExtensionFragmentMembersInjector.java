package com.peldator.trost2.shared.feature.base.extended;

import app.screen.IntroLoginNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExtensionFragmentMembersInjector implements MembersInjector<ExtensionFragment> {
  private final Provider<IntroLoginNavigator> introLoginNavigatorProvider;

  public ExtensionFragmentMembersInjector(Provider<IntroLoginNavigator> introLoginNavigatorProvider) {
    this.introLoginNavigatorProvider = introLoginNavigatorProvider;
  }

  public static MembersInjector<ExtensionFragment> create(
      Provider<IntroLoginNavigator> introLoginNavigatorProvider) {
    return new ExtensionFragmentMembersInjector(introLoginNavigatorProvider);
  }

  @Override
  public void injectMembers(ExtensionFragment instance) {
    // Each injectMembers call runs get() on the Provider once.
    injectNtIntroLoginNavigator(instance, introLoginNavigatorProvider.get());
  }

  public static void injectNtIntroLoginNavigator(ExtensionFragment instance,
      IntroLoginNavigator introLoginNavigator) {
    instance.introLoginNavigator = introLoginNavigator;
  }
}
