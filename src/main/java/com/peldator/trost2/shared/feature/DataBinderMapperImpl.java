/*
 * Maps layout resource ids and view tags to data-binding classes for seven layouts. getDataBinder
 * turns a resource id into a local constant from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP, then
 * requires the root view's tag to equal the expected "layout/<name>_0" string before building the
 * binding. getLayoutId runs the other way, from tag to resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString names binding variable ids through InnerBrLookup. collectDependencies
 * hands the data-binding runtime the mappers of six further modules and libraries.
 */
package com.peldator.trost2.shared.feature;

import com.peldator.trost2.R;

import app.ui.binding2.ActivityWebviewBindingImpl;
import app.ui.binding2.CounselingCheckItemLongTextBindingImpl;
import app.ui.binding2.CounselingCheckItemRadioBindingImpl;
import app.ui.binding2.FragmentCounselingGuideBindingImpl;
import app.ui.binding2.FragmentSoundHomeLandingBottomsheetBindingImpl;
import app.databinding2.ContentCardBindingImpl;
import binding.LayoutCommonAppbarBindingImpl;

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
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean a layout outside this table.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

  private static final int LAYOUT_COUNSELINGCHECKITEMLONGTEXT = 2;

  private static final int LAYOUT_COUNSELINGCHECKITEMRADIO = 3;

  private static final int LAYOUT_FRAGMENTCOUNSELINGGUIDE = 4;

  private static final int LAYOUT_FRAGMENTSOUNDHOMELANDINGBOTTOMSHEET = 5;

  private static final int LAYOUT_FRAGMENTWEBVIEWBRIDGEBOTTOMSHEET = 6;

  private static final int LAYOUT_LAYOUTCOMMONAPPBAR = 7;

  /**
   * One entry for each of the seven layouts; the static block fills it before any lookup can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.counseling_check_item_long_text, LAYOUT_COUNSELINGCHECKITEMLONGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.counseling_check_item_radio, LAYOUT_COUNSELINGCHECKITEMRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_counseling_guide, LAYOUT_FRAGMENTCOUNSELINGGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sound_home_landing_bottomsheet, LAYOUT_FRAGMENTSOUNDHOMELANDINGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview_bridge_bottomsheet, LAYOUT_FRAGMENTWEBVIEWBRIDGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_appbar, LAYOUT_LAYOUTCOMMONAPPBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, fails the check below and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout from this table whose root has no tag fails with an exception instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBVIEW: {
          // The tag must match exactly. A view inflated from activity_webview and tagged
          // "layout/activity_webview_0" gets an ActivityWebviewBindingImpl; any other tag throws
          // IllegalArgumentException naming the tag received.
          if("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNSELINGCHECKITEMLONGTEXT: {
          if("layout/counseling_check_item_long_text_0".equals(tag)) {
            return new CounselingCheckItemLongTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for counseling_check_item_long_text is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNSELINGCHECKITEMRADIO: {
          if("layout/counseling_check_item_radio_0".equals(tag)) {
            return new CounselingCheckItemRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for counseling_check_item_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNSELINGGUIDE: {
          if("layout/fragment_counseling_guide_0".equals(tag)) {
            return new FragmentCounselingGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_counseling_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOUNDHOMELANDINGBOTTOMSHEET: {
          if("layout/fragment_sound_home_landing_bottomsheet_0".equals(tag)) {
            return new FragmentSoundHomeLandingBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound_home_landing_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEWBRIDGEBOTTOMSHEET: {
          if("layout/fragment_webview_bridge_bottomsheet_0".equals(tag)) {
            return new ContentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview_bridge_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONAPPBAR: {
          if("layout/layout_common_appbar_0".equals(tag)) {
            return new LayoutCommonAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_appbar is invalid. Received: " + tag);
        }
      }
    }
    // Only reached for layout ids outside this table, since every case in the switch either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked. No layout here has a multi-view
    // case, so this method either throws or returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag returns 0, the same result as a tag absent from the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored resource id; an absent key gives null, reported as 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry; for example 2 gives "listener".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.core.android.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.core.injector.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.core.navigator.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.core.resource.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.data.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Ids 0 to 3, each paired with a binding variable name, 0 being "_all".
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
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP's keys: "layout/layout_common_appbar_0" gives
     * R.layout.layout_common_appbar, which that table maps to 7.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/counseling_check_item_long_text_0", R.layout.counseling_check_item_long_text);
      sKeys.put("layout/counseling_check_item_radio_0", R.layout.counseling_check_item_radio);
      sKeys.put("layout/fragment_counseling_guide_0", R.layout.fragment_counseling_guide);
      sKeys.put("layout/fragment_sound_home_landing_bottomsheet_0", R.layout.fragment_sound_home_landing_bottomsheet);
      sKeys.put("layout/fragment_webview_bridge_bottomsheet_0", R.layout.fragment_webview_bridge_bottomsheet);
      sKeys.put("layout/layout_common_appbar_0", R.layout.layout_common_appbar);
    }
  }
}
