/*
 * Resolves data binding classes for one layout, databinding_dummy, and hands back three other
 * mappers through collectDependencies. A layout id is turned into a local code, the root view's
 * tag is checked, and a DummyDataBinding is built. getLayoutId runs the reverse way from tag to
 * layout id, and convertBrIdToString names ids 0 to 3.
 */
package com.peldator.trost2.core.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bindings.DummyDataBinding;
import com.peldator.trost2.R;

public class DataBinderMapperImpl extends DataBinderMapper {
	private static final int LAYOUT_DATABINDING_DUMMY = 1;

	private static final SparseIntArray layoutCodes = new SparseIntArray(1);

	static {
		layoutCodes.put(R.layout.databinding_dummy, LAYOUT_DATABINDING_DUMMY);
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<>(3);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.peldator.trost2.core.injector.DataBinderMapperImpl());
		result.add(new com.peldator.trost2.core.resource.DataBinderMapperImpl());
		return result;
	}

	@Override
	public String convertBrIdToString(int localId) {
		return BrIdNames.brIdNames.get(localId);
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View rootView, int layoutId) {
		// SparseIntArray.get returns 0 for an unregistered id, so the check below sends every
		// other layout to the final null.
		int localizedLayoutId = layoutCodes.get(layoutId);
		if (localizedLayoutId > 0) {
			final Object tag = rootView.getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch (localizedLayoutId) {
				case LAYOUT_DATABINDING_DUMMY: {
					// The tag must equal the string registered in LayoutIdMap; any other non-null
					// tag throws instead of returning null.
					if ("layout/databinding_dummy_0".equals(tag)) {
						return new DummyDataBinding(component, rootView);
					}
					throw new IllegalArgumentException("The tag for databinding_dummy is invalid. Received: " + tag);
				}
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] rootView, int layoutId) {
		int localizedLayoutId;
		if (rootView == null || rootView.length == 0) {
			return null;
		}
		localizedLayoutId = layoutCodes.get(layoutId);
		// Only the first root's tag is checked, and this overload returns null in every case that
		// does not throw.
		if (localizedLayoutId > 0 && rootView[0].getTag() == null) {
			throw new RuntimeException("view must have a tag");
		}
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		if (tag == null) {
			return 0;
		}
		// An unknown tag gives 0, the same as a null tag.
		Integer tmpVal = LayoutIdMap.layoutIdMap.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	private static class LayoutIdMap {
		static final HashMap<String, Integer> layoutIdMap = new HashMap<>(1);

		static {
			layoutIdMap.put("layout/databinding_dummy_0", R.layout.databinding_dummy);
		}
	}

	private static class BrIdNames {
		static final SparseArray<String> brIdNames = new SparseArray<>(4);

		static {
			// An id outside 0 to 3 makes SparseArray.get return null in convertBrIdToString.
			brIdNames.put(0, "_all");
			brIdNames.put(1, "item");
			brIdNames.put(2, "listener");
			brIdNames.put(3, "position");
		}
	}

}
