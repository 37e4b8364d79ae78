/*
 * Maps data-binding layouts and binding-variable ids for this module. No layouts are registered
 * here, because tagCounts and layoutIds are both empty. As a result, both getDataBinder overloads
 * return null, and getLayoutId returns 0 for every tag. The actual binding is left to the mappers
 * that collectDependencies returns. convertBrIdToString turns the four registered variable ids
 * into their names.
 */
package com.peldator.trost2.feature.sample;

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
   * The array is empty, so get returns its default of 0 for every layout id, and the tag checks
   * below never throw.
   */
  private static final SparseIntArray tagCounts = new SparseIntArray(0);

  private static final class BrIdMap {
    static final SparseArray<String> brIds;

    static {
      // Keys are variable ids. For example, convertBrIdToString(2) returns "listener", and any id
      // that is not registered returns null.
      brIds = new SparseArray<String>(4);
      brIds.put(0, "_all");
      brIds.put(1, "item");
      brIds.put(2, "listener");
      brIds.put(3, "position");
    }
  }

  private static final class LayoutIdMap {
    static final HashMap<String,Integer> layoutIds;
    static {
      // The map is empty, so every lookup in getLayoutId misses.
      HashMap<String,Integer> tmp = new HashMap<String, Integer>(0);
      layoutIds = tmp;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(tagCounts.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if(tagCounts.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and unknown tags both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = BrIdMap.brIds.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven dependency mappers added below.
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
}
