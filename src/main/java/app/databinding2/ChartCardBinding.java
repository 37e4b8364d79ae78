/*
 * Fills a content-card layout from one ContentCardItem and sends clicks on the detail button to an
 * ItemClickHandler together with that item and its position. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, and it writes the item's text, chart progress, bold styles and keywords to the views only
 * when the item bit or the initial bit is set. Position and listener never touch the views: the
 * click callback reads them when the click happens.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldator.trost2.data.mental.model.HighlightableHashTag;

import app.ui.click.CallbackClickListener;
import app.listener.ItemClickHandler;
import app.feed.model.LinkItem;

/**
 * Binds a content card to two chart rows, a keyword list, a pill, a title and a more label. Clicks
 * on the detail button go through CallbackClickListener to ItemClickHandler.
 */
public class ChartCardBinding extends SyveVoPollItemBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Ids listed here fill slots 13 to 15 of the 16-entry bindings array; slot 0 is the root
        // and slots 1 to 12 hold the other bound views.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.peldator.trost2.ViewIds.conatiner_charts, 13);
        viewIdMap.put(com.peldator.trost2.ViewIds.btn_detail, 14);
        viewIdMap.put(com.peldator.trost2.ViewIds.arrow, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootContainer;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout btnDetailLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback14;

    public ChartCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 16-slot array; the private constructor then
        // casts each slot to the type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }
    private ChartCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.peldator.trost2.common.widget.CircularChartView) bindings[6]
            , (com.peldator.trost2.common.widget.CircularChartView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (com.peldator.trost2.core.android.common.ui.HighlightTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag of each bound view after mapping; setRootTag then tags root with this
        // binding.
        this.chart.setTag(null);
        this.chart2.setTag(null);
        this.containerKeywords.setTag(null);
        this.ivPill.setTag(null);
        this.rootContainer = (android.widget.FrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.btnDetailLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.btnDetailLayout.setTag(null);
        this.tvCount.setTag(null);
        this.tvCount2.setTag(null);
        this.tvKeyword.setTag(null);
        this.tvKeyword2.setTag(null);
        this.tvMore.setTag(null);
        this.tvPill.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // One listener object is created per binding and reused; the 1 is the source id handed
        // back to _internalCallbackOnClick, which does not check it.
        mCallback14 = new CallbackClickListener(this, 1);
        // Runs after the field initializer, so it replaces the all-ones start value with just the
        // initial bit 0x8 before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the initial-bind bit; it makes executeBindings fill every item-driven
                // view and attach the click listener.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 12, 19 and 15 select item, position and listener; any other id returns false, so a
        // caller can tell that this layout does not use that variable.
        if (12 == variableId) {
            setItem((com.peldator.trost2.domain.mental.ContentCardItem) variable);
        }
        else if (19 == variableId) {
            // Unboxing a null Integer here throws NullPointerException, so position must be passed
            // as a non-null value.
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
    public void setItem(@Nullable com.peldator.trost2.domain.mental.ContentCardItem Item) {
        this.mItem = Item;
        // The flag is set under the same lock that executeBindings uses, so a change made during a
        // bind either lands in its snapshot or leaves its bit for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        // Bit 0x2 lies outside the 0x9 mask in executeBindings, so setting only the position
        // leaves the views as they are; the new value is read at the next click.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable ItemClickHandler Listener) {
        this.mListener = Listener;
        // Bit 0x4 is likewise ignored by executeBindings; the attached listener stays the same and
        // the handler is looked up when a click arrives.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever calls
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step; bits set after this point survive
            // for the next bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldator.trost2.domain.mental.ContentCardItem item = mItem;
        java.util.List<HighlightableHashTag> containerHashTags = null;
        java.util.List<com.peldator.trost2.domain.mental.ChartBar> containerCharts = null;
        com.peldator.trost2.domain.mental.ChartBar chart = null;
        java.lang.String tvMoreLabel = null;
        java.lang.String tvTitleTitle = null;
        com.peldator.trost2.domain.mental.ChartBar chart2 = null;
        java.lang.String chart2ValueLabel = null;
        boolean chartBold = false;
        LinkItem tvMoreMore = null;
        float chart2Value = 0.0f;
        java.lang.String ivPillIcon = null;
        java.lang.String chartValueLabel = null;
        float chartValue = 0.0f;
        java.lang.String tvKeywordLabel = null;
        boolean chart2Bold = false;
        java.lang.String tvPillCategory = null;
        java.lang.String tvKeyword2Label = null;

        // 0x9 combines the item bit 0x1 and the initial bit 0x8. For example, flags 0x6 (position
        // and listener) give 0x6 & 0x9 = 0, so nothing below runs.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves every local at its default (null text, 0.0f, false), so the
                // views below are set to those empty values rather than skipped.
                if (item != null) {
                    // read item.title
                    tvTitleTitle = item.getTitle();
                    // read item.hashTags
                    containerHashTags = item.getHashTags();
                    // read item.charts
                    containerCharts = item.getCharts();
                    // read item.more
                    tvMoreMore = item.getMore();
                    // read item.icon
                    ivPillIcon = item.getIcon();
                    // read item.category
                    tvPillCategory = item.getCategory();
                }


                // The list must hold at least two entries: get(0) feeds the first chart row and
                // get(1) the second, and List.get throws on a shorter list.
                if (containerCharts != null) {
                    // read item.charts.get(0)
                    chart = containerCharts.get(0);
                    // read item.charts.get(1)
                    chart2 = containerCharts.get(1);
                }


                if (tvMoreMore != null) {
                    // read item.more.label
                    tvMoreLabel = tvMoreMore.getLabel();
                }

            // chartBold styles both the first count and the first keyword; chart2Bold does the
            // same for the second row below.
            if(chart != null) {
                // read item.charts.get(0).valueLabel
                chartValueLabel = chart.getValueLabel();
                // read item.charts.get(0).label
                tvKeywordLabel = chart.getLabel();
                // read item.charts.get(0).isBold()
                chartBold = chart.isBold();
                // read item.charts.get(0).value
                chartValue = chart.getValue();
            }

            if(chart2 != null) {
                // read item.charts.get(1).valueLabel
                chart2ValueLabel = chart2.getValueLabel();
                // read item.charts.get(1).isBold()
                chart2Bold = chart2.isBold();
                // read item.charts.get(1).value
                chart2Value = chart2.getValue();
                // read item.charts.get(1).label
                tvKeyword2Label = chart2.getLabel();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // All view writes happen in this one pass using the values read above, so each view
            // changes only when the item bit or the initial bit is set.
            com.peldator.trost2.domain.mental.ChartProgressBinder.setProgress(this.chart, chartValue);
            com.peldator.trost2.domain.mental.ChartProgressBinder.setProgress(this.chart2, chart2Value);
            com.peldator.trost2.domain.mall.MallBindingAdaptersKt.submitHighlight(this.containerKeywords, containerHashTags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivPill, ivPillIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, chartValueLabel);
            com.peldator.trost2.domain.mental.MentalPollBindingAdapter.bold(this.tvCount, chartBold);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount2, chart2ValueLabel);
            com.peldator.trost2.domain.mental.MentalPollBindingAdapter.bold(this.tvCount2, chart2Bold);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKeyword, tvKeywordLabel);
            com.peldator.trost2.domain.mental.MentalPollBindingAdapter.bold(this.tvKeyword, chartBold);
            com.peldator.trost2.domain.mental.MentalPollBindingAdapter.bold(this.tvKeyword2, chart2Bold);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKeyword2, tvKeyword2Label);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMore, tvMoreLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPill, tvPillCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleTitle);
        }
        // The listener is attached only on the initial bit, since mCallback14 never changes and
        // reads its state at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnDetailLayout.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads item, position and listener at click time, so the latest setter values reach the
        // handler even before a rebind has run; a null listener makes the click do nothing.
        com.peldator.trost2.domain.mental.ContentCardItem item = mItem;
        int position = mPosition;
        ItemClickHandler listener = mListener;

        if (listener != null) {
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
