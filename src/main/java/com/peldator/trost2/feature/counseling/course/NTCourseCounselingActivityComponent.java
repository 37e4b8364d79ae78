/*
 * Declares the entry point that HiltNTCourseCounselingActivity calls to inject
 * NTCourseCounselingActivity.
 */
package com.peldator.trost2.feature.counseling.course;

public interface NTCourseCounselingActivityComponent {

     void injectNTCourseCounselingActivity(NTCourseCounselingActivity activity);
}
