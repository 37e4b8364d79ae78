/*
 * Shows one IndexedImageItem in an ImageView and reports clicks on it together with the item and
 * its position. setItem, setPosition and setListener store values in inherited fields, set a dirty
 * bit and request a rebind. executeBindings later loads the item's image URL through
 * MallBindingAdaptersKt.loadRoundImage and attaches the click listener. A CallbackClickListener
 * created with source id 1 routes clicks to _internalCallbackOnClick, which forwards them to the
 * stored listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.ItemClickHandler;

import com.peldator.trost2.domain.mall.MallBindingAdaptersKt;
import com.peldator.trost2.domain.mental.IndexedImageItem;

public class MentalItemBindingImpl extends SyveVoGridItemBinding implements app.ui.click.CallbackClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final View.OnClickListener mCallback;

  private long mDirtyFlags = -1L;

  static {
    // No includes or id table, so only two views are bound: the root in slot 0 and the image view
    // in slot 1 of the two mapBindings slots.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public MentalItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private MentalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    this.ivImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // One listener instance serves for the binding's lifetime; the 1 comes back as sourceId in
    // _internalCallbackOnClick.
    mCallback = new app.ui.click.CallbackClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 means full rebind; the setters add 0x1 for the item, 0x2 for the position and
        // 0x4 for the listener.
        mDirtyFlags = 8;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
    // false. The position value must be non-null, since it is unboxed for setPosition's int
    // parameter.
    if (12 == variableId) {
      setItem((IndexedImageItem) variable);
    }
    else if (19 == variableId) {
      setPosition((Integer) variable);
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
  public void setItem(@Nullable IndexedImageItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable ItemClickHandler Listener) {
    this.mListener = Listener;
    synchronized(this) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IndexedImageItem item = mItem;
    String imageItemImageUrl = null;
    java.lang.String imageUrl = null;

    // Mask 0x9 covers the item bit and the full-rebind bit. Example: after the first bind, setItem
    // leaves flags at 0x1. 0x1 & 0x9 reloads the image, while 0x1 & 0x8 is 0, so the listener is
    // not reattached. setPosition alone (0x2) changes no view.
    if ((dirtyFlags & 0x9L) != 0) {

                // A null item leaves imageUrl null, and that null is still passed to
                // loadRoundImage.
                if (item != null) {
                    // read item.imageUrl
                    imageItemImageUrl = item.getImageUrl();
                }

                imageUrl = imageItemImageUrl;
    }
    if ((dirtyFlags & 0x9L) != 0) {
        MallBindingAdaptersKt.loadRoundImage(this.ivImage, imageUrl);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // Only done on a full rebind, since mCallback is created once and never replaced.
        this.ivImage.setOnClickListener(mCallback);
    }
  }

  /**
   * Item, position and listener are read when the click happens, so new values take effect even
   * before a rebind runs. With no listener set, the click is dropped. sourceId is not checked.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // item
    IndexedImageItem item = mItem;
    // position
    int position = mPosition;
    // listener
    ItemClickHandler listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;

    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
        listener.onClick(callbackArg_0, position, item);
    }
  }
}
