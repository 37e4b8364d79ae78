package ntbase;

import app.screen.HoldNavigator;
import app.ui.sheet.ViewModelActivity;

/**
 * Sets the hold navigator that the DI component hands to every screen built on ViewModelActivity.
 */
public final class NTBaseActivity_MembersInjector {
  private NTBaseActivity_MembersInjector() {
  }

  public static void injectHoldNavigator(ViewModelActivity<?> instance, HoldNavigator holdNavigator) {
    instance.holdNavigator = holdNavigator;
  }
}
