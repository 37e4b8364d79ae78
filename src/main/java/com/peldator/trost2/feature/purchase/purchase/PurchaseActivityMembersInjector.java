/*
 * Fills a PurchaseActivity's fields from nine providers held since construction. injectMembers
 * calls get on each provider in a fixed order. It hands the first six results to
 * ExtendedActivityMembersInjector for the base-class fields, then the last three to this class's
 * static setters. Those setters assign fields of the activity directly, so other code can also
 * call them without an instance of this class.
 */
package com.peldator.trost2.feature.purchase.purchase;

import app.headbar.HeadBarScroller;

import scheduler.UseCaseHandler;

import app.screen.SkipNavigationRoute;
import app.screen.HoldNavigator;
import app.screen.NtIntroLoginNavigator;
import screen.PaymentsWebRoute;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} that injects the {@link PurchaseActivity}'s injected members.
 */
public final class PurchaseActivityMembersInjector implements MembersInjector<PurchaseActivity> {
  
  /**
   * Providers are stored, not their values: get runs again on each injectMembers call, so whether
   * a call yields a new or a shared object depends on the provider itself.
   */
  private final Provider<TokenDataSourceWrapper> tokenRepoProvider;
    
  private final Provider<FirebaseAnalytics> analyticsProvider;
    
  private final Provider<FirebaseCrashlytics> crashlyticsProvider;
    
  private final Provider<HeadBarScroller> headHelperProvider;
    
  private final Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;
    
  private final Provider<HoldNavigator> holdNavigatorProvider;
    
  private final Provider<UseCaseHandler> useCaseHandlerProvider;
    
  private final Provider<SkipNavigationRoute> schemeNavigatorProvider;
    
  private final Provider<PaymentsWebRoute> paymentsWebNavigatorProvider;
  
  /**
   * Keeps the nine providers as given; nothing is resolved until injectMembers runs.
   */
  public PurchaseActivityMembersInjector(
      Provider<TokenDataSourceWrapper> tokenRepoProvider, 
      Provider<FirebaseAnalytics> analyticsProvider, 
      Provider<FirebaseCrashlytics> crashlyticsProvider, 
      Provider<HeadBarScroller> headHelperProvider, 
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider, 
      Provider<HoldNavigator> holdNavigatorProvider, 
      Provider<UseCaseHandler> useCaseHandlerProvider, 
      Provider<SkipNavigationRoute> schemeNavigatorProvider, 
      Provider<PaymentsWebRoute> paymentsWebNavigatorProvider) {  
    this.tokenRepoProvider = tokenRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.headHelperProvider = headHelperProvider;
    this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
    this.holdNavigatorProvider = holdNavigatorProvider;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
    this.schemeNavigatorProvider = schemeNavigatorProvider;
    this.paymentsWebNavigatorProvider = paymentsWebNavigatorProvider;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor; each parameter
   * has a distinct type, so a wrong argument order fails to compile.
   */
  public static MembersInjector<PurchaseActivity> create(
      Provider<TokenDataSourceWrapper> tokenRepoProvider, 
      Provider<FirebaseAnalytics> analyticsProvider, 
      Provider<FirebaseCrashlytics> crashlyticsProvider, 
      Provider<HeadBarScroller> headHelperProvider, 
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider, 
      Provider<HoldNavigator> holdNavigatorProvider, 
      Provider<UseCaseHandler> useCaseHandlerProvider, 
      Provider<SkipNavigationRoute> schemeNavigatorProvider, 
      Provider<PaymentsWebRoute> paymentsWebNavigatorProvider) {
      return new PurchaseActivityMembersInjector(
      tokenRepoProvider, 
      analyticsProvider, 
      crashlyticsProvider, 
      headHelperProvider, 
      ntIntroLoginNavigatorProvider, 
      holdNavigatorProvider, 
      useCaseHandlerProvider, 
      schemeNavigatorProvider, 
      paymentsWebNavigatorProvider);
  }
  

  /**
   * The base-class fields are set before this class's three, and each provider is queried exactly
   * once per call.
   */
  @Override
  public void injectMembers(PurchaseActivity instance) {
    ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
    ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
    ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
    ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
    ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
    // The remaining three values go to fields declared for PurchaseActivity itself, through the
    // setters below.
    injectUseCaseHandler(instance, useCaseHandlerProvider.get());
    injectSchemeNavigator(instance, schemeNavigatorProvider.get());
    injectPaymentsWebNavigator(instance, paymentsWebNavigatorProvider.get());
  }

  /**
   * Stores the UseCaseHandler in the activity's cardRepository field; being public and static, it
   * can also be called without a provider.
   */
  public static void injectUseCaseHandler(PurchaseActivity instance, UseCaseHandler useCaseHandler) {
    instance.cardRepository = useCaseHandler;
  }

  /**
   * Stores the SkipNavigationRoute as the activity's activityNavigator.
   */
  public static void injectSchemeNavigator(PurchaseActivity instance, SkipNavigationRoute schemeNavigator) {
    instance.activityNavigator = schemeNavigator;
  }

  /**
   * Stores the PaymentsWebRoute as the activity's fragmentNavigator.
   */
  public static void injectPaymentsWebNavigator(PurchaseActivity instance, PaymentsWebRoute paymentsWebNavigator) {
    instance.fragmentNavigator = paymentsWebNavigator;
  }
}
