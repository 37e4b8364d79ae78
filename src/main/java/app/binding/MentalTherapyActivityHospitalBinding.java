/*
 * Holds the three views of the hospital therapy layout: a back button, a title and an extended web
 * view. There is no separate header view. The static bind and inflate methods ask ViewDataBinding
 * for a binding of this layout, using the default binding component, and cast the result to this
 * type. Callers get each view as a final typed field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed views of the layout mental_therapy_activity_hospital.
 */
public abstract class MentalTherapyActivityHospitalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final ExtendedWebView webview;

  /**
   * The views arrive here already found. The local field count is passed to ViewDataBinding
   * unchanged.
   */
  protected MentalTherapyActivityHospitalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, TextView title, ExtendedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.title = title;
    this.webview = webview;
  }

  public static MentalTherapyActivityHospitalBinding bind(@NonNull View view) {
    return (MentalTherapyActivityHospitalBinding)bind(DataBindingUtil.getDefaultComponent(), view, com.peldator.trost2.R.layout.mental_therapy_activity_hospital);
  }

  @NonNull
  public static MentalTherapyActivityHospitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (MentalTherapyActivityHospitalBinding)inflateInternal(inflater, com.peldator.trost2.R.layout.mental_therapy_activity_hospital, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MentalTherapyActivityHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to add the root view
    // itself.
    return inflate(inflater, null, false);
  }
}
