/*
 * Typed view holder for the activity_course_counseling layout. Static bind and inflate methods
 * pass that layout id from CounselingCourseLayoutIds to the ViewDataBinding helpers, which return
 * a concrete subclass that fills the view fields. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The overloads that take a component are marked
 * deprecated. Each view field is final and set once by the constructor, so callers can read the
 * fields as soon as bind or inflate returns.
 */
package app.counseling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.feature.counseling.course.CounselingCourseLayoutIds;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

public abstract class ActivityCourseCounselingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button buttonText;

  @NonNull
  public final Button buttonVoice;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout layoutBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final ExtendedWebView webview;

  /**
   * Each view is stored from its matching parameter position, so a subclass must pass the views in
   * exactly this order. _localFieldCount tells the base class how many observable fields it
   * tracks.
   */
  protected ActivityCourseCounselingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button buttonText, Button buttonVoice, ConstraintLayout header,
      ConstraintLayout layoutBtn, TextView title, ExtendedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.buttonText = buttonText;
    this.buttonVoice = buttonVoice;
    this.header = header;
    this.layoutBtn = layoutBtn;
    this.title = title;
    this.webview = webview;
  }

  public static ActivityCourseCounselingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseCounselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseCounselingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base helper building a binding for this layout id, so the view passed
    // in must be the root of activity_course_counseling.
    return (ActivityCourseCounselingBinding)bind(component, view, CounselingCourseLayoutIds.activity_course_counseling);
  }

  @Deprecated
  @NonNull
  public static ActivityCourseCounselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCourseCounselingBinding)inflateInternal(inflater, CounselingCourseLayoutIds.activity_course_counseling, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseCounselingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseCounselingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root has no parent, and the caller
    // must attach it.
    return (ActivityCourseCounselingBinding)inflateInternal(inflater, CounselingCourseLayoutIds.activity_course_counseling, null, false, component);
  }
}
