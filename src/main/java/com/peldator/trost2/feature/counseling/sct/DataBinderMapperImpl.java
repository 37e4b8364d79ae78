/*
 * Binds a view only when both the layout id and its root tag match one of the three layouts, and
 * maps tags back to layout ids through LayoutTagMap. It depends on no other mapper and names only
 * BR id 0.
 */
package com.peldator.trost2.feature.counseling.sct;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sctdatabinding.SctActivityBinding;
import sctdatabinding.SctBinding;
import sctdatabinding.SctInfoFragmentBinding;

/**
 * Maps this module's layouts to binding classes, by the tag on each layout's root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>();
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is the "_all" BR id; any other id has no name here.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    final Object tag = view.getTag();
    // An sct_activity view whose root tag is not "layout/sct_activity_0" falls through to null, as
    // does any other layout id.
    if (layoutId == com.peldator.trost2.R.layout.sct_activity && "layout/sct_activity_0".equals(tag)) {
      return SctActivityBinding.bind(view);
    }
    if (layoutId == com.peldator.trost2.R.layout.sct_info_fragment && "layout/sct_info_fragment_0".equals(tag)) {
      return SctInfoFragmentBinding.bind(view);
    }
    if (layoutId == com.peldator.trost2.R.layout.sct && "layout/sct_0".equals(tag)) {
      return SctBinding.bind(view);
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0.
    Integer tmpVal = tag == null ? null : LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Multi-root layouts are never bound here.
    return null;
  }

  private static class LayoutTagMap {
    /**
     * Sized for the three entries that the static block fills once.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(3);

    static {
      tagToLayoutId.put("layout/sct_activity_0", com.peldator.trost2.R.layout.sct_activity);
      tagToLayoutId.put("layout/sct_info_fragment_0", com.peldator.trost2.R.layout.sct_info_fragment);
      tagToLayoutId.put("layout/sct_0", com.peldator.trost2.R.layout.sct);
    }
  }
}
