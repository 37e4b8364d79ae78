/*
 * Lets the generated component inject members into a CounselingCheckActivity.
 */
package com.peldator.trost2.domain.counselingcheck;

public interface CounselingCheckActivityInjector {
  public abstract void injectCounselingCheckActivity(CounselingCheckActivity activity);
}
