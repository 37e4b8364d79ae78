/*
 * Member-injection contract for SupportWebActivity, reached by casting the generated component.
 */
package com.peldator.trost2.domain.support;

public interface SupportWebActivityInjector {

    void injectSupportWebActivity(SupportWebActivity supportwebActivity);
}
