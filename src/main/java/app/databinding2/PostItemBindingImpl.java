/*
 * Binds a comment-style list row: fields of the bound item drive the text and visibility of the
 * row's views, and clicks on the container go to a listener with the item and its position. Each
 * setter stores its value, sets its own dirty bit and requests a rebind; executeBindings later
 * takes and clears the flags under the lock and updates only what the set bits call for. The click
 * path reads item, position and listener at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.CallbackClickListener;
import app.listener.ItemClickHandler;

/**
 * Implements ClickCallback so the CallbackClickListener made in the constructor can call back into
 * _internalCallbackOnClick.
 */
public class PostItemBindingImpl extends MentalCommentItemBinding implements CallbackClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout rootFrame;

  @Nullable
  private final View.OnClickListener clickCallback;

  /**
   * Bits: 0x1 item, 0x2 position, 0x4 listener, 0x8 full invalidation; starts all set until the
   * constructor's invalidateAll replaces it with 8.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    // With no id table, mapBindings fills all 12 slots from the views' binding tags, and slot 0 is
    // the root frame.
    sViewsWithIds = null;
  }

  public PostItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private PostItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (com.peldator.trost2.core.android.common.ui.HighlightTextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        );
    this.container.setTag(null);
    this.ivCommentState.setTag(null);
    this.ivPill.setTag(null);
    this.ivUserState.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.tvCategoryName.setTag(null);
    this.tvCommentCount.setTag(null);
    this.tvName.setTag(null);
    this.tvSubject.setTag(null);
    this.tvTags.setTag(null);
    this.tvTitle.setTag(null);
    this.tvUserCount.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new CallbackClickListener(this, 1);
    // invalidate to capture view listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-invalidation bit; executeBindings treats it as covering the item too
      // through the 0x9 mask, and it is the only bit that installs the click listener.
      dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
    // false and changes nothing. The position is unboxed for setPosition(int), so it must be
    // non-null.
    if (12 == variableId) {
      setItem((com.peldator.trost2.domain.mental.SyveVoCommentItem) variable);
    }
    else if (19 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (15 == variableId) {
      setListener((ItemClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.peldator.trost2.domain.mental.SyveVoCommentItem Item) {
    this.item = Item;
    synchronized(this) {
      // Bit 0x1 falls inside the 0x9 mask, so the next executeBindings rereads every item field.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setPosition(int Position) {
    this.position = Position;
    synchronized(this) {
      // Bits 0x2 and 0x4 are not tested in executeBindings; position and listener reach only the
      // click path, which reads the fields when a click happens.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable ItemClickHandler Listener) {
    this.listener = Listener;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * sourceId goes unchecked because only the one callback, with id 1, exists. Copying the fields
   * to locals means the null check and the call use the same listener even if setListener runs in
   * between; a null listener makes the click do nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // item
    com.peldator.trost2.domain.mental.SyveVoCommentItem item = this.item;
    // position
    int position = this.position;
    // listener
    ItemClickHandler listener = this.listener;


    boolean listenerNotNull = false;

    listenerNotNull = (listener) != (null);
    if (listenerNotNull) {


      listener.onClick(callbackArg_0, position, item);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step, so a setter running during binding sets
      // fresh bits that schedule another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // field names
    java.lang.String itemSubtitle = null;
    boolean itemCommentVisible = false;
    java.lang.String itemCategoryName = null;
    java.util.List<com.peldator.trost2.data.mental.model.HighlightableHashTag> itemHashTags = null;
    boolean itemLikeVisible = false;
    java.lang.String itemTitle = null;
    java.lang.String itemLikeCount = null;
    java.lang.String itemWriterName = null;
    java.lang.String itemCommentCount = null;
    java.lang.String itemIcon = null;
    // localize variables for thread safety
    // item
    com.peldator.trost2.domain.mental.SyveVoCommentItem item = this.item;

    boolean commentHashTagsSizeInt0 = false;
    int commentHashTagsSizeInt0ViewVISIBLEViewGONE = 0;
    int commentHashTagsSizeInt = 0;

    // Mask 0x9 matches a new item (0x1) or a full invalidation (0x8). After setItem alone the
    // flags are 0x1: 0x1 & 0x9 is nonzero, so the item is read, while 0x1 & 0x8 is zero, so the
    // click listener stays as it is.
    if ((dirtyFlags & 0x9L) != 0) {



        // With a null item every value keeps its default: null strings, false flags and no hash
        // tags, so the tags view ends up GONE.
        if (item != null) {
          // read item.subtitle
          itemSubtitle = item.getSubtitle();
          // read item.commentVisible
          itemCommentVisible = item.getCommentVisible();
          // read item.categoryName
          itemCategoryName = item.getCategoryName();
          // read item.hashTags
          itemHashTags = item.getHashTags();
          // read item.likeVisible
          itemLikeVisible = item.getLikeVisible();
          // read item.title
          itemTitle = item.getTitle();
          // read item.likeCount
          itemLikeCount = item.getLikeCount();
          // read item.writerName
          itemWriterName = item.getWriterName();
          // read item.commentCount
          itemCommentCount = item.getCommentCount();
          // read item.icon
          itemIcon = item.getIcon();
        }


        // read item.hashTags.size()
        commentHashTagsSizeInt = ((itemHashTags != null) ? (itemHashTags.size()) : (0));

        // A null list and an empty list both give size 0, so tvTags shows only when at least one
        // tag exists.
        commentHashTagsSizeInt0 = (commentHashTagsSizeInt) > (0);
      if((dirtyFlags & 0x9L) != 0) {
        if(commentHashTagsSizeInt0) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }


        // read (item.hashTags.size() > 0) ? View.VISIBLE : View.GONE
        commentHashTagsSizeInt0ViewVISIBLEViewGONE = ((commentHashTagsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    if ((dirtyFlags & 0x8L) != 0) {

      this.container.setOnClickListener(clickCallback);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      com.peldator.trost2.domain.mall.MallBindingAdaptersKt.isVisible(this.ivCommentState, itemCommentVisible);
      com.peldator.trost2.domain.mall.MallBindingAdaptersKt.visibleIfNotEmpty(this.ivPill, itemIcon);
      com.peldator.trost2.domain.mall.MallBindingAdaptersKt.isVisible(this.ivUserState, itemLikeVisible);
      com.peldator.trost2.domain.mall.MallBindingAdaptersKt.visibleIfNotEmpty(this.tvCategoryName, itemCategoryName);
      com.peldator.trost2.domain.mall.MallBindingAdaptersKt.isVisible(this.tvCommentCount, itemCommentVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentCount, itemCommentCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemWriterName);
      com.peldator.trost2.domain.mall.MallBindingAdaptersKt.visibleIfNotEmpty(this.tvSubject, itemSubtitle);
      this.tvTags.setVisibility(commentHashTagsSizeInt0ViewVISIBLEViewGONE);
      com.peldator.trost2.domain.mall.MallBindingAdaptersKt.submitHighlight(this.tvTags, itemHashTags);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
      com.peldator.trost2.domain.mall.MallBindingAdaptersKt.isVisible(this.tvUserCount, itemLikeVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserCount, itemLikeCount);
    }
  }
}
