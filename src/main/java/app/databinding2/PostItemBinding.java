/*
 * Renders one post row from a SyveVoPostItem and forwards taps on the row container to an
 * ItemClickHandler. The three setters store their value, mark a dirty bit and request a rebind;
 * executeBindings later takes and clears those bits under the lock and pushes item fields into the
 * views through MallBindingAdaptersKt and TextViewBindingAdapter. Clicks reach
 * _internalCallbackOnClick through the CallbackClickListener built in the constructor, which reads
 * listener, position and item at click time. Only a full rebind installs that click listener, and
 * the constructor's invalidateAll requests the first one.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.click.CallbackClickListener;
import app.listener.ItemClickHandler;

import com.peldator.trost2.data.mental.model.HighlightableHashTag;
import com.peldator.trost2.domain.mall.MallBindingAdaptersKt;
import com.peldator.trost2.domain.mental.SyveVoPostItem;
import com.peldator.trost2.domain.mental.widget.PollStateView;

import java.util.List;

/**
 * Binds one post row from a SyveVoPostItem. Dirty bits are 0x1 for item, 0x2 for position, 0x4
 * for listener and 0x8 for a full rebind. Only 0x1 and 0x8 change any view.
 */
public class PostItemBinding extends SyveVoPostItemBinding implements CallbackClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor and never replaced, which is why only the full-rebind bit
     * reinstalls it.
     */
    private final View.OnClickListener clickListener;
    // views
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    private final PollStateView pollStateView;
    /**
     * Starts at -1 so every bit, including the full-rebind bit, is pending before the first pass.
     */
    private long dirtyFlags = -1L;

    public PostItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Reads mItem, mPosition and mListener when the tap happens rather than when views were bound,
     * so a new listener or position takes effect without a rebind; with no listener the tap is
     * dropped, and sourceId is not consulted.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {

        // item
        SyveVoPostItem item = this.mItem;
        // position
        int itemPosition = mPosition;
        // listener
        ItemClickHandler listener = this.mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(callbackArg0, itemPosition, item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets setters that run during this pass
        // mark bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // item
        SyveVoPostItem item = this.mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.joined
        boolean itemJoined = false;
        // item.joinVisible
        boolean itemJoinVisible = false;
        // item.title
        String itemTitle = null;
        // item.hashTags
        List<HighlightableHashTag> itemHashTags = null;
        // item.commentCount
        String itemCommentCount = null;
        // item.joinCount
        String itemJoinCount = null;
        // item.categoryName
        String itemCategoryName = null;
        // item.commentVisible
        boolean itemCommentVisible = false;
        // item.icon
        String itemIcon = null;
        // item.hashTags.size()
        int itemHashTagsSize = 0;
        // item.hashTags.size() > 0
        boolean itemHashTagsSizeGt0 = false;
        // visibility of the keyword container
        int itemHashTagsSizeEmpty = 0;

        // 0x9 covers an item change and a full rebind. With a null item every local keeps its
        // default: texts null, flags false and the hashtag list null, so the keyword row becomes
        // GONE.
        if ((dirtyFlags & 0x9L) != 0) {


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemJoined = item.isJoined();
                itemJoinVisible = item.getJoinVisible();
                itemTitle = item.getTitle();
                itemHashTags = item.getHashTags();
                itemCommentCount = item.getCommentCount();
                itemJoinCount = item.getJoinCount();
                itemCategoryName = item.getCategoryName();
                itemCommentVisible = item.getCommentVisible();
                itemIcon = item.getIcon();
            }
            if (itemHashTags != null) {
                // read item.hashTags.size()
                itemHashTagsSize = itemHashTags.size();
            }


            itemHashTagsSizeGt0 = itemHashTagsSize > 0;
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemHashTagsSizeGt0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read item.hashTags.size() > 0 ? VISIBLE : GONE
            itemHashTagsSizeEmpty = ((itemHashTagsSizeGt0) ? (View.VISIBLE) : (View.GONE));
        }
        // Only the full-rebind bit installs the click listener, since it never changes; a new
        // listener or position needs no view update because the callback reads them on each tap.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.containerKeywords.setVisibility(itemHashTagsSizeEmpty);
            // submitHighlight receives the list itself, which is null when the item or its
            // hashtags are null.
            MallBindingAdaptersKt.submitHighlight(this.containerKeywords, itemHashTags);
            MallBindingAdaptersKt.isVisible(this.ivCommentState, itemCommentVisible);
            MallBindingAdaptersKt.visibleIfNotEmpty(this.ivPill, itemIcon);
            MallBindingAdaptersKt.isVisible(this.ivUserState, itemJoinVisible);
            this.pollStateView.setEnabled(itemJoined);
            MallBindingAdaptersKt.isVisible(this.tvCommentCount, itemCommentVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentCount, itemCommentCount);
            MallBindingAdaptersKt.visibleIfNotEmpty(this.tvSubject, itemCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            MallBindingAdaptersKt.isVisible(this.tvUserCount, itemJoinVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserCount, itemJoinCount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone is enough because the 0x9 mask makes a full pass
            // rebind the item views too.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable SyveVoPostItem item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 12 is the item variable id, the same one setVariable dispatches on, so property
        // listeners for item are told of the change.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable ItemClickHandler listener) {
        this.mListener = listener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 12, 19 and 15 select item, position and listener; any other id is left unset and
        // reported as false. Position is unboxed from Integer, so a null value for id 19 throws
        // NullPointerException.
        if (12 == variableId) {
            setItem((SyveVoPostItem)variable);
        }
        else if (19 == variableId) {
            setPosition((Integer)variable);
        }
        else if (15 == variableId) {
            setListener((ItemClickHandler)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private PostItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast to the superclass view fields in its parameter order; a slot holding a
        // different view type fails with ClassCastException at construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.peldator.trost2.core.android.common.ui.HighlightTextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.container.setTag(null);
        this.containerKeywords.setTag(null);
        this.ivCommentState.setTag(null);
        this.ivPill.setTag(null);
        this.ivUserState.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The poll state view comes from slot 6; its enabled state follows item.isJoined in
        // executeBindings.
        this.pollStateView = (PollStateView) bindings[6];
        this.pollStateView.setTag(null);
        this.tvCommentCount.setTag(null);
        this.tvSubject.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUserCount.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new CallbackClickListener(this, 1);
        // The click listener must already exist here, because the full-rebind pass this requests
        // installs it on container.
        invalidateAll();
    }
}
