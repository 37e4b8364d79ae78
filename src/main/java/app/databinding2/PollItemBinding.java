/*
 * Binds a poll list row whose views come from a ten-slot mapped array. Three variables feed it:
 * item, position and listener. Each setter sets its own dirty bit (0x1, 0x2 or 0x4), notifies, and
 * schedules a rebind; 0x8 marks a full rebind. executeBindings snapshots and clears the flags. If
 * bit 0x1 or 0x8 is set, it reads the item's fields and pushes text, visibility, highlight and
 * enabled state into the views. A tap on the card goes through CallbackClickListener (source id 1)
 * into _internalCallbackOnClick, which hands the view, position and item to the listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.domain.mental.PollItem;
import com.peldator.trost2.domain.mental.widget.PollStateView;

public class PollItemBinding extends SyveVoQuestionItemBinding implements app.ui.click.CallbackClickListener.ClickCallback {

    /**
     * Created once in the constructor and attached to the card only on a full rebind, so the same
     * listener object is reused across binds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final PollStateView pollStateView;

    public PollItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, each filled from a tagged view in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PollItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine slots go to the superclass in its parameter order; slot 5 is kept here as
        // pollStateView.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (com.peldator.trost2.core.android.common.ui.HighlightTextView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the layout tags that mapBindings used to find each view.
        this.containerCard.setTag(null);
        this.containerKeywords.setTag(null);
        this.ivCommentState.setTag(null);
        this.ivPill.setTag(null);
        this.ivUserState.setTag(null);
        this.pollStateView = (PollStateView) bindings[5];
        this.pollStateView.setTag(null);
        this.tvCommentCount.setTag(null);
        this.tvSubject.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUserCount.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so it exists by the time the full-rebind pass attaches it to
        // the card.
        mCallback1 = new app.ui.click.CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings tests bit 0x8 for the click listener and mask 0x9 for the item
            // views, so this one bit refreshes both groups.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 12, 19 and 15 are the same ids the setters later pass to notifyPropertyChanged.
        if (12 == variableId) {
            setItem((com.peldator.trost2.domain.mental.PollItem) variable);
        } else if (19 == variableId) {
            // The cast unboxes an Integer, so a null variable here throws NullPointerException.
            setPosition((int) variable);
        } else if (15 == variableId) {
            setListener((app.listener.ItemClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable PollItem Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x1 lies inside mask 0x9, so the next pass re-reads every item field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized (this) {
            // Bit 0x2 is not tested in executeBindings; position is only read when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable app.listener.ItemClickHandler Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 0x4 is likewise not tested in executeBindings; the listener is read at click
            // time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // sets a fresh bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemIcon = null;
        boolean itemIsJoined = false;
        java.lang.String itemCategoryName = null;
        java.lang.String itemCommentCount = null;
        java.util.List<com.peldator.trost2.data.mental.model.HighlightableHashTag> itemHashTags = null;
        boolean itemJoinVisible = false;
        java.lang.String itemJoinCount = null;
        int itemHashTagsSize = 0;
        int itemHashTagsSizeInt0ItemHashTagsNULLItemHashTagsSizeInt0 = 0;
        boolean itemHashTagsSizeInt0 = false;
        java.lang.String itemTitle = null;
        boolean itemCommentVisible = false;
        com.peldator.trost2.domain.mental.PollItem item = this.item;

        if ((dirtyFlags & 0x9L) != 0) {
            // A null item leaves the defaults: null strings, false flags and a tag count of 0,
            // which hides the keyword container.
            if (item != null) {
                // read item.isJoined
                itemIsJoined = item.isJoined();
                // read item.joinVisible
                itemJoinVisible = item.getJoinVisible();
                // read item.title
                itemTitle = item.getTitle();
                // read item.hashTags
                itemHashTags = item.getHashTags();
                // read item.commentCount
                itemCommentCount = item.getCommentCount();
                // read item.joinCount
                itemJoinCount = item.getJoinCount();
                // read item.categoryName
                itemCategoryName = item.getCategoryName();
                // read item.commentVisible
                itemCommentVisible = item.getCommentVisible();
                // read item.icon
                itemIcon = item.getIcon();
            }

            // Null hash tags count as size 0, the same as an empty list.
            if (itemHashTags != null) {
                // read item.hashTags.size()
                itemHashTagsSize = itemHashTags.size();
            }
            // read (item.hashTags.size()) > (0)
            itemHashTagsSizeInt0 = (itemHashTagsSize) > 0;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= itemHashTagsSizeInt0 ? 0x20L : 0x10L;
            }

            // the keyword container is hidden when there are no hash tags
            itemHashTagsSizeInt0ItemHashTagsNULLItemHashTagsSizeInt0 = (itemHashTagsSizeInt0) ? (0) : (8);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the full-rebind bit attaches the listener; item changes alone do not re-attach
            // it.
            this.containerCard.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The value is 0 (View.VISIBLE) when there is at least one tag and 8 (View.GONE)
            // otherwise; for example, 3 tags give VISIBLE and a null list gives GONE.
            this.containerKeywords.setVisibility(itemHashTagsSizeInt0ItemHashTagsNULLItemHashTagsSizeInt0);
            com.peldator.trost2.domain.mall.MallBindingAdaptersKt.submitHighlight(this.containerKeywords, itemHashTags);
            // The comment icon and comment count share itemCommentVisible, and the user icon and
            // user count share itemJoinVisible, so each pair shows or hides together.
            com.peldator.trost2.domain.mall.MallBindingAdaptersKt.isVisible(this.ivCommentState, itemCommentVisible);
            com.peldator.trost2.domain.mall.MallBindingAdaptersKt.visibleIfNotEmpty(this.ivPill, itemIcon);
            com.peldator.trost2.domain.mall.MallBindingAdaptersKt.isVisible(this.ivUserState, itemJoinVisible);
            // The poll state view is enabled exactly when the item reports it is joined.
            this.pollStateView.setEnabled(itemIsJoined);
            com.peldator.trost2.domain.mall.MallBindingAdaptersKt.isVisible(this.tvCommentCount, itemCommentVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentCount, itemCommentCount);
            com.peldator.trost2.domain.mall.MallBindingAdaptersKt.visibleIfNotEmpty(this.tvSubject, itemCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            com.peldator.trost2.domain.mall.MallBindingAdaptersKt.isVisible(this.tvUserCount, itemJoinVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserCount, itemJoinCount);
        }
    }

    /**
     * Reads item, position and listener at tap time rather than at bind time, so a position set
     * after the last pass is still the one delivered. sourceId is not checked, and a null listener
     * makes the tap do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // item
        com.peldator.trost2.domain.mental.PollItem item = this.item;
        // position
        int position = this.position;
        // listener
        app.listener.ItemClickHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClick(callbackArg_0, position, item);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
