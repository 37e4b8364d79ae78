/*
 * Maps two layouts of this package, fragment_client_counseling and layout_counseling_info_empty,
 * to their binding classes for the data binding library. layoutIds turns a layout id into case 1
 * or 2, and getDataBinder checks the view's tag for that case before building the binding.
 * getLayoutId maps a tag string back to its id. collectDependencies lists the same seven other
 * mappers as the eap package's mapper.
 */
package com.peldator.trost2.feature.counseling.my;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import counseling.binding.FragmentClientCounselingBindingImpl;
import counseling.binding.LayoutCounselingInfoEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds;

  static {
    // Both ids are read once here, so reassigning a ClientCounselingLayouts field afterwards does
    // not change this table; a missing key yields 0, which getDataBinder treats as unknown.
    layoutIds = new SparseIntArray(2);
    layoutIds.put(ClientCounselingLayouts.fragment_client_counseling, 1);
    layoutIds.put(ClientCounselingLayouts.layout_counseling_info_empty, 2);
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
    // Returns null for any id outside 0 to 3, since SparseArray.get gives null for a missing key.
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
          // Example: fragment_client_counseling maps to case 1, and a view tagged
          // layout/fragment_client_counseling_0 gets a FragmentClientCounselingBindingImpl; any
          // other tag throws.
          if ("layout/fragment_client_counseling_0".equals(tag)) {
            return new FragmentClientCounselingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_client_counseling is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/layout_counseling_info_empty_0".equals(tag)) {
            return new LayoutCounselingInfoEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_counseling_info_empty is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIds.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, and so does any tag not registered in
    // LayoutTagMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null; for a known layout only the first view's tag is checked,
    // and with no cases the method then returns null.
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
      tagToLayoutId = new HashMap<String, Integer>(2);
      tagToLayoutId.put("layout/fragment_client_counseling_0", ClientCounselingLayouts.fragment_client_counseling);
      tagToLayoutId.put("layout/layout_counseling_info_empty_0", ClientCounselingLayouts.layout_counseling_info_empty);
    }
  }
}
