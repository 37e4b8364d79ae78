/*
 * Member-injection contract for WarningActivity, reached by casting the generated component.
 */
package com.peldator.trost2.domain.view;

public interface WarningActivityInjector {

    void injectWarningActivity(WarningActivity warningActivity);
}
