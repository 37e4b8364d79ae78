/*
 * Turns an alarm layout id and its root view into the matching binding object, and answers the
 * reverse lookups from tag to layout id and from variable id to name. getDataBinder maps the id to
 * a case number through layoutIdMap, checks the view's tag against the expected string, then
 * builds the binding. The two holder classes fill their tables on first use.
 */
package com.peldator.trost2.feature.alarm;

import databinding.AlarmActivityBindingImpl;
import databinding.AlarmEmptyContentBindingImpl;
import databinding.AlarmItemBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps the three layout ids to case numbers 1 to 3. SparseIntArray.get returns 0 for any other
   * key, and both getDataBinder overloads treat 0 as no match.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    layoutIdMap.put(AlarmLayoutIds.syvevo_alarm_activity, 1);
    layoutIdMap.put(AlarmLayoutIds.syvevo_alarm_empty_content, 2);
    layoutIdMap.put(AlarmLayoutIds.syvevo_alarm_item, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of new mapper objects on each call, in this fixed order. The capacity of 7
    // matches the seven adds.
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // A view tagged "layout/syvevo_alarm_item_0" with layout id syvevo_alarm_item reaches
          // case 3 and gets an AlarmItemBindingImpl. A view with any other tag throws, and the
          // message names the tag it received.
          if("layout/syvevo_alarm_activity_0".equals(tag)) {
            return new AlarmActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for syvevo_alarm_activity is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/syvevo_alarm_empty_content_0".equals(tag)) {
            return new AlarmEmptyContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for syvevo_alarm_empty_content is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/syvevo_alarm_item_0".equals(tag)) {
            return new AlarmItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for syvevo_alarm_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Even for a known layout, this overload only checks that the first view has a tag, then
    // returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value layoutIdMap gives for a layout id it does
    // not hold.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 3.
    return BrIdHolder.brNames.get(localId);
  }

  /**
   * Holder class: the JVM builds this table when it first initializes the class, on the first
   * convertBrIdToString call.
   */
  private static class BrIdHolder {
    static final SparseArray<String> brNames = new SparseArray(4);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "item");
      brNames.put(2, "listener");
      brNames.put(3, "position");
    }
  }

  /**
   * Built on the first getLayoutId call with a non-null tag. Its keys are the same tag strings
   * that getDataBinder compares against.
   */
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds = new HashMap(3);

    static {
      layoutIds.put("layout/syvevo_alarm_activity_0", AlarmLayoutIds.syvevo_alarm_activity);
      layoutIds.put("layout/syvevo_alarm_empty_content_0", AlarmLayoutIds.syvevo_alarm_empty_content);
      layoutIds.put("layout/syvevo_alarm_item_0", AlarmLayoutIds.syvevo_alarm_item);
    }
  }
}
