/*
 * Lets the generated component inject members into a CounselingCheckResultActivity.
 */
package com.peldator.trost2.domain.counselingcheck;

public interface CounselingCheckResultActivityInjector {
  public abstract void injectCounselingCheckResultActivity(CounselingCheckResultActivity activity);
}
