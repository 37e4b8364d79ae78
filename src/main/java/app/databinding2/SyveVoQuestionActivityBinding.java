/*
 * Holds the views of syvevo_question_activity and routes every bind and inflate overload to the
 * data-binding library with that layout id. The one-argument and three-argument overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated variants, which call
 * ViewDataBinding.bind or inflateInternal and cast the result. The protected constructor is the
 * only place the five view fields are set.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.peldator.trost2.LayoutResourceIds;

/**
 * Abstract binding for syvevo_question_activity: header with back button, tab bar and
 * ViewPager2 pager. Concrete instances come from bind or inflate.
 */
public abstract class SyveVoQuestionActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final View header;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TabLayout layoutTab;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the views are assigned once here, so a
   * field never changes after construction.
   */
  protected SyveVoQuestionActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, View header, FrameLayout layoutHeader,
      TabLayout layoutTab, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.header = header;
    this.layoutHeader = layoutHeader;
    this.layoutTab = layoutTab;
    this.viewpager = viewpager;
  }

  public static SyveVoQuestionActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SyveVoQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SyveVoQuestionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller adds getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyveVoQuestionActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on syvevo_question_activity resolving to a subclass of this type.
    return (SyveVoQuestionActivityBinding)bind(component, view, LayoutResourceIds.syvevo_question_activity);
  }

  @Deprecated
  @NonNull
  public static SyveVoQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SyveVoQuestionActivityBinding)inflateInternal(inflater, LayoutResourceIds.syvevo_question_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SyveVoQuestionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater has no container from which to build LayoutParams for the root,
    // matching inflate(inflater) above.
    return (SyveVoQuestionActivityBinding)inflateInternal(inflater, LayoutResourceIds.syvevo_question_activity, null, false, component);
  }
}
