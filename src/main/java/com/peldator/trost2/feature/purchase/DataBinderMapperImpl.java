/*
 * Maps this module's layout resource ids to their data-binding classes and back. The static table
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a local code from 1 to 12. getDataBinder
 * switches on that code, checks the root view's tag and constructs the matching binding.
 * getLayoutId goes the other way, from a tag string to the resource id, and convertBrIdToString
 * turns a binding variable id into its name. collectDependencies lists the mappers of the other
 * modules this one depends on.
 */
package com.peldator.trost2.feature.purchase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.purchase.ActivitySelectPurchaseNewBindingImpl;
import app.purchase.ItemSelectpurchaseMapBindingImpl;
import app.purchase.NotePurchaseActivityBindingImpl;
import app.purchase.NotePurchaseContentBindingImpl;
import app.purchase.NotePurchaseItemAgreeBindingImpl;
import app.purchase.NotePurchaseItemBindingImpl;
import app.purchase.NotePurchaseItemEditBindingImpl;
import app.purchase.NotePurchaseItemPurchaseBindingImpl;
import app.purchase.NotePurchaseItemPurchaseInfoBindingImpl;
import app.purchase.NotePurchaseItemTextBindingImpl;
import app.purchase.SelectPurchaseDetailBindingImpl;
import app.purchase.SelectPurchaseItemPurchaseBindingImpl;

import app.purchase.generated.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of this module's layouts"; no code may be 0 or repeat
   * another.
   */
  private static final int LAYOUT_ACTIVITYPURCHASE = 1;

  private static final int LAYOUT_ACTIVITYSELECTPURCHASENEW = 2;

  private static final int LAYOUT_ITEMSELECTPURCHASEMAP = 3;

  private static final int LAYOUT_NOTEPURCHASEACTIVITY = 4;

  private static final int LAYOUT_NOTEPURCHASECONTENT = 5;

  private static final int LAYOUT_NOTEPURCHASEITEMAGREE = 6;

  private static final int LAYOUT_NOTEPURCHASEITEMEDIT = 7;

  private static final int LAYOUT_NOTEPURCHASEITEMPURCHASE = 8;

  private static final int LAYOUT_NOTEPURCHASEITEMPURCHASEINFO = 9;

  private static final int LAYOUT_NOTEPURCHASEITEMSELECTOR = 10;

  private static final int LAYOUT_NOTEPURCHASEITEMTEXT = 11;

  private static final int LAYOUT_SELECTPURCHASEITEMPURCHASE = 12;

  /**
   * Resource id to local code for the twelve layouts; the capacity of 12 matches the entries the
   * static block adds.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_purchase, LAYOUT_ACTIVITYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_select_purchase_new, LAYOUT_ACTIVITYSELECTPURCHASENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_selectpurchase_map, LAYOUT_ITEMSELECTPURCHASEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.notepurchase_activity, LAYOUT_NOTEPURCHASEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.notepurchase_content, LAYOUT_NOTEPURCHASECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.notepurchase_item_agree, LAYOUT_NOTEPURCHASEITEMAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.notepurchase_item_edit, LAYOUT_NOTEPURCHASEITEMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.notepurchase_item_purchase, LAYOUT_NOTEPURCHASEITEMPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.notepurchase_item_purchase_info, LAYOUT_NOTEPURCHASEITEMPURCHASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.notepurchase_item_selector, LAYOUT_NOTEPURCHASEITEMSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.notepurchase_item_text, LAYOUT_NOTEPURCHASEITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.selectpurchase_item_purchase, LAYOUT_SELECTPURCHASEITEMPURCHASE);
  }

  /**
   * Builds the binding for a single root view. A resource id absent from the table gives 0 and
   * falls through to null; a known id needs a non-null tag that equals the expected tag string, or
   * it throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, LayoutIds.notepurchase_content yields 5, which selects the
    // LAYOUT_NOTEPURCHASECONTENT case below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // The tag is only checked for this module's layouts, so an untagged view of a foreign layout
      // still just gets null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals, so a tag of another type or with a different
      // suffix fails and raises IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPURCHASE: {
          if ("layout/activity_purchase_0".equals(tag)) {
            return new SelectPurchaseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPURCHASENEW: {
          if ("layout/activity_select_purchase_new_0".equals(tag)) {
            return new ActivitySelectPurchaseNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_purchase_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPURCHASEMAP: {
          if ("layout/item_selectpurchase_map_0".equals(tag)) {
            return new ItemSelectpurchaseMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selectpurchase_map is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEPURCHASEACTIVITY: {
          if ("layout/notepurchase_activity_0".equals(tag)) {
            return new NotePurchaseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notepurchase_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEPURCHASECONTENT: {
          if ("layout/notepurchase_content_0".equals(tag)) {
            return new NotePurchaseContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notepurchase_content is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEPURCHASEITEMAGREE: {
          if ("layout/notepurchase_item_agree_0".equals(tag)) {
            return new NotePurchaseItemAgreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notepurchase_item_agree is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEPURCHASEITEMEDIT: {
          if ("layout/notepurchase_item_edit_0".equals(tag)) {
            return new NotePurchaseItemEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notepurchase_item_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEPURCHASEITEMPURCHASE: {
          if ("layout/notepurchase_item_purchase_0".equals(tag)) {
            return new NotePurchaseItemPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notepurchase_item_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEPURCHASEITEMPURCHASEINFO: {
          if ("layout/notepurchase_item_purchase_info_0".equals(tag)) {
            return new NotePurchaseItemPurchaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notepurchase_item_purchase_info is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEPURCHASEITEMSELECTOR: {
          if ("layout/notepurchase_item_selector_0".equals(tag)) {
            return new NotePurchaseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notepurchase_item_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEPURCHASEITEMTEXT: {
          if ("layout/notepurchase_item_text_0".equals(tag)) {
            return new NotePurchaseItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notepurchase_item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTPURCHASEITEMPURCHASE: {
          if ("layout/selectpurchase_item_purchase_0".equals(tag)) {
            return new SelectPurchaseItemPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selectpurchase_item_purchase is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in the lookup table, since each code from 1 to 12 either
    // returns a binding or throws.
    return null;
  }

  /**
   * Multi-root variant: it returns null for a null or empty array, and for known layouts it only
   * checks that the first view carries a tag, throwing if not; in every other case it returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to the resource id, e.g. "layout/notepurchase_item_edit_0"
   * gives LayoutIds.notepurchase_item_edit; a null or unknown tag gives 0, the same value the
   * forward table uses for absent.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map sits in a nested holder class, so it is built the first time this line touches it
    // rather than when the mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name, e.g. 4 gives "email"; ids outside 0 to 16 give null
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of seven new mapper instances on each call: the library's base adapters
   * plus six other app packages; the capacity of 7 matches the seven adds.
   */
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

  /**
   * Variable id to name table, also kept in its own class so it is built on first use; ids run
   * without gaps from 0 ("_all") to 16, hence the capacity of 17.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "birth");
      sKeys.put(3, "counselor");
      sKeys.put(4, "email");
      sKeys.put(5, "essential");
      sKeys.put(6, "hint");
      sKeys.put(7, "item");
      sKeys.put(8, "key");
      sKeys.put(9, "listener");
      sKeys.put(10, "name");
      sKeys.put(11, "nickname");
      sKeys.put(12, "partner");
      sKeys.put(13, "position");
      sKeys.put(14, "presenter");
      sKeys.put(15, "purpose");
      sKeys.put(16, "value");
    }
  }

  /**
   * Tag string to resource id, the inverse of the tag checks in getDataBinder; each key must equal
   * the string tested in the matching switch case, or getLayoutId and getDataBinder disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_purchase_0", LayoutIds.activity_purchase);
      sKeys.put("layout/activity_select_purchase_new_0", LayoutIds.activity_select_purchase_new);
      sKeys.put("layout/item_selectpurchase_map_0", LayoutIds.item_selectpurchase_map);
      sKeys.put("layout/notepurchase_activity_0", LayoutIds.notepurchase_activity);
      sKeys.put("layout/notepurchase_content_0", LayoutIds.notepurchase_content);
      sKeys.put("layout/notepurchase_item_agree_0", LayoutIds.notepurchase_item_agree);
      sKeys.put("layout/notepurchase_item_edit_0", LayoutIds.notepurchase_item_edit);
      sKeys.put("layout/notepurchase_item_purchase_0", LayoutIds.notepurchase_item_purchase);
      sKeys.put("layout/notepurchase_item_purchase_info_0", LayoutIds.notepurchase_item_purchase_info);
      sKeys.put("layout/notepurchase_item_selector_0", LayoutIds.notepurchase_item_selector);
      sKeys.put("layout/notepurchase_item_text_0", LayoutIds.notepurchase_item_text);
      sKeys.put("layout/selectpurchase_item_purchase_0", LayoutIds.selectpurchase_item_purchase);
    }
  }
}
