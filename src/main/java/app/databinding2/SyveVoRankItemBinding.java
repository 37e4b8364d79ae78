/*
 * Declares the views of a row as final fields: two plain views, an image view and eight text
 * views, filled in by a subclass through the protected constructor. The bind and inflate overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads, which pass the layout id to the base class and cast the result. The getters return
 * the bindable fields as they stand, which is null or 0 before any setter runs.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listener.ItemClickHandler;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.domain.mental.RewardItem;

/**
 * Row binding for syvevo_rank_item. The item, listener and position are kept here, and
 * subclasses decide how setting them triggers a rebind.
 */
public abstract class SyveVoRankItemBinding extends ViewDataBinding {
  @NonNull
  public final View barLeft;

  @NonNull
  public final View barRight;

  @NonNull
  public final ImageView ivPill;

  @NonNull
  public final TextView tvFeature1;

  @NonNull
  public final TextView tvFeature2;

  @NonNull
  public final TextView tvFeature3;

  @NonNull
  public final TextView tvLog1;

  @NonNull
  public final TextView tvLog2;

  @NonNull
  public final TextView tvLog3;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected RewardItem mItem;

  @Bindable
  protected ItemClickHandler mListener;

  /**
   * Defaults to 0 until setPosition runs, so a value of 0 can also mean unset.
   */
  @Bindable
  protected int mPosition;

  /**
   * The views must come in the declared order, barLeft first and tvTitle last. Swapping two
   * TextView arguments still compiles but ties the wrong view to each field.
   */
  protected SyveVoRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barLeft, View barRight, ImageView ivPill, TextView tvFeature1, TextView tvFeature2,
      TextView tvFeature3, TextView tvLog1, TextView tvLog2, TextView tvLog3, TextView tvReward,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barLeft = barLeft;
    this.barRight = barRight;
    this.ivPill = ivPill;
    this.tvFeature1 = tvFeature1;
    this.tvFeature2 = tvFeature2;
    this.tvFeature3 = tvFeature3;
    this.tvLog1 = tvLog1;
    this.tvLog2 = tvLog2;
    this.tvLog3 = tvLog3;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
  }

  public static SyveVoRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SyveVoRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the layout params on the XML root are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SyveVoRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyveVoRankItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from syvevo_rank_item.
    return (SyveVoRankItemBinding)bind(component, view, LayoutResourceIds.syvevo_rank_item);
  }

  @NonNull
  @Deprecated
  public static SyveVoRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as the three-argument overload called with a null root and attachToRoot
    // false.
    return (SyveVoRankItemBinding)inflateInternal(inflater, LayoutResourceIds.syvevo_rank_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SyveVoRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SyveVoRankItemBinding)inflateInternal(inflater, LayoutResourceIds.syvevo_rank_item, root, attachToRoot, component);
  }

  @Nullable
  public RewardItem getItem() {
    return mItem;
  }

  /**
   * The subclass must store the item in mItem for getItem to return it.
   */
  public abstract void setItem(@Nullable RewardItem item);

  @Nullable
  public ItemClickHandler getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable ItemClickHandler listener);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setPosition(int position);
}
