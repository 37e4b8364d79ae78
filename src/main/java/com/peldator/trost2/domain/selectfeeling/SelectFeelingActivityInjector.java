/*
 * Member-injection contract for SelectFeelingActivity, reached by casting the generated component.
 */
package com.peldator.trost2.domain.selectfeeling;

public interface SelectFeelingActivityInjector {

    void injectSelectFeelingActivity(SelectFeelingActivity selectfeelingActivity);
}
