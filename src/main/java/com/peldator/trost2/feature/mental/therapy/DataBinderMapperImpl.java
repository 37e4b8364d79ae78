/*
 * Turns inflated views into data-binding objects for eight layouts of this module. getDataBinder
 * maps a layout resource id to a small index through layoutIndexById, checks that the root view's
 * tag names the same layout, and builds the matching binding class. getLayoutId runs the reverse
 * lookup from tag to resource id, and convertBrIdToString names binding variable ids. Layout ids
 * outside the table yield null or 0, and collectDependencies lists the other modules' mappers that
 * cover the rest.
 */
package com.peldator.trost2.feature.mental.therapy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.HospitalReviewActivityBindingImpl;
import app.binding.HospitalWebviewLinkActivityBindingImpl;
import app.binding.MedicineReviewActivityBindingImpl;
import app.binding.MedicineSelfCheckActivityBindingImpl;
import app.binding.MedicineSelfCheckResultActivityBindingImpl;
import app.binding.MentalTherapyActivityHospitalBindingImpl;
import app.binding.MentalTherapyActivityMedicineBindingImpl;
import app.binding.MentalTherapyDetailActivityBindingImpl;

import com.peldator.trost2.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
    /**
     * Values run from 1 to 8 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not handled here.
     */
    private static final SparseIntArray layoutIndexById =
            new SparseIntArray(8);

    /**
     * Adding a layout means a new entry here, a matching case in getDataBinder and a tag entry in
     * LayoutTagIds; the indices only have to agree between this table and the switch.
     */
    static
    {
        layoutIndexById.put(R.layout.medicine_self_check_activity, 1);
        layoutIndexById.put(R.layout.medicine_self_check_result_activity, 2);
        layoutIndexById.put(R.layout.mental_therapy_activity_hospital, 3);
        layoutIndexById.put(R.layout.mental_therapy_activity_medicine, 4);
        layoutIndexById.put(R.layout.mental_therapy_detail_activity, 5);
        layoutIndexById.put(R.layout.mental_therapy_hospital_review_activity, 6);
        layoutIndexById.put(R.layout.mental_therapy_hospital_webview_link_activity, 7);
        layoutIndexById.put(R.layout.mental_therapy_medicine_review_activity, 8);
    }

    @Override
    public List<DataBinderMapper> collectDependencies()
    {
        // Seven mappers, one per dependency module plus the data binding library's base adapters;
        // the capacity matches that count.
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
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId)
    {
        // Example: R.layout.mental_therapy_detail_activity gives 5, while a layout id from another
        // module gives 0 and falls through to the null return.
        int localizedLayoutId = layoutIndexById.get(layoutId);
        if(localizedLayoutId > 0)
        {
            // The tag is compared as an exact string, so a view without one is rejected before the
            // switch rather than matched to no case.
            final Object tag = view.getTag();
            if(tag == null)
            {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag "layout/<layout name>_0". For case 5,
            // "layout/mental_therapy_detail_activity_0" returns a
            // MentalTherapyDetailActivityBindingImpl, while
            // "layout/mental_therapy_detail_activity_1" throws IllegalArgumentException.
            switch(localizedLayoutId)
            {
                case 1:
                    if("layout/medicine_self_check_activity_0".equals(tag))
                    {
                        return new MedicineSelfCheckActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for medicine_self_check_activity is invalid. Received: " + tag);
                case 2:
                    if("layout/medicine_self_check_result_activity_0".equals(tag))
                    {
                        return new MedicineSelfCheckResultActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for medicine_self_check_result_activity is invalid. Received: " + tag);
                case 3:
                    if("layout/mental_therapy_activity_hospital_0".equals(tag))
                    {
                        return new MentalTherapyActivityHospitalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mental_therapy_activity_hospital is invalid. Received: " + tag);
                case 4:
                    if("layout/mental_therapy_activity_medicine_0".equals(tag))
                    {
                        return new MentalTherapyActivityMedicineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mental_therapy_activity_medicine is invalid. Received: " + tag);
                case 5:
                    if("layout/mental_therapy_detail_activity_0".equals(tag))
                    {
                        return new MentalTherapyDetailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mental_therapy_detail_activity is invalid. Received: " + tag);
                // Cases 6 to 8 build classes whose names differ from their layouts, such as
                // HospitalReviewActivityBindingImpl for mental_therapy_hospital_review_activity.
                case 6:
                    if("layout/mental_therapy_hospital_review_activity_0".equals(tag))
                    {
                        return new HospitalReviewActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mental_therapy_hospital_review_activity is invalid. Received: " + tag);
                case 7:
                    if("layout/mental_therapy_hospital_webview_link_activity_0".equals(tag))
                    {
                        return new HospitalWebviewLinkActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mental_therapy_hospital_webview_link_activity is invalid. Received: " + tag);
                case 8:
                    if("layout/mental_therapy_medicine_review_activity_0".equals(tag))
                    {
                        return new MedicineReviewActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mental_therapy_medicine_review_activity is invalid. Received: " + tag);
            }
        }
        // Null tells the caller that this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId)
    {
        // A null or empty array returns null before the array is indexed.
        if(view == null || view.length == 0)
        {
            return null;
        }
        // For a known layout, only the first view's tag is checked for null; every path through
        // this overload then returns null.
        if(layoutIndexById.get(layoutId) > 0)
        {
            if(view[0].getTag() == null)
            {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag)
    {
        if(tag == null)
        {
            return 0;
        }
        // Reverse of the switch: "layout/mental_therapy_detail_activity_0" gives
        // R.layout.mental_therapy_detail_activity, and an unknown or misnumbered tag gives 0.
        Integer tmpVal = LayoutTagIds.idByLayoutTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId)
    {
        // Returns null for any id outside 0 to 3, since SparseArray.get yields null for a missing
        // key.
        String localVal = BrIdNames.names.get(localId);
        return localVal;
    }

    /**
     * The JVM initialises nested holder classes only on first use, so these tables are built
     * lazily and without explicit locking.
     */
    private static class BrIdNames
    {
        /**
         * Maps binding variable ids to their names, with 0 reserved for "_all".
         */
        static final SparseArray<String> names =
                new SparseArray<String>(4);

        static
        {
            names.put(0, "_all");
            names.put(1, "item");
            names.put(2, "listener");
            names.put(3, "position");
        }
    }

    private static class LayoutTagIds
    {
        /**
         * Must hold the same eight layouts as layoutIndexById, keyed by the exact tag strings that
         * getDataBinder compares against.
         */
        static final HashMap<String, Integer> idByLayoutTag =
                new HashMap<String, Integer>(8);

        static
        {
            idByLayoutTag.put("layout/medicine_self_check_activity_0", R.layout.medicine_self_check_activity);
            idByLayoutTag.put("layout/medicine_self_check_result_activity_0", R.layout.medicine_self_check_result_activity);
            idByLayoutTag.put("layout/mental_therapy_activity_hospital_0", R.layout.mental_therapy_activity_hospital);
            idByLayoutTag.put("layout/mental_therapy_activity_medicine_0", R.layout.mental_therapy_activity_medicine);
            idByLayoutTag.put("layout/mental_therapy_detail_activity_0", R.layout.mental_therapy_detail_activity);
            idByLayoutTag.put("layout/mental_therapy_hospital_review_activity_0", R.layout.mental_therapy_hospital_review_activity);
            idByLayoutTag.put("layout/mental_therapy_hospital_webview_link_activity_0", R.layout.mental_therapy_hospital_webview_link_activity);
            idByLayoutTag.put("layout/mental_therapy_medicine_review_activity_0", R.layout.mental_therapy_medicine_review_activity);
        }
    }
}
