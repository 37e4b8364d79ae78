/*
 * Maps data-binding layout tags and BR ids for this module and hands other lookups to the base
 * adapters mapper returned by collectDependencies. The layout and tag tables start empty and
 * nothing shown fills them. So getLayoutId yields 0 for every tag, and both getDataBinder
 * overloads return null. The two BR-name lookups read a lazily built table.
 */
package com.peldator.trost2.core.designsystem;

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
     * Holds the layouts whose root view must carry a tag. It is created empty, so get returns its
     * default 0 for any id and the tag checks below do not throw.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters mapper is listed here so that ids this module does not know can still
        // be resolved by that dependency.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The table holds only id 0, so any other id makes SparseArray.get return null.
        return BrIdHolder.brStrings.get(localId);
    }

    /**
     * Placing the table in a nested holder class means it is only built when convertBrIdToString
     * first touches it.
     */
    private static class BrIdHolder {
        static final SparseArray<String> brStrings = new SparseArray<String>(1);

        static {
            brStrings.put(0, "_all");
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        androidx.databinding.ViewDataBinding result = null;
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns the same 0 as an unknown tag, so callers check for one "no layout"
        // value.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class LayoutIdHolder {
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read, since indexing it would throw.
        if (views == null || views.length == 0) {
            return null;
        }
        if (tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        androidx.databinding.ViewDataBinding result = null;
        return result;
    }
}
