/*
 * Declares the views of the syvevo_poll_item layout: two CircularChartView charts with count and
 * keyword texts, a HighlightTextView, pill and title texts, and a detail button. It also declares
 * three bindable values: the ContentCardItem, an ItemClickHandler and the row position. Getters
 * read the protected fields directly. inflate and bind delegate to ViewDataBinding with this
 * layout's id, filling in DataBindingUtil's default component when none is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listener.ItemClickHandler;
import com.peldator.trost2.common.widget.CircularChartView;
import com.peldator.trost2.core.android.common.ui.HighlightTextView;

/**
 * Abstract holder for the views and bindable variables of syvevo_poll_item. A generated
 * subclass implements the setters.
 */
public abstract class SyveVoPollItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout btnDetail;

  @NonNull
  public final CircularChartView chart;

  @NonNull
  public final CircularChartView chart2;

  @NonNull
  public final LinearLayout conatinerCharts;

  @NonNull
  public final HighlightTextView containerKeywords;

  @NonNull
  public final TextView ivPill;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvKeyword2;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPill;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected com.peldator.trost2.domain.mental.ContentCardItem mItem;

  @Bindable
  protected ItemClickHandler mListener;

  /**
   * Defaults to 0, so an unset row reads as position 0.
   */
  @Bindable
  protected int mPosition;

  /**
   * Each view parameter is stored as given; the base constructor receives the component, root and
   * local field count.
   */
  protected SyveVoPollItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ConstraintLayout btnDetail, CircularChartView chart,
      CircularChartView chart2, LinearLayout conatinerCharts, HighlightTextView containerKeywords,
      TextView ivPill, TextView tvCount, TextView tvCount2, TextView tvKeyword,
      TextView tvKeyword2, TextView tvMore, TextView tvPill, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.btnDetail = btnDetail;
    this.chart = chart;
    this.chart2 = chart2;
    this.conatinerCharts = conatinerCharts;
    this.containerKeywords = containerKeywords;
    this.ivPill = ivPill;
    this.tvCount = tvCount;
    this.tvCount2 = tvCount2;
    this.tvKeyword = tvKeyword;
    this.tvKeyword2 = tvKeyword2;
    this.tvMore = tvMore;
    this.tvPill = tvPill;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(
      @Nullable com.peldator.trost2.domain.mental.ContentCardItem item);

  @Nullable
  public com.peldator.trost2.domain.mental.ContentCardItem getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable ItemClickHandler listener);

  @Nullable
  public ItemClickHandler getListener() {
    return mListener;
  }

  public abstract void setPosition(int position);

  /**
   * Returns the stored field, which is 0 when setPosition has not run.
   */
  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static SyveVoPollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload with the default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SyveVoPollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SyveVoPollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A root with attachToRoot false gives the row LayoutParams from root without adding it.
    return ViewDataBinding.<SyveVoPollItemBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.syvevo_poll_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SyveVoPollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned unattached and its root layout attributes are not
    // applied.
    return ViewDataBinding.<SyveVoPollItemBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.syvevo_poll_item, null, false, component);
  }

  public static SyveVoPollItemBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyveVoPollItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from syvevo_poll_item.
    return (SyveVoPollItemBinding)bind(component, view, com.peldator.trost2.LayoutResourceIds.syvevo_poll_item);
  }
}
