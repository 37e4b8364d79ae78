/*
 * Maps this module's two data-binding layouts to their binding classes and lists the mapper
 * modules it depends on. A layout resource id is first turned into a small local code through
 * layoutCodes. The root view's tag must then equal the expected tag string before the matching
 * binding class is built. getLayoutId goes the other way, from tag string to layout resource id,
 * and convertBrIdToString turns a numeric binding variable id into its name. All lookup tables are
 * static and filled once in static initializers.
 */
package com.peldator.trost2.feature.webview;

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
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout id is not one of this module's layouts.
   */
  private static final int LAYOUT_ACTIVITYTROSTCLIENTDETAIL = 1;

  private static final int LAYOUT_FRAGMENTTROSTOTHER = 2;

  /**
   * Keys are R.layout ids and values are the local codes above; the capacity of 2 matches the two
   * entries put below.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    layoutCodes.put(com.peldator.trost2.R.layout.activity_trost_client_detail, LAYOUT_ACTIVITYTROSTCLIENTDETAIL);
    layoutCodes.put(com.peldator.trost2.R.layout.fragment_trost_other, LAYOUT_FRAGMENTTROSTOTHER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below, one per module whose layouts this
    // mapper does not cover itself.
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
    // For an unknown layout id the lookup yields 0, the branch is skipped, and the method returns
    // null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTROSTCLIENTDETAIL: {
          // For example, local code 1 with the tag "layout/activity_trost_client_detail_0" builds
          // ActivityTrostClientDetailBindingImpl; any other tag for that layout throws
          // IllegalArgumentException naming the received tag.
          if("layout/activity_trost_client_detail_0".equals(tag)) {
            return new app.binding.trost.ActivityTrostClientDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trost_client_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTROSTOTHER: {
          if("layout/fragment_trost_other_0".equals(tag)) {
            return new app.binding.trost.FragmentTrostOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trost_other is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null. For a known layout only the first view's tag is checked,
    // and no binding is built afterwards, so this method either throws or returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Binding variable ids 0 to 3 map to their names, with "_all" at id 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "listener");
      sKeys.put(3, "position");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag strings map to layout resource ids, the same tag strings that getDataBinder compares
     * against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_trost_client_detail_0", com.peldator.trost2.R.layout.activity_trost_client_detail);
      sKeys.put("layout/fragment_trost_other_0", com.peldator.trost2.R.layout.fragment_trost_other);
    }
  }
}
