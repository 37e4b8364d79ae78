/*
 * Provides the concrete binding for fragment_client_main. A static table gives each child view id
 * a slot index, mapBindings fills a 20-slot array from the view tree, and the private constructor
 * casts those slots into the parent's view fields. The layout declares no variables, so the dirty
 * flag only records whether a rebind is pending. invalidateAll sets the flag and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

public class ClientMainFragmentBindingImpl extends ClientMainFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includes = null;
    // Slot 0 belongs to the root (mboundView0), and the ids below take slots 1 to 19. That is why
    // mapBindings is asked for 20 slots. A new view needs a new slot here, a larger count in the
    // public constructor and a matching cast in the private one.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.header, 1);
    viewIdMap.put(ViewIds.btn_search, 2);
    viewIdMap.put(ViewIds.btn_notice, 3);
    viewIdMap.put(ViewIds.badge_notice, 4);
    viewIdMap.put(ViewIds.btn_cart, 5);
    viewIdMap.put(ViewIds.badge_cart, 6);
    viewIdMap.put(ViewIds.header_bar, 7);
    viewIdMap.put(ViewIds.skeleton, 8);
    viewIdMap.put(ViewIds.layout_mini_banner, 9);
    viewIdMap.put(ViewIds.image_banner, 10);
    viewIdMap.put(ViewIds.title_mini_banner, 11);
    viewIdMap.put(ViewIds.desc_mini_banner, 12);
    viewIdMap.put(ViewIds.btn_mini_banner_close, 13);
    viewIdMap.put(ViewIds.webview, 14);
    viewIdMap.put(ViewIds.refresh, 15);
    viewIdMap.put(ViewIds.refresh_title, 16);
    viewIdMap.put(ViewIds.refresh_btn, 17);
    viewIdMap.put(ViewIds.webview_blank, 18);
    viewIdMap.put(ViewIds.view_blank, 19);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // non-zero while a rebind is pending
  private long dirtyFlags = -1L;

  public ClientMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps the view tree into the slot array first; the private constructor then reads views from
    // it by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIdMap));
  }
  private ClientMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent constructor's parameter order, not slot order. For example,
    // badgeCart is bindings[6] because badge_cart maps to 6, and webview is bindings[14]. A zero
    // local field count means no observable fields are tracked.
    super(bindingComponent, root, 0
    , (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4], (android.widget.ImageButton) bindings[5]
    , (android.widget.ImageView) bindings[13], (android.widget.ImageButton) bindings[3], (android.widget.ImageButton) bindings[2]
    , (android.widget.TextView) bindings[12], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.view.View) bindings[7]
    , (android.widget.ImageView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
    , (android.widget.Button) bindings[17], (android.widget.TextView) bindings[16], (android.view.View) bindings[8]
    , (android.widget.TextView) bindings[11], (android.view.View) bindings[19], (com.peldator.trost2.shared.feature.base.extended.ExtendedWebView) bindings[14]
    , (android.view.View) bindings[18]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on the root view so a later bind
    // on the same view can reuse it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no binding expressions to evaluate, so a pass only marks the binding as clean.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The flag is non-zero from construction or from invalidateAll until the next
      // executeBindings.
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables; the value is not stored and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

}
