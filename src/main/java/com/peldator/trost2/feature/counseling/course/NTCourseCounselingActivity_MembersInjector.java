/*
 * Injects NTCourseCounselingActivity's three navigator dependencies from Dagger providers.
 * injectMembers fetches one value from each provider on every call. The hold navigator is set
 * through NTBaseActivity_MembersInjector, while the purchase and web navigators are written by
 * this class's own static setters.
 */
package com.peldator.trost2.feature.counseling.course;

import app.screen.HoldNavigator;
import com.peldator.trost2.feature.purchase.purchase.PurchaseNavigator;
import screen.LegacyWebRoute;
import ntbase.NTBaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NTCourseCounselingActivity_MembersInjector implements MembersInjector<NTCourseCounselingActivity> {
  private final Provider<HoldNavigator> holdNavigatorProvider;

  private final Provider<PurchaseNavigator> purchaseNavigatorProvider;

  private final Provider<LegacyWebRoute> webNavigatorProvider;

  public NTCourseCounselingActivity_MembersInjector(Provider<HoldNavigator> holdNavigatorProvider,
      Provider<PurchaseNavigator> purchaseNavigatorProvider,
      Provider<LegacyWebRoute> webNavigatorProvider) {
    this.holdNavigatorProvider = holdNavigatorProvider;
    this.purchaseNavigatorProvider = purchaseNavigatorProvider;
    this.webNavigatorProvider = webNavigatorProvider;
  }

  public static MembersInjector<NTCourseCounselingActivity> create(
      Provider<HoldNavigator> holdNavigatorProvider, Provider<PurchaseNavigator> purchaseNavigatorProvider,
      Provider<LegacyWebRoute> webNavigatorProvider) {
    return new NTCourseCounselingActivity_MembersInjector(holdNavigatorProvider, purchaseNavigatorProvider, webNavigatorProvider);
  }

  @Override
  public void injectMembers(NTCourseCounselingActivity instance) {
    // The hold navigator is assigned through NTBaseActivity_MembersInjector's setter, so this
    // injector has no setter of its own for it.
    NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
    injectPurchaseNavigator(instance, purchaseNavigatorProvider.get());
    injectWebNavigator(instance, webNavigatorProvider.get());
  }

  public static void injectPurchaseNavigator(NTCourseCounselingActivity instance,
      PurchaseNavigator purchaseNavigator) {
    // These are plain field writes with no null check, so a null supplied by the provider is
    // stored as is.
    instance.purchaseNavigator = purchaseNavigator;
  }

  public static void injectWebNavigator(NTCourseCounselingActivity instance,
      LegacyWebRoute webNavigator) {
    instance.webNavigator = webNavigator;
  }
}
