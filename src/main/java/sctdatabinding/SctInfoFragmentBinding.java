/*
 * Holds the single try-write button of the sct_info_fragment layout, found by id once when the
 * binding is built. Both inflate overloads end in bind, which wraps an existing view without
 * inflating anything. The data-binding hooks have nothing to observe or update.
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
 * Holds the views of the sct_info_fragment layout, looked up by id. The layout has no variables, so there is
 * nothing to bind.
 */
public class SctInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTryWrite;

  protected SctInfoFragmentBinding(@NonNull View root) {
    // The base class gets no binding component and zero observed fields, so it never schedules a
    // rebind.
    super(null, root, 0);
    // Looked up once, under the root passed in, and fixed for the binding's life.
    btnTryWrite = root.findViewById(R.id.btn_try_write);
  }

  @NonNull
  public static SctInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SctInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return bind(inflater.inflate(R.layout.sct_info_fragment, root, attachToRoot));
  }

  @NonNull
  public static SctInfoFragmentBinding bind(@NonNull View view) {
    // Wraps the given view as it is. It must contain btn_try_write.
    return new SctInfoFragmentBinding(view);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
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
