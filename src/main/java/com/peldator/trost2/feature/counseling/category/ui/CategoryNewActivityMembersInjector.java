/*
 * Dagger MembersInjector that fills a CategoryNewActivity's injectable fields from eight
 * providers. The first six values are handed to ExtendedActivityMembersInjector's static helpers.
 * The last two are written here, straight into the activity's getCategoryUseCase and
 * writeCategoryUseCase fields. The providers are stored at construction and each one is asked for
 * a value on every injectMembers call, so whether instances are shared is decided by the
 * providers, not by this class.
 */
package com.peldator.trost2.feature.counseling.category.ui;

import app.headbar.HeadBarScroller;

import app.screen.HoldNavigator;
import app.screen.NtIntroLoginNavigator;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

import app.userdata.GenderLoader;
import app.userdata.GenderSaver;

import javax.inject.Provider;

public final class CategoryNewActivityMembersInjector implements dagger.MembersInjector<CategoryNewActivity> {
  private final Provider<TokenDataSourceWrapper> tokenRepoProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<HeadBarScroller> headHelperProvider;

  private final Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

  private final Provider<HoldNavigator> holdNavigatorProvider;

  /**
   * This provider supplies GenderLoader values, which are assigned to the activity's
   * getCategoryUseCase field; the next one supplies GenderSaver for writeCategoryUseCase.
   */
  private final Provider<GenderLoader> getCategoryUseCaseProvider;

  private final Provider<GenderSaver> writeCategoryUseCaseProvider;

  public CategoryNewActivityMembersInjector(Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<HeadBarScroller> headHelperProvider,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<GenderLoader> getCategoryUseCaseProvider,
      Provider<GenderSaver> writeCategoryUseCaseProvider) {
    this.tokenRepoProvider = tokenRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.headHelperProvider = headHelperProvider;
    this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
    this.holdNavigatorProvider = holdNavigatorProvider;
    this.getCategoryUseCaseProvider = getCategoryUseCaseProvider;
    this.writeCategoryUseCaseProvider = writeCategoryUseCaseProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returned as the MembersInjector
   * interface. All arguments are passed by position, so their order must match the constructor's.
   */
  public static dagger.MembersInjector<CategoryNewActivity> create(
      Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<HeadBarScroller> headHelperProvider,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<GenderLoader> getCategoryUseCaseProvider,
      Provider<GenderSaver> writeCategoryUseCaseProvider) {
    return new CategoryNewActivityMembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider, getCategoryUseCaseProvider, writeCategoryUseCaseProvider);
  }

  @Override
  public void injectMembers(CategoryNewActivity instance) {
    // Values are fetched and assigned in this order. If a provider's get() throws, the fields
    // before it have already been set, leaving the activity partly injected.
    ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
    ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
    ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
    ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
    ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
    injectGetCategoryUseCase(instance, getCategoryUseCaseProvider.get());
    injectWriteCategoryUseCase(instance, writeCategoryUseCaseProvider.get());
  }

  /**
   * Public and static so that a caller can set this one field by itself. It writes the field
   * directly, so the field must be visible from this package.
   */
  public static void injectGetCategoryUseCase(CategoryNewActivity instance,
      GenderLoader getCategoryUseCase) {
    instance.getCategoryUseCase = getCategoryUseCase;
  }

  public static void injectWriteCategoryUseCase(CategoryNewActivity instance,
      GenderSaver writeCategoryUseCase) {
    instance.writeCategoryUseCase = writeCategoryUseCase;
  }
}
