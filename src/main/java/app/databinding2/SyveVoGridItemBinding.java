/*
 * Declares the one image view of a grid item and three bindable variables that concrete subclasses
 * write through the abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listener.ItemClickHandler;
import com.peldator.trost2.domain.mental.IndexedImageItem;

/**
 * Abstract holder for the image view and bindable variables of syvevo_grid_item. The generated
 * subclass MentalItemBindingImpl implements the setters.
 */
public abstract class SyveVoGridItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * Protected so that subclasses can store and read these values.
   */
  @Bindable
  protected IndexedImageItem mItem;

  @Bindable
  protected ItemClickHandler mListener;

  /**
   * An int, so it reads 0 until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  /**
   * The local field count and the image view are fixed at construction, and ivImage is final.
   */
  protected SyveVoGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  public abstract void setItem(@Nullable IndexedImageItem item);

  public abstract void setListener(@Nullable ItemClickHandler listener);

  public abstract void setPosition(int position);
}
