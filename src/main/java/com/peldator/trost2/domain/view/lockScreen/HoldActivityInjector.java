/*
 * Member-injection contract for HoldActivity, reached by casting the generated component.
 */
package com.peldator.trost2.domain.view.lockScreen;

public interface HoldActivityInjector {

    void injectHoldActivity(HoldActivity holdActivity);
}
