/*
 * Finds every identified view of activity_myinfo in one pass and hands them to the abstract
 * binding in its constructor order. The static table maps each view id to a slot in the array that
 * mapBindings fills, slot 0 holding the root, and the private constructor reads the slots back by
 * index. setVariable, onFieldChange and executeBindings store and bind nothing, so the dirty flag
 * only records whether executeBindings has run since the last invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

public class ActivityMyinfoBindingImpl extends ActivityMyinfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces it with 1, and
   * executeBindings clears it to 0.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  static {
    sIncludes = null;
    // Slots run from 1 to 27, one per id; with slot 0 for the root they fill the 28 slots passed
    // to mapBindings, so a new view needs an entry here and a larger count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.profile_txt_title, 2);
    sViewsWithIds.put(R.id.profile_partner_img, 3);
    sViewsWithIds.put(R.id.profile_name, 4);
    sViewsWithIds.put(R.id.profile_btn_phone, 5);
    sViewsWithIds.put(R.id.textView17, 6);
    sViewsWithIds.put(R.id.profile_phone, 7);
    sViewsWithIds.put(R.id.imageView5, 8);
    sViewsWithIds.put(R.id.profile_btn_email, 9);
    sViewsWithIds.put(R.id.textView19, 10);
    sViewsWithIds.put(R.id.profile_email, 11);
    sViewsWithIds.put(R.id.imageView6, 12);
    sViewsWithIds.put(R.id.textView21, 13);
    sViewsWithIds.put(R.id.profile_btn_password, 14);
    sViewsWithIds.put(R.id.textView22, 15);
    sViewsWithIds.put(R.id.textView23, 16);
    sViewsWithIds.put(R.id.imageView7, 17);
    sViewsWithIds.put(R.id.profile_btn_introduce, 18);
    sViewsWithIds.put(R.id.textView27, 19);
    sViewsWithIds.put(R.id.imageView19, 20);
    sViewsWithIds.put(R.id.textView28, 21);
    sViewsWithIds.put(R.id.profile_introduce, 22);
    sViewsWithIds.put(R.id.profile_btn_career, 23);
    sViewsWithIds.put(R.id.textView24, 24);
    sViewsWithIds.put(R.id.imageView22, 25);
    sViewsWithIds.put(R.id.textView25, 26);
    sViewsWithIds.put(R.id.profile_career, 27);
  }

  public ActivityMyinfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private ActivityMyinfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The zero is the local field count, so no observable fields are watched. Each cast picks the
    // slot recorded for that view: R.id.imageView19 was put at slot 20, so bindings[20] becomes
    // the second ImageView parameter, imageView19.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[21]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then stores this binding on root so the
    // library can find it from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Uses the same lock as hasPendingBindings and executeBindings, so a flag written on one
    // thread is seen by the others.
    synchronized(this) {
      dirtyFlags = 1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the flag; after this runs, hasPendingBindings returns false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
