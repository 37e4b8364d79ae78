/*
 * Typed view holder for the activity_course_counseling_with_company layout, which has one
 * buttonPartnerProfile where the other counseling layout has voice and text buttons. Static bind
 * and inflate methods pass that layout id from CounselingCourseLayoutIds to the ViewDataBinding
 * helpers. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 * The six view fields are final and set once by the constructor, so they can be read right after
 * bind or inflate returns.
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

public abstract class ActivityCourseCounselingWithCompanyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button buttonPartnerProfile;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout layoutBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final ExtendedWebView webview;

  /**
   * Views are stored from their matching parameter positions, so a subclass must pass them in
   * exactly this order. _localFieldCount tells the base class how many observable fields it
   * tracks.
   */
  protected ActivityCourseCounselingWithCompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, Button buttonPartnerProfile,
      ConstraintLayout header, ConstraintLayout layoutBtn, TextView title, ExtendedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.buttonPartnerProfile = buttonPartnerProfile;
    this.header = header;
    this.layoutBtn = layoutBtn;
    this.title = title;
    this.webview = webview;
  }

  public static ActivityCourseCounselingWithCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseCounselingWithCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseCounselingWithCompanyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base helper building a binding for this layout id, so the view must
    // be the root of activity_course_counseling_with_company.
    return (ActivityCourseCounselingWithCompanyBinding)bind(component, view, CounselingCourseLayoutIds.activity_course_counseling_with_company);
  }

  @Deprecated
  @NonNull
  public static ActivityCourseCounselingWithCompanyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends here or in the overload below, both with the same layout id, so
    // the cast matches the type the helper creates.
    return (ActivityCourseCounselingWithCompanyBinding)inflateInternal(inflater, CounselingCourseLayoutIds.activity_course_counseling_with_company, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseCounselingWithCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseCounselingWithCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a container.
    return (ActivityCourseCounselingWithCompanyBinding)inflateInternal(inflater, CounselingCourseLayoutIds.activity_course_counseling_with_company, null, false, component);
  }
}
