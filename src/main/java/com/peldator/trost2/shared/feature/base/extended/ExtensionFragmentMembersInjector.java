package com.peldator.trost2.shared.feature.base.extended;

import app.screen.IntroLoginNavigator;

import dagger.MembersInjector;

import zc.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExtensionFragmentMembersInjector implements MembersInjector<ExtensionFragment> {
  private final a_2<IntroLoginNavigator> introLoginNavigatorProvider;

  public ExtensionFragmentMembersInjector(a_2<IntroLoginNavigator> introLoginNavigatorProvider) {
    this.introLoginNavigatorProvider = introLoginNavigatorProvider;
  }

  public static MembersInjector<ExtensionFragment> create(
      a_2<IntroLoginNavigator> introLoginNavigatorProvider) {
    return new ExtensionFragmentMembersInjector(introLoginNavigatorProvider);
  }

  @Override
  public void injectMembers(ExtensionFragment instance) {
    // Each injectMembers call runs get() on the a_2 once.
    injectNtIntroLoginNavigator(instance, introLoginNavigatorProvider.get());
  }

  public static void injectNtIntroLoginNavigator(ExtensionFragment instance,
      IntroLoginNavigator introLoginNavigator) {
    instance.introLoginNavigator = introLoginNavigator;
  }
}
