/*
 * Fills the injectable fields of a ClientMainActivity from four providers. create or the
 * constructor stores the providers, and injectMembers later calls each provider's get and passes
 * the results to static setters. Two of those setters belong to
 * ExtensionFragmentActivityMembersInjector and write base-class fields; the other two are in this
 * class.
 */
package com.peldator.trost2.domain.client.main;

import app.counseling.chat.ChatRoomLauncher;

import app.screen.HoldNavigator;

import app.sound2.SoundPlayerController;

import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;

import com.peldator.trost2.shared.feature.base.extended.ExtensionFragmentActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientMainActivity_MembersInjector implements MembersInjector<ClientMainActivity> {
  /**
   * Supplies tokenRepo, which is set through the base activity's injector rather than directly on
   * ClientMainActivity.
   */
  private final Provider<TokenDataSourceWrapper> tokenRepoProvider;

  private final Provider<HoldNavigator> holdNavigatorProvider;

  private final Provider<ChatRoomLauncher> counselingRoomProvider;

  private final Provider<SoundPlayerController> soundPlayerManagerProvider;

  public ClientMainActivity_MembersInjector(Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<ChatRoomLauncher> counselingRoomProvider,
      Provider<SoundPlayerController> soundPlayerManagerProvider) {
    this.tokenRepoProvider = tokenRepoProvider;
    this.holdNavigatorProvider = holdNavigatorProvider;
    this.counselingRoomProvider = counselingRoomProvider;
    this.soundPlayerManagerProvider = soundPlayerManagerProvider;
  }

  public static MembersInjector<ClientMainActivity> create(
      Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<ChatRoomLauncher> counselingRoomProvider,
      Provider<SoundPlayerController> soundPlayerManagerProvider) {
    return new ClientMainActivity_MembersInjector(tokenRepoProvider, holdNavigatorProvider, counselingRoomProvider, soundPlayerManagerProvider);
  }

  /**
   * Writes the field directly, so mCounselingRoom must be visible from this package; it can also
   * set that one field without using the providers.
   */
  public static void injectMCounselingRoom(ClientMainActivity instance,
      ChatRoomLauncher mCounselingRoom) {
    instance.mCounselingRoom = mCounselingRoom;
  }

  public static void injectSoundPlayerManager(ClientMainActivity instance,
      SoundPlayerController soundPlayerManager) {
    instance.soundPlayerManager = soundPlayerManager;
  }

  /**
   * Sets the base-class fields first, then the ClientMainActivity fields. Each call asks every
   * provider for a value again, so injecting twice makes four more get calls.
   */
  @Override
  public void injectMembers(ClientMainActivity instance) {
    ExtensionFragmentActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
    ExtensionFragmentActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
    injectMCounselingRoom(instance, counselingRoomProvider.get());
    injectSoundPlayerManager(instance, soundPlayerManagerProvider.get());
  }
}
