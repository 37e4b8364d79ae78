/*
 * Abstract data binding for the counseling page that exposes six nested bindings, one per included
 * item layout, instead of plain views. A subclass supplies the nested bindings through the
 * protected constructor. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the mypage_counseling_fragment
 * layout id. When no component is given, they use DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MypageCounselingFragmentBinding extends ViewDataBinding {
    /**
     * Each field below is itself a binding object for an included layout, so the included views
     * are reached through that binding's own fields.
     */
    @NonNull
    public final MypageItemCardsBinding btnCards;
    @NonNull
    public final MypageItemPrereportBinding btnCategory;
    @NonNull
    public final MypageItemCorpBinding btnCorp;
    @NonNull
    public final CouponItemBinding btnCoupon;
    @NonNull
    public final LikePartnerItemBinding btnLikePartner;
    @NonNull
    public final MypageItemSctBinding btnSct;

    protected MypageCounselingFragmentBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, MypageItemCardsBinding btnCards,
                                              MypageItemPrereportBinding btnCategory, MypageItemCorpBinding btnCorp,
                                              CouponItemBinding btnCoupon, LikePartnerItemBinding btnLikePartner,
                                              MypageItemSctBinding btnSct) {
        // MypageCounselingFragmentBindingImpl passes 1 here, for the one nested binding it
        // observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCards = btnCards;
        this.btnCategory = btnCategory;
        this.btnCorp = btnCorp;
        this.btnCoupon = btnCoupon;
        this.btnLikePartner = btnLikePartner;
        this.btnSct = btnSct;
    }


    @NonNull
    public static MypageCounselingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component; the result is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MypageCounselingFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot true adds the inflated tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static MypageCounselingFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MypageCounselingFragmentBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.mypage_counseling_fragment, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MypageCounselingFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Same as the four-argument overload with a null parent and no attaching.
        return ViewDataBinding.<MypageCounselingFragmentBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.mypage_counseling_fragment, null, false, component);
    }

    public static MypageCounselingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageCounselingFragmentBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        // The cast relies on the mapper building this layout's binding, so view must be the root
        // of mypage_counseling_fragment.
        return (MypageCounselingFragmentBinding) ViewDataBinding.bind(component, view, com.peldator.trost2.LayoutResourceIds.mypage_counseling_fragment);
    }
}
