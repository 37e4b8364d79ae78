/*
 * Holds the layout ids that DataBinderMapperImpl maps to binding codes and tag names.
 */
package com.peldator.trost2.feature.counseling.course;

public final class CounselingCourseLayoutIds {
      public static int activity_course_counseling = 2131492906;

      public static int activity_course_counseling_with_company = 2131492907;
}
