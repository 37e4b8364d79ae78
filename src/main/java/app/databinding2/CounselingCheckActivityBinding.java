/*
 * Holds typed references to the views of the counseling_check_activity layout and provides static
 * inflate and bind entry points for it. The shorter overloads supply DataBindingUtil's default
 * component and forward to the @Deprecated ones, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout resource. The class is abstract, so those calls yield a
 * concrete subclass that finds the six views and passes them to the protected constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

public abstract class CounselingCheckActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheck;

  @NonNull
  public final LinearLayout containerCheckList;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final View headerBar;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvDescription;

  /**
   * Parameters come in the alphabetical order of the field names and are stored as given; each
   * field is final and set only here.
   */
  protected CounselingCheckActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCheck, LinearLayout containerCheckList, FrameLayout header,
      View headerBar, ScrollView svContent, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.containerCheckList = containerCheckList;
    this.header = header;
    this.headerBar = headerBar;
    this.svContent = svContent;
    this.tvDescription = tvDescription;
  }

  /**
   * Inflates with no parent and attachToRoot false, via the two-argument overload.
   */
  @NonNull
  public static CounselingCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent, its layout params apply to the inflated root; with attachToRoot true the tree
   * is also added to it.
   */
  @NonNull
  public static CounselingCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CounselingCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CounselingCheckActivityBinding>inflateInternal(inflater, R.layout.counseling_check_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CounselingCheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CounselingCheckActivityBinding>inflateInternal(inflater, R.layout.counseling_check_activity, null, false, component);
  }

  public static CounselingCheckActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CounselingCheckActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree inflated from counseling_check_activity.
    return (CounselingCheckActivityBinding)bind(component, view, R.layout.counseling_check_activity);
  }
}
