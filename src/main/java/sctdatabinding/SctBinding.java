/*
 * Holds the views of the sct layout: a save button, a progress label, a progress bar, the
 * container around it, and a RecyclerView for the items. All are found by id once, when the
 * binding is built. Both inflate overloads end in bind, which only wraps a view, and the
 * data-binding hooks change nothing.
 */
package sctdatabinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldator.trost2.R;

/**
 * Holds the views of the sct layout, looked up by id. The layout has no variables, so there is
 * nothing to bind.
 */
public class SctBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout containerProgress;

  @NonNull
  public final RecyclerView rvItems;

  protected SctBinding(@NonNull View root) {
    // The base class gets no binding component and zero observed fields, so it never schedules a
    // rebind.
    super(null, root, 0);
    // Each lookup runs under the root passed in, so bind must receive the layout's root or a view
    // that contains all five ids.
    btnSave = root.findViewById(R.id.btn_save);
    tvProgress = root.findViewById(R.id.tv_progress);
    progressBar = root.findViewById(R.id.progress_bar);
    containerProgress = root.findViewById(R.id.container_progress);
    rvItems = root.findViewById(R.id.rv_items);
  }

  @NonNull
  public static SctBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SctBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated root goes straight to bind, so both inflate paths build the binding the same
    // way.
    return bind(inflater.inflate(R.layout.sct, root, attachToRoot));
  }

  @NonNull
  public static SctBinding bind(@NonNull View view) {
    return new SctBinding(view);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    // No binding is ever pending, so a forced binding pass has no work to do.
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused with false, because the layout declares none.
    return false;
  }
}
