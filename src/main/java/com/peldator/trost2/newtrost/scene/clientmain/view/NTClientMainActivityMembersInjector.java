/*
 * Sets three fields of an NTClientMainActivity from stored providers, calling each provider's
 * get() once per injectMembers call. The static create method returns the same object as the
 * constructor, typed as MembersInjector.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view;

import ntbase.NTBaseActivity_MembersInjector;

import app.screen.HoldNavigator;
import app.screen.UrlIntentRoute;

import app.sound2.SoundPlayerController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills NTClientMainActivity's fields. The hold navigator field is declared on a base class, so
 * NTBaseActivity_MembersInjector sets it.
 */
public final class NTClientMainActivityMembersInjector implements MembersInjector<NTClientMainActivity> {
  private final Provider<HoldNavigator> holdNavigatorProvider;

  private final Provider<UrlIntentRoute> trostClientDetailNavigatorProvider;

  private final Provider<SoundPlayerController> soundPlayerManagerProvider;

  public NTClientMainActivityMembersInjector(Provider<HoldNavigator> holdNavigatorProvider,
      Provider<UrlIntentRoute> trostClientDetailNavigatorProvider,
      Provider<SoundPlayerController> soundPlayerManagerProvider) {
    this.holdNavigatorProvider = holdNavigatorProvider;
    this.trostClientDetailNavigatorProvider = trostClientDetailNavigatorProvider;
    this.soundPlayerManagerProvider = soundPlayerManagerProvider;
  }

  public static MembersInjector<NTClientMainActivity> create(
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<UrlIntentRoute> trostClientDetailNavigatorProvider,
      Provider<SoundPlayerController> soundPlayerManagerProvider) {
    return new NTClientMainActivityMembersInjector(holdNavigatorProvider, trostClientDetailNavigatorProvider, soundPlayerManagerProvider);
  }

  public static void injectSoundPlayerManager(NTClientMainActivity instance,
      SoundPlayerController soundPlayerManager) {
    // Direct field assignment, so soundPlayerManager must not be private.
    instance.soundPlayerManager = soundPlayerManager;
  }

  public static void injectTrostClientDetailNavigator(NTClientMainActivity instance,
      UrlIntentRoute trostClientDetailNavigator) {
    // Direct field assignment, so trostClientDetailNavigator must not be private.
    instance.trostClientDetailNavigator = trostClientDetailNavigator;
  }

  /**
   * The base-class setter runs first, then the two setters for the activity's own fields. If a
   * get() throws, only the fields set before it are filled.
   */
  @Override
  public void injectMembers(NTClientMainActivity instance) {
    NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
    injectTrostClientDetailNavigator(instance, trostClientDetailNavigatorProvider.get());
    injectSoundPlayerManager(instance, soundPlayerManagerProvider.get());
  }
}
