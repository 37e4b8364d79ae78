/*
 * Locates the ten views of activity_webview in the inflated tree and passes them to the abstract
 * binding. A long dirty flag tracks whether a rebind is pending. The constructor maps views by id
 * into an eleven-slot array, clears the root's tag, tags the root with this binding and then calls
 * invalidateAll. A later executeBindings only resets the flag, because the layout has no variables
 * or observed fields.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The layout has no variables, so a rebind only clears the dirty flag.
 */
public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids get slots 1 to 10 in the order listed; slot 0 is the root.
    sViewsWithIds.put(com.peldator.trost2.R.id.header, 1);
    sViewsWithIds.put(com.peldator.trost2.R.id.btn_back, 2);
    sViewsWithIds.put(com.peldator.trost2.R.id.title_text, 3);
    sViewsWithIds.put(com.peldator.trost2.R.id.container_btn, 4);
    sViewsWithIds.put(com.peldator.trost2.R.id.webview, 5);
    sViewsWithIds.put(com.peldator.trost2.R.id.skeleton, 6);
    sViewsWithIds.put(com.peldator.trost2.R.id.layout_mini_player, 7);
    sViewsWithIds.put(com.peldator.trost2.R.id.mini_player, 8);
    sViewsWithIds.put(com.peldator.trost2.R.id.lottie_mini_player, 9);
    sViewsWithIds.put(com.peldator.trost2.R.id.icon_mini_player_stop, 10);
  }

  /**
   * Starts at -1L, every bit set, so hasPendingBindings is true until the first rebind.
   */
  private long mDirtyFlags = -1L;

  public ActivityWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots are the root plus ten mapped views. The null argument means the layout declares
    // no included bindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the class of the view carrying that id in the layout. A mismatch throws
    // ClassCastException here during construction.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (ExtendedWebView) bindings[5]
        , (View) bindings[6]
        , (FrameLayout) bindings[7]
        , (ImageView) bindings[8]
        , (LottieAnimationView) bindings[9]
        , (ImageView) bindings[10]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Unlike the sibling bindings, the root LinearLayout is not kept in a field; its tag is
    // cleared in place before setRootTag records this binding on root.
    setRootTag(root);
    // Runs last, so the rebind it requests sees a fully constructed binding.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Holds the same lock as hasPendingBindings and invalidateAll, so the flag is never read
    // halfway through an update.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the superclass was given 0 local fields and nothing is observed.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
