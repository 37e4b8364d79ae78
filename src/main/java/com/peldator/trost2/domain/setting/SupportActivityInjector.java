/*
 * Member-injection contract for SupportActivity, reached by casting the generated component.
 */
package com.peldator.trost2.domain.setting;

public interface SupportActivityInjector {

    void injectSupportActivity(SupportActivity supportActivity);
}
