/*
 * Captures the eleven views of a ranking row and fills its texts from a RewardItem. Setters for
 * item, listener and position store the value, set their own dirty bit under the object's lock,
 * notify observers and schedule a pass. executeBindings then clears the flags and copies the
 * item's name, its three label/value pairs and its reward message into the text views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;
import app.listener.ItemClickHandler;
import com.peldator.trost2.domain.mental.RewardItem;

/**
 * Data binding for syvevo_rank_item, one entry of the community ranking. It declares no variables
 * and only captures views.
 */
public class MentalRewardBinding extends SyveVoRankItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bar_left, 1);
        sViewsWithIds.put(R.id.bar_right, 2);
        sViewsWithIds.put(R.id.iv_pill, 3);
        sViewsWithIds.put(R.id.tv_feature_1, 4);
        sViewsWithIds.put(R.id.tv_feature_2, 5);
        sViewsWithIds.put(R.id.tv_feature_3, 6);
        sViewsWithIds.put(R.id.tv_log_1, 7);
        sViewsWithIds.put(R.id.tv_log_2, 8);
        sViewsWithIds.put(R.id.tv_log_3, 9);
        sViewsWithIds.put(R.id.tv_reward, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
    }

    public MentalRewardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven ids above at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MentalRewardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the three variable bits, so the first pass runs with no variable
                // set; any nonzero value means a pass is pending.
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
        // Dispatches by id to the typed setter, and an unknown id returns false. A null position
        // throws NullPointerException when the Integer is unboxed for setPosition.
        if (app.res.BindingIds.item == variableId) {
            setItem((RewardItem) variable);
        }
        else if (app.res.BindingIds.listener == variableId) {
            setListener((ItemClickHandler) variable);
        }
        else if (app.res.BindingIds.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable RewardItem item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x1; listener uses 0x2 and position 0x4, so each setter marks only its own
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.res.BindingIds.item);
        super.requestRebind();
    }

    public void setListener(@Nullable ItemClickHandler listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.res.BindingIds.listener);
        super.requestRebind();
    }

    public void setPosition(int position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.res.BindingIds.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a setter called during the pass flags a new change rather than
            // being erased.
            mDirtyFlags = 0;
        }

        RewardItem item = mItem;
        // With a null item nothing is written, so the row keeps whatever texts it showed before.
        if (item != null) {
            // Left, center and right map in order to the feature/log pairs 1, 2 and 3; for example
            // getCenter().getLabel() goes to tvFeature2.
            tvTitle.setText(item.getName());
            tvFeature1.setText(item.getLeft().getLabel());
            tvLog1.setText(item.getLeft().getValue());
            tvFeature2.setText(item.getCenter().getLabel());
            tvLog2.setText(item.getCenter().getValue());
            tvFeature3.setText(item.getRight().getLabel());
            tvLog3.setText(item.getRight().getValue());
            tvReward.setText(item.getRewardMessage());
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
