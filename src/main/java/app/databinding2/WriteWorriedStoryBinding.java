/*
 * Abstract binding for the activity_write_worried_story layout that exposes six views and one
 * nested binding as final fields, supplied by a subclass through the protected constructor. The
 * bind and inflate overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to deprecated overloads. Those pass the layout id to the base class and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

public abstract class WriteWorriedStoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnScanStart;

  /**
   * A nested WorriedStoryContentBinding rather than a view, so the included layout's views are
   * reached through it and not directly from this class.
   */
  @NonNull
  public final WorriedStoryContentBinding containerWorriedStoryContent;

  @NonNull
  public final View header;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView tvTitle;

  protected WriteWorriedStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnSave, TextView btnScanStart,
      WorriedStoryContentBinding containerWorriedStoryContent, View header,
      FrameLayout layoutHeader, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.btnScanStart = btnScanStart;
    this.containerWorriedStoryContent = containerWorriedStoryContent;
    this.header = header;
    this.layoutHeader = layoutHeader;
    this.tvTitle = tvTitle;
  }

  public static WriteWorriedStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WriteWorriedStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params on the XML root are not applied and the view
    // is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WriteWorriedStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WriteWorriedStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to activity_write_worried_story; a binding for another
    // layout makes it throw ClassCastException.
    return (WriteWorriedStoryBinding)bind(component, view, LayoutResourceIds.activity_write_worried_story);
  }

  @NonNull
  @Deprecated
  public static WriteWorriedStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WriteWorriedStoryBinding)inflateInternal(inflater, LayoutResourceIds.activity_write_worried_story, null, false, component);
  }

  @NonNull
  @Deprecated
  public static WriteWorriedStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot takes effect only when root is not null.
    return (WriteWorriedStoryBinding)inflateInternal(inflater, LayoutResourceIds.activity_write_worried_story, root, attachToRoot, component);
  }
}
