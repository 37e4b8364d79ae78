/*
 * Maps the single eap_check_activity layout to DalneFenBindingImpl for the data binding library.
 * The static layoutIds table turns the layout id into a local case number. getDataBinder checks
 * the view's tag against the expected tag string before it constructs the binding, and getLayoutId
 * maps a tag back to its id. collectDependencies names seven other mappers that cover the layouts
 * this one does not know.
 */
package com.peldator.trost2.feature.counseling.eap;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dalnefen.DalneFenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout ids and values are case numbers starting at 1; SparseIntArray.get returns 0
   * for a missing key, which getDataBinder reads as an unknown layout.
   */
  private static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(1);
    // This value is copied once, at class initialization. A later reassignment of
    // DalneFenLayouts.eap_check_activity does not reach this table.
    layoutIds.put(DalneFenLayouts.eap_check_activity, 1);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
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
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 3, since SparseArray.get yields null for a missing key.
    String localizedName = BrIdNames.brIdStrings.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged view of a known layout throws instead of returning null, so it is treated as
      // an error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Example: a view tagged layout/eap_check_activity_0 gets a DalneFenBindingImpl; any
          // other tag on this layout id throws IllegalArgumentException.
          if ("layout/eap_check_activity_0".equals(tag)) {
            return new DalneFenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for eap_check_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The array form has no cases, so for a known layout it only checks the first view's tag and
    // then returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  private static class BrIdNames {
    static final SparseArray<String> brIdStrings;

    static {
      brIdStrings = new SparseArray<String>(4);
      brIdStrings.put(0, "_all");
      brIdStrings.put(1, "item");
      brIdStrings.put(2, "listener");
      brIdStrings.put(3, "position");
    }
  }

  private static class LayoutTagMap {
    static final HashMap<String, Integer> tagToLayoutId;

    static {
      tagToLayoutId = new HashMap<String, Integer>(1);
      tagToLayoutId.put("layout/eap_check_activity_0", DalneFenLayouts.eap_check_activity);
    }
  }
}
