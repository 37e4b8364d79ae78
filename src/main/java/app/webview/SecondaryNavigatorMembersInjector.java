/*
 * Dagger members injector for BaseWebViewFragment. It holds the same pair of providers as the
 * activity injector and fills the fragment's schemeNavigator and mindkeyQuateRexNavigator fields
 * by direct assignment, so both fields must be reachable from this package. injectMembers calls
 * get on each provider once per injection and assigns the scheme navigator first.
 */
package app.webview;

import app.screen.SkipNavigationRoute;
import app.screen.QuateRexRoute;

import androidx.databinding.ViewDataBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondaryNavigatorMembersInjector<B extends ViewDataBinding>
    implements
        MembersInjector<BaseWebViewFragment<B>> {
  /**
   * Each injection asks this provider for a new instance request, so whether instances are shared
   * depends on how the provider is bound.
   */
  private final Provider<SkipNavigationRoute> schemeNavigatorProvider;

  private final Provider<QuateRexRoute> mindkeyQuateRexNavigatorProvider;

  public SecondaryNavigatorMembersInjector(
      Provider<SkipNavigationRoute> schemeNavigatorProvider,
      Provider<QuateRexRoute> mindkeyQuateRexNavigatorProvider) {
    this.schemeNavigatorProvider = schemeNavigatorProvider;
    this.mindkeyQuateRexNavigatorProvider = mindkeyQuateRexNavigatorProvider;
  }

  /**
   * Static factory that returns a new injector for the given providers.
   */
  public static <B extends ViewDataBinding> MembersInjector<BaseWebViewFragment<B>> create(
      Provider<SkipNavigationRoute> schemeNavigatorProvider,
      Provider<QuateRexRoute> mindkeyQuateRexNavigatorProvider) {
    return new SecondaryNavigatorMembersInjector<B>(schemeNavigatorProvider, mindkeyQuateRexNavigatorProvider);
  }

  public static <B extends ViewDataBinding> void injectMindkeyQuateRexNavigator(
      BaseWebViewFragment<B> instance, QuateRexRoute mindkeyQuateRexNavigator) {
    instance.mindkeyQuateRexNavigator = mindkeyQuateRexNavigator;
  }

  public static <B extends ViewDataBinding> void injectSchemeNavigator(
      BaseWebViewFragment<B> instance, SkipNavigationRoute schemeNavigator) {
    // Assigns the field directly, with no null check.
    instance.schemeNavigator = schemeNavigator;
  }

  @Override
  public void injectMembers(BaseWebViewFragment<B> instance) {
    // Both fields are resolved and assigned on every call, so injecting twice replaces the earlier
    // values.
    injectSchemeNavigator(instance, schemeNavigatorProvider.get());
    injectMindkeyQuateRexNavigator(instance, mindkeyQuateRexNavigatorProvider.get());
  }
}
