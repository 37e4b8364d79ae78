/*
 * Drives the note purchase activity screen: it wires nine included row bindings and the header and
 * button views, fills in fixed row labels and click actions, and pushes partner, nickname and
 * purpose into their rows. Setters and child change callbacks OR bits into mDirtyFlags under the
 * object lock and request a rebind. executeBindings then takes and clears the flags in one locked
 * step, updates only the rows whose bits are set, and runs every included binding. Taps on the
 * counselor and purpose rows come back through _internalCallbackOnClick and go to the current
 * presenter.
 */
package app.purchase;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.click.CallbackClickListener;
import app.purchase.generated.BindingIds;
import app.purchase.generated.LayoutIds;
import app.purchase.generated.ViewIds;

import com.peldator.trost2.core.android.common.ui.ClickableButton;
import com.peldator.trost2.feature.purchase.purchasenote.PurchaseNotePresenter;

public class NotePurchaseActivityBindingImpl extends NotePurchaseActivityBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seventeen slots, matching the count passed to mapBindings: slot 0 is the root,
        // slot 1 is the body layout, slots 2 to 10 are the included rows and slots 11 to 16 are
        // the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Registers nine includes inside view slot 1. The name, slot and layout id arrays are
        // parallel, so their nth entries must agree; for example, slot 3 gets a
        // notepurchase_item_selector and later becomes containerCounselor.
        sIncludes.setIncludes(1, 
            new String[] {"notepurchase_item_text", "notepurchase_item_selector", "notepurchase_item_edit", "notepurchase_item_selector", "notepurchase_item_edit", "notepurchase_item_edit", "notepurchase_item_agree", "notepurchase_item_purchase_info", "notepurchase_item_purchase"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[] {LayoutIds.notepurchase_item_text, LayoutIds.notepurchase_item_selector, LayoutIds.notepurchase_item_edit, LayoutIds.notepurchase_item_selector, LayoutIds.notepurchase_item_edit, LayoutIds.notepurchase_item_edit, LayoutIds.notepurchase_item_agree, LayoutIds.notepurchase_item_purchase_info, LayoutIds.notepurchase_item_purchase});
        // Maps each view id to the slot where mapBindings stores that view, and the constructor
        // reads the slots back; for example, btn_back lands in slot 12 and becomes btnBack.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_header, 11);
        sViewsWithIds.put(ViewIds.btn_back, 12);
        sViewsWithIds.put(ViewIds.tv_title, 13);
        sViewsWithIds.put(ViewIds.bar_header, 14);
        sViewsWithIds.put(ViewIds.container_purchase_btn, 15);
        sViewsWithIds.put(ViewIds.btn_purchase, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Slot 1, the parent of every included row.
     */
    @NonNull
    private final LinearLayout layoutBody;
    /**
     * Click listener for the counselor row, tagged with source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Click listener for the purpose row, tagged with source id 2.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * mapBindings walks root once and returns the 17-slot array that the private constructor
     * unpacks by index.
     */
    public NotePurchaseActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 9 as the local field count, one per included row, matching cases 0 to 8 of
     * onFieldChange.
     */
    private NotePurchaseActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (View) bindings[14]
            , (ImageView) bindings[12]
            , (ClickableButton) bindings[16]
            , (NotePurchaseItemAgreeBinding) bindings[8]
            , (NotePurchaseItemEditBinding) bindings[7]
            , (NotePurchaseItemSelectorBinding) bindings[3]
            , (NotePurchaseItemEditBinding) bindings[4]
            , (NotePurchaseItemEditBinding) bindings[6]
            , (NotePurchaseItemTextBinding) bindings[2]
            , (NotePurchaseItemPurchaseInfoBinding) bindings[9]
            , (FrameLayout) bindings[15]
            , (NotePurchaseItemPurchaseBinding) bindings[10]
            , (NotePurchaseItemSelectorBinding) bindings[5]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[13]
            );
        // Makes this binding the container of each included row, so their rebinds are carried out
        // as part of this binding's pass.
        setContainedBinding(this.containerAgree);
        setContainedBinding(this.containerBirth);
        setContainedBinding(this.containerCounselor);
        setContainedBinding(this.containerEmail);
        setContainedBinding(this.containerName);
        setContainedBinding(this.containerNickname);
        setContainedBinding(this.containerPrice);
        setContainedBinding(this.containerPurchaseMethod);
        setContainedBinding(this.containerPurpose);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.layoutBody = (LinearLayout) bindings[1];
        this.layoutBody.setTag(null);
        // Stores this binding on root so DataBindingUtil.getBinding(root) can find this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackClickListener(this, 1);
        mCallback2 = new CallbackClickListener(this, 2);
        // Leaves the flags at 0x10000; the first executeBindings passes all four tests (0x10000,
        // 0x14000, 0x10400, 0x18000), so labels and values are all set.
        invalidateAll();
    }

    /**
     * Replaces the flags with the full-rebind bit 0x10000 rather than ORing it in; executeBindings
     * treats that bit as covering every row.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Each included row keeps its own flags, so each one must be invalidated separately.
        containerNickname.invalidateAll();
        containerCounselor.invalidateAll();
        containerEmail.invalidateAll();
        containerPurpose.invalidateAll();
        containerName.invalidateAll();
        containerBirth.invalidateAll();
        containerAgree.invalidateAll();
        containerPrice.invalidateAll();
        containerPurchaseMethod.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    /**
     * Returns true while this binding or any included row still has work; the first dirty one
     * found ends the check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerNickname.hasPendingBindings()) {
            return true;
        }
        if (containerCounselor.hasPendingBindings()) {
            return true;
        }
        if (containerEmail.hasPendingBindings()) {
            return true;
        }
        if (containerPurpose.hasPendingBindings()) {
            return true;
        }
        if (containerName.hasPendingBindings()) {
            return true;
        }
        if (containerBirth.hasPendingBindings()) {
            return true;
        }
        if (containerAgree.hasPendingBindings()) {
            return true;
        }
        if (containerPrice.hasPendingBindings()) {
            return true;
        }
        if (containerPurchaseMethod.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Maps a BindingIds value to its typed setter and returns false for any other id. A value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingIds.birth == variableId) {
                setBirth((String) variable);
            }
            else if (BindingIds.nickname == variableId) {
                setNickname((String) variable);
            }
            else if (BindingIds.email == variableId) {
                setEmail((String) variable);
            }
            else if (BindingIds.presenter == variableId) {
                setPresenter((PurchaseNotePresenter) variable);
            }
            else if (BindingIds.counselor == variableId) {
                setCounselor((String) variable);
            }
            else if (BindingIds.partner == variableId) {
                setPartner((String) variable);
            }
            else if (BindingIds.purpose == variableId) {
                setPurpose((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets bit 0x1000 and notifies observers of BindingIds.presenter. The click callback reads the
     * field directly, so the new presenter handles the next tap.
     */
    @Override
    public void setPresenter(@Nullable PurchaseNotePresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BindingIds.presenter);
        super.requestRebind();
    }
    @Override
    public void setCounselor(@Nullable String Counselor) {
        this.counselor = Counselor;
    }
    /**
     * Bit 0x4000 feeds the 0x14000 test in executeBindings. For example, after only this call
     * dirtyFlags is 0x4000, so only containerCounselor.setValue runs; the label block (0x10000)
     * and the nickname test (0x10400) both give zero.
     */
    @Override
    public void setPartner(@Nullable String Partner) {
        this.partner = Partner;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BindingIds.partner);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 matches the 0x18000 test that updates the value of containerPurpose.
     */
    @Override
    public void setPurpose(@Nullable String Purpose) {
        this.purpose = Purpose;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BindingIds.purpose);
        super.requestRebind();
    }
    /**
     * Bit 0x400 matches the 0x10400 test that updates the name in containerNickname.
     */
    @Override
    public void setNickname(@Nullable String Nickname) {
        this.nickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingIds.nickname);
        super.requestRebind();
    }
    @Override
    public void setEmail(@Nullable String Email) {
        this.email = Email;
    }
    @Override
    public void setBirth(@Nullable String Birth) {
        this.birth = Birth;
    }

    /**
     * Passes the owner on to every included row, so each row uses the same lifecycle owner as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        containerNickname.setLifecycleOwner(lifecycleOwner);
        containerCounselor.setLifecycleOwner(lifecycleOwner);
        containerEmail.setLifecycleOwner(lifecycleOwner);
        containerPurpose.setLifecycleOwner(lifecycleOwner);
        containerName.setLifecycleOwner(lifecycleOwner);
        containerBirth.setLifecycleOwner(lifecycleOwner);
        containerAgree.setLifecycleOwner(lifecycleOwner);
        containerPrice.setLifecycleOwner(lifecycleOwner);
        containerPurchaseMethod.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 8 are the nine rows in the order of the cases below, which differs from
     * their mapBindings slots. A true result lets the base class schedule a rebind; any other id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainerCounselor((NotePurchaseItemSelectorBinding) object, fieldId);
            case 1 :
                return onChangeContainerAgree((NotePurchaseItemAgreeBinding) object, fieldId);
            case 2 :
                return onChangeContainerPrice((NotePurchaseItemPurchaseInfoBinding) object, fieldId);
            case 3 :
                return onChangeContainerEmail((NotePurchaseItemEditBinding) object, fieldId);
            case 4 :
                return onChangeContainerName((NotePurchaseItemEditBinding) object, fieldId);
            case 5 :
                return onChangeContainerBirth((NotePurchaseItemEditBinding) object, fieldId);
            case 6 :
                return onChangeContainerPurchaseMethod((NotePurchaseItemPurchaseBinding) object, fieldId);
            case 7 :
                return onChangeContainerNickname((NotePurchaseItemTextBinding) object, fieldId);
            case 8 :
                return onChangeContainerPurpose((NotePurchaseItemSelectorBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BindingIds._all sets bit 0x1 and returns true; any finer property
     * id returns false and causes no rebind.
     */
    private boolean onChangeContainerCounselor(NotePurchaseItemSelectorBinding binding, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerAgree(NotePurchaseItemAgreeBinding binding, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerPrice(NotePurchaseItemPurchaseInfoBinding binding, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerEmail(NotePurchaseItemEditBinding binding, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerName(NotePurchaseItemEditBinding binding, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerBirth(NotePurchaseItemEditBinding binding, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerPurchaseMethod(NotePurchaseItemPurchaseBinding binding, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerNickname(NotePurchaseItemTextBinding binding, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x1 to 0x100 follow local field ids 0 to 8, with each row one bit above the previous
     * one.
     */
    private boolean onChangeContainerPurpose(NotePurchaseItemSelectorBinding binding, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId is the id given to CallbackClickListener: 1 comes from mCallback1 on the counselor
     * row and 2 comes from mCallback2 on the purpose row. Other ids are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                PurchaseNotePresenter presenter = this.presenter;
                // The local copy keeps the null check and the call on the same presenter even if
                // setPresenter runs between them.
                if (presenter != null) {
                    presenter.showPartnerList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PurchaseNotePresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.showPurposeSelector();
                }
                break;
            }
        }
    }

    /**
     * Runs the pending updates: header rows first, then every included binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means that a setter running during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Takes each field once so every row gets one consistent value in this pass.
        String nickname = this.nickname;
        String partner = this.partner;
        String purpose = this.purpose;

        // fixed labels and click actions are bound only on a full rebind
        if ((dirtyFlags & 0x10000L) != 0) {
            this.containerBirth.setKey("\uc0dd\ub144\uc6d4\uc77c");
            // Attaching mCallback1 here ties taps on the counselor row to
            // presenter.showPartnerList through source id 1.
            this.containerCounselor.setAction(mCallback1);
            this.containerCounselor.setKey("\uc0c1\ub2f4\uc0ac");
            this.containerCounselor.setHint("(\uc120\ud0dd)");
            // Within this method, only the counselor, email and purpose rows are marked essential.
            this.containerCounselor.setEssential(true);
            this.containerEmail.setKey("\uc774\uba54\uc77c");
            this.containerEmail.setEssential(true);
            this.containerName.setKey("\uc774\ub984");
            this.containerNickname.setKey("\uc2e0\uccad\uc790");
            // mCallback2 sends taps on the purpose row to showPurposeSelector through source id 2.
            this.containerPurpose.setAction(mCallback2);
            this.containerPurpose.setKey("\ubc1c\uae09\uc6a9\ub3c4");
            this.containerPurpose.setHint("(\uc120\ud0dd)");
            this.containerPurpose.setEssential(true);
        }
        // 0x14000 is the partner bit 0x4000 plus the full-rebind bit, so the value is refreshed on
        // either one; partner is what fills the counselor row.
        if ((dirtyFlags & 0x14000L) != 0) {
            this.containerCounselor.setValue(partner);
        }
        // The same pattern applies here: 0x10400 is the nickname bit 0x400 or a full rebind.
        if ((dirtyFlags & 0x10400L) != 0) {
            this.containerNickname.setName(nickname);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            this.containerPurpose.setValue(purpose);
        }
        // Runs the pending bindings of every included row after its inputs above have been set, so
        // each row shows this pass's values.
        executeBindingsOn(containerNickname);
        executeBindingsOn(containerCounselor);
        executeBindingsOn(containerEmail);
        executeBindingsOn(containerPurpose);
        executeBindingsOn(containerName);
        executeBindingsOn(containerBirth);
        executeBindingsOn(containerAgree);
        executeBindingsOn(containerPrice);
        executeBindingsOn(containerPurchaseMethod);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
