/*
 * Maps the course module's two data-binding layouts to their binding classes for the AndroidX
 * data-binding runtime. A layout id is first turned into a small code through layoutCodesByBrId.
 * The view's tag is then compared with the exact expected layout tag before the matching binding
 * is built. getLayoutId and convertBrIdToString answer reverse lookups from two holder tables.
 * collectDependencies lists the mappers of the other modules and libraries that this one relies
 * on.
 */
package com.peldator.trost2.feature.counseling.course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.counseling.databinding.ActivityCourseCounselingBindingImpl;
import app.counseling.databinding.ActivityCourseCounselingWithCompanyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  // Maps each layout id to the binding code checked in getDataBinder
  private static final SparseIntArray layoutCodesByBrId = new SparseIntArray(2);
  
  static {
    layoutCodesByBrId.put(com.peldator.trost2.feature.counseling.course.CounselingCourseLayoutIds.activity_course_counseling, 1);
      layoutCodesByBrId.put(com.peldator.trost2.feature.counseling.course.CounselingCourseLayoutIds.activity_course_counseling_with_company, 2);
  }
  
  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, 
      View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for an id it does not hold, so any layout not listed here falls
    // through to return null. For example, activity_course_counseling yields 1 and selects the
    // first case.
    int localizedLayoutId = layoutCodesByBrId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view of a known layout must carry its layout tag. A missing tag is treated as an
      // error rather than as a non-match.
      if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
      switch(localizedLayoutId) {
        
          case  1:
          // Only this exact tag string builds the binding. Any other tag on a known layout throws
          // instead of returning null.
          if ("layout/activity_course_counseling_0".equals(tag)) {
            return new ActivityCourseCounselingBindingImpl(
    bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_course_counseling is invalid. Received: " + tag);

        case  2:
          if ("layout/activity_course_counseling_with_company_0".equals(tag)) {
            return new ActivityCourseCounselingWithCompanyBindingImpl(
    bindingComponent, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_course_counseling_with_company is invalid. Received: " + tag);
        }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, 
      View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodesByBrId.get(layoutId);
    if(localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one not in the table, yields 0. For example,
    // "layout/activity_course_counseling_0" yields activity_course_counseling.
    if (tag == null) {
        return 0;
    }
    Integer tmpVal = LayoutIdLookup.idsByLayoutName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 to 3 are in the table; any other id yields null.
    String tmpVal = BrIdLookup.namesByBrId.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for the seven mappers added below, in the order shown.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.core.android.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.core.injector.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.core.navigator.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.core.resource.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.data.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.shared.feature.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized on first use, so these tables are filled only when a
   * reverse lookup first needs them.
   */
  private static class BrIdLookup {
    static final SparseArray<String> namesByBrId = new SparseArray<String>(4);
    static {
      namesByBrId.put(0, "_all");
      namesByBrId.put(1, "item");
      namesByBrId.put(2, "listener");
      namesByBrId.put(3, "position");
    }
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> idsByLayoutName = new HashMap<String, Integer>(2);
    static {
        idsByLayoutName.put("layout/activity_course_counseling_0", com.peldator.trost2.feature.counseling.course.CounselingCourseLayoutIds.activity_course_counseling);
        idsByLayoutName.put("layout/activity_course_counseling_with_company_0", com.peldator.trost2.feature.counseling.course.CounselingCourseLayoutIds.activity_course_counseling_with_company);
    }
  }
}
