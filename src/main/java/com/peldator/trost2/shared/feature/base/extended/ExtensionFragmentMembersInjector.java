/*
 * Injects an NtIntroLoginNavigator into an ExtensionFragment by writing its package-visible field.
 * A value is taken from the Provider each time injection runs.
 */
package com.peldator.trost2.shared.feature.base.extended;

import app.screen.NtIntroLoginNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExtensionFragmentMembersInjector implements MembersInjector<ExtensionFragment> {
  private final Provider<NtIntroLoginNavigator> introLoginNavigatorProvider;

  public ExtensionFragmentMembersInjector(Provider<NtIntroLoginNavigator> introLoginNavigatorProvider) {
    this.introLoginNavigatorProvider = introLoginNavigatorProvider;
  }

  // Static factory equal to calling the constructor; it stores the Provider without calling get on
  // it.
  public static MembersInjector<ExtensionFragment> create(
      Provider<NtIntroLoginNavigator> introLoginNavigatorProvider) {
    return new ExtensionFragmentMembersInjector(introLoginNavigatorProvider);
  }

  @Override
  public void injectMembers(ExtensionFragment instance) {
    // Each injectMembers call runs get() on the Provider once.
    injectNtIntroLoginNavigator(instance, introLoginNavigatorProvider.get());
  }

  public static void injectNtIntroLoginNavigator(ExtensionFragment instance,
      NtIntroLoginNavigator introLoginNavigator) {
    // A plain field write with no null check, so a null result from the Provider leaves the
    // fragment's navigator null.
    instance.introLoginNavigator = introLoginNavigator;
  }
}
