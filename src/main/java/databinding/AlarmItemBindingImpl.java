/*
 * Binds one row: with no include or id table, mapBindings fills eight slots from view tags, the
 * constructor stores them, and each setter records its input, sets its dirty bit and requests a
 * rebind. executeBindings snapshots and clears the bits, copies the model's text and flags into
 * the views through BindingAdapters when the item changes or on a full rebind, and attaches the
 * click listener only on a full rebind. Clicks arrive through CallbackClickListener and read item,
 * position and listener at that moment.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alarm.ui.model.AlarmItemUiModel;
import app.ui.click.CallbackClickListener;
import com.peldator.trost2.feature.alarm.BindingIds;

/**
 * Implements the click callback so that CallbackClickListener can route row clicks back here along
 * with a source id.
 */
public class AlarmItemBindingImpl extends AlarmItemBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.Group groupAlarm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onClickListener;

    public AlarmItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AlarmItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is watched. Slot 4, the ConstraintLayout Group,
        // is not a superclass field and is kept in this class.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag each view carried for mapBindings, now that the views are held in fields.
        this.badge.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupAlarm = (androidx.constraintlayout.widget.Group) bindings[4];
        this.groupAlarm.setTag(null);
        this.tvComment.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvIcon.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind, so the next pass sets both the views and the click
                // listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id naming none of the three inputs; for position the cast unboxes, so
     * the value must be a non-null Integer.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            setItem((AlarmItemUiModel) variable);
        }
        else if (BindingIds.position == variableId) {
            setPosition((int) variable);
        }
        else if (BindingIds.listener == variableId) {
            setListener((app.listener.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is, besides 0x8, the only bit that makes executeBindings rewrite the views.
     */
    @Override
    public void setItem(@Nullable AlarmItemUiModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }
    /**
     * Bit 0x4 changes no view: the listener is read only when a click arrives.
     */
    @Override
    public void setListener(@Nullable app.listener.ItemClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is not tested either: after setPosition(3) the flags are 0x2, so 0x2 & 0x9 and 0x2 &
     * 0x8 are both 0 and nothing is redrawn, yet the next click passes 3.
     */
    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // its bit again for the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps all reads below on one object even if setItem runs meanwhile.
        alarm.ui.model.AlarmItemUiModel item = this.item;
        java.lang.String itemDate = null;
        java.lang.String itemIcon = null;
        boolean itemHasDetail = false;
        java.lang.String itemComment = null;
        boolean itemSetBadge = false;
        java.lang.String itemTitle = null;
        java.lang.String itemSubTitle = null;

        // 0x9 means item changed or full rebind. A null item leaves every string null and both
        // flags false, and those defaults are still pushed to the views.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item.hasDetail
                    itemHasDetail = item.getHasDetail();
                    // read item.comment
                    itemComment = item.getComment();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.setBadge
                    itemSetBadge = item.getSetBadge();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            app.listener.BindingAdapters.isVisible(this.badge, itemSetBadge);
            // The badge flag drives both the badge visibility and the row background.
            app.listener.BindingAdapters.noReadBackground(this.rootLayout, itemSetBadge);
            app.listener.BindingAdapters.isVisible(this.groupAlarm, itemHasDetail);
            app.listener.BindingAdapters.textHtml(this.tvComment, itemComment);
            app.listener.BindingAdapters.textHtml(this.tvContent, itemSubTitle);
            app.listener.BindingAdapters.textHtml(this.tvDate, itemDate);
            app.listener.BindingAdapters.textHtml(this.tvIcon, itemIcon);
            app.listener.BindingAdapters.textHtml(this.tvTitle, itemTitle);
        }
        // The listener object never changes, so it is attached only on a full rebind, not on every
        // item change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(onClickListener);
        }
    }
    // forwards a click on the row to the listener with the bound position and item
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        alarm.ui.model.AlarmItemUiModel item = null;
        // item
        item = this.item;
        // position
        int position = this.position;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        app.listener.ItemClickHandler listener = null;
        // listener
        listener = this.listener;



        // A click before any listener is set, or after it is set to null, does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onClick(callbackArg_0, position, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
