/*
 * Maps layout resource ids and view tags to Android data-binding classes for the category
 * feature's twelve layouts. The static table layoutIds turns a resource id into a local index from
 * 1 to 12. getDataBinder switches on that index, checks the root view's tag against the layout's
 * expected tag string, and builds the matching binding, throwing when the tag is missing or
 * different. getLayoutId does the reverse lookup, from a tag string back to a resource id.
 * convertBrIdToString names binding variable ids, and collectDependencies lists the mappers of
 * other modules that the data-binding framework also consults for layouts this one does not
 * handle.
 */
package com.peldator.trost2.feature.counseling.category;

import app.form.LayoutIds;

import app.ui.binding.CategoryInfoBindingImpl;
import app.ui.binding.CategoryItemInnerEditBindingImpl;
import app.ui.binding.CategoryItemInnerSelectorBindingImpl;
import app.ui.binding.CategoryItemPointBindingImpl;
import app.ui.binding.CategoryItemSelectBindingImpl;
import app.ui.binding.CategoryItemSelectMultipleBindingImpl;
import app.ui.binding.CategoryItemSelectorBindingImpl;
import app.ui.binding.CategoryItemTextBindingImpl;
import app.ui.binding.CategoryMobileFragmentBindingImpl;
import app.ui.binding.CategoryNewActivityBindingImpl;
import app.ui.binding.NumberPickerDialogBinding;
import app.ui.binding.ProgressSaveBinding;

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
   * Resource id to local index. SparseIntArray.get returns 0 for an unknown key, so the indices
   * start at 1 and getDataBinder treats only values above 0 as layouts it owns.
   */
  private static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(12);
    layoutIds.put(LayoutIds.category_info_fragment, 1);
    layoutIds.put(LayoutIds.category_item_inner_edit, 2);
    layoutIds.put(LayoutIds.category_item_inner_selector, 3);
    layoutIds.put(LayoutIds.category_item_point, 4);
    layoutIds.put(LayoutIds.category_item_select, 5);
    layoutIds.put(LayoutIds.category_item_select_multiple, 6);
    layoutIds.put(LayoutIds.category_item_selector, 7);
    layoutIds.put(LayoutIds.category_item_text, 8);
    layoutIds.put(LayoutIds.category_mobile_fragment, 9);
    layoutIds.put(LayoutIds.category_new_activity, 10);
    layoutIds.put(LayoutIds.category_test_fragment, 11);
    layoutIds.put(LayoutIds.select_category_item_dialog, 12);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below. Each call builds new mapper
    // instances and returns them in this order.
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
    // Example: a view inflated from category_item_point gives index 4, so case 4 runs. A layout id
    // from another module gives 0, skips the switch and reaches return null, leaving that layout
    // to the dependency mappers.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout a missing tag throws instead of returning null, so a caller cannot
      // mistake it for a layout this mapper does not handle.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's exact tag string, ending in _0. Any other tag raises
      // IllegalArgumentException, whose message gives the layout name and the tag actually
      // received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/category_info_fragment_0".equals(tag)) {
            return new CategoryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_info_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/category_item_inner_edit_0".equals(tag)) {
            return new CategoryItemInnerEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_item_inner_edit is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/category_item_inner_selector_0".equals(tag)) {
            return new CategoryItemInnerSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_item_inner_selector is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/category_item_point_0".equals(tag)) {
            return new CategoryItemPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_item_point is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/category_item_select_0".equals(tag)) {
            return new CategoryItemSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_item_select is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/category_item_select_multiple_0".equals(tag)) {
            return new CategoryItemSelectMultipleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_item_select_multiple is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/category_item_selector_0".equals(tag)) {
            return new CategoryItemSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_item_selector is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/category_item_text_0".equals(tag)) {
            return new CategoryItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_item_text is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/category_mobile_fragment_0".equals(tag)) {
            return new CategoryMobileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_mobile_fragment is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/category_new_activity_0".equals(tag)) {
            return new CategoryNewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_new_activity is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/category_test_fragment_0".equals(tag)) {
            return new ProgressSaveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for category_test_fragment is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/select_category_item_dialog_0".equals(tag)) {
            return new NumberPickerDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for select_category_item_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIds; null tells the caller this mapper does
    // not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // A null tag gives 0, the same value as an unknown tag, so the caller cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/category_item_text_0" yields LayoutIds.category_item_text. This table is
    // the inverse of the tag checks in getDataBinder, so both must list the same twelve strings
    // for a returned id to be bindable here.
    Integer tmpVal = LayoutIdLookup.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 return null, because SparseArray.get yields null for absent keys.
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * As a nested static holder, this table is built the first time convertBrIdToString touches it,
   * not when the mapper class loads.
   */
  private static class BrIdLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(4);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "item");
      brIdNames.put(2, "listener");
      brIdNames.put(3, "position");
    }
  }

  /**
   * Built lazily on the first getLayoutId call and keyed by the exact tag string that each layout
   * root carries.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(12);

    static {
      layoutTags.put("layout/category_info_fragment_0", LayoutIds.category_info_fragment);
      layoutTags.put("layout/category_item_inner_edit_0", LayoutIds.category_item_inner_edit);
      layoutTags.put("layout/category_item_inner_selector_0", LayoutIds.category_item_inner_selector);
      layoutTags.put("layout/category_item_point_0", LayoutIds.category_item_point);
      layoutTags.put("layout/category_item_select_0", LayoutIds.category_item_select);
      layoutTags.put("layout/category_item_select_multiple_0", LayoutIds.category_item_select_multiple);
      layoutTags.put("layout/category_item_selector_0", LayoutIds.category_item_selector);
      layoutTags.put("layout/category_item_text_0", LayoutIds.category_item_text);
      layoutTags.put("layout/category_mobile_fragment_0", LayoutIds.category_mobile_fragment);
      layoutTags.put("layout/category_new_activity_0", LayoutIds.category_new_activity);
      layoutTags.put("layout/category_test_fragment_0", LayoutIds.category_test_fragment);
      layoutTags.put("layout/select_category_item_dialog_0", LayoutIds.select_category_item_dialog);
    }
  }
}
