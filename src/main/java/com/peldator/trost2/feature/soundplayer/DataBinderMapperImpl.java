/*
 * Maps the sound player module's three data-bound layouts to their generated binding classes. A
 * layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local constant
 * from 1 to 3. The view's tag must then equal the matching "layout/..._0" string before a binding
 * is built. getLayoutId works in the reverse direction, from tag to resource id.
 */
package com.peldator.trost2.feature.soundplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.soundplayer.databinding.ActivitySoundPlayerBindingImpl;
import app.soundplayer.databinding.ThemePlayerBottomsheetBindingImpl;
import app.soundplayer.databinding.FragmentThemePlayerBottomsheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown id, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYSOUNDPLAYER = 1;

  private static final int LAYOUT_FRAGMENTSOUNDPLAYERBOTTOMSHEET = 2;

  private static final int LAYOUT_FRAGMENTTHEMEPLAYERBOTTOMSHEET = 3;

  /**
   * Filled once in the static block. The keys are copied from SoundPlayerLayoutIds when the class
   * initialises, so later writes to those non-final fields are not seen here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(SoundPlayerLayoutIds.activity_sound_player, LAYOUT_ACTIVITYSOUNDPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(SoundPlayerLayoutIds.fragment_sound_player_bottomsheet, LAYOUT_FRAGMENTSOUNDPLAYERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(SoundPlayerLayoutIds.fragment_theme_player_bottomsheet, LAYOUT_FRAGMENTTHEMEPLAYERBOTTOMSHEET);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, sized for the seven mappers added.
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
    // For example, SoundPlayerLayoutIds.activity_sound_player gives 1. An id not in the table,
    // such as item_player_seekbar, gives 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A handled layout without a tag throws instead of returning null, because the tag is what
      // validates the binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSOUNDPLAYER: {
          // The tag must match exactly. Any other tag throws IllegalArgumentException, and the
          // message includes the tag received.
          if ("layout/activity_sound_player_0".equals(tag)) {
            return new ActivitySoundPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sound_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOUNDPLAYERBOTTOMSHEET: {
          if ("layout/fragment_sound_player_bottomsheet_0".equals(tag)) {
            return new ThemePlayerBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sound_player_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMEPLAYERBOTTOMSHEET: {
          if ("layout/fragment_theme_player_bottomsheet_0".equals(tag)) {
            return new FragmentThemePlayerBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_player_bottomsheet is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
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
    // A null or unknown tag gives 0. For example, "layout/activity_sound_player_0" gives the
    // activity_sound_player id, while "layout/activity_sound_player_1" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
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
     * Held in a nested class, so the map is built only when getLayoutId first looks up a non-null
     * tag. Its keys must stay in step with the tags checked in getDataBinder for lookups in both
     * directions to agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);
    static {
      sKeys.put("layout/activity_sound_player_0", SoundPlayerLayoutIds.activity_sound_player);
      sKeys.put("layout/fragment_sound_player_bottomsheet_0", SoundPlayerLayoutIds.fragment_sound_player_bottomsheet);
      sKeys.put("layout/fragment_theme_player_bottomsheet_0", SoundPlayerLayoutIds.fragment_theme_player_bottomsheet);
    }
  }
}
