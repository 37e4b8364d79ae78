/*
 * Member-injection contract for SelectEmotionActivity, reached by casting the generated component.
 */
package com.peldator.trost2.domain.selectemotion;

public interface SelectEmotionActivityInjector {

    void injectSelectEmotionActivity(SelectEmotionActivity selectemotionActivity);
}
