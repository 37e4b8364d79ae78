/*
 * Gives typed access to eight views of fragment_worried_story_content: a text input, two count
 * texts, a progress bar, an info text, a tip image, a find-partner text and its container. The
 * static inflate and bind methods obtain the binding from ViewDataBinding for that layout id. A
 * concrete subclass passes the views to the protected constructor, which keeps them in final
 * public fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

public abstract class WorriedStoryContentBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so callers get TextView methods only.
   */
  @NonNull
  public final TextView btnFindPartner;

  @NonNull
  public final ImageView btnTip;

  @NonNull
  public final LinearLayout containerFindPartner;

  @NonNull
  public final EditText editStory;

  @NonNull
  public final ProgressBar progressWriteWorriedStory;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtCountHolder;

  @NonNull
  public final TextView txtWriteWorriedInfo;

  protected WorriedStoryContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFindPartner, ImageView btnTip, LinearLayout containerFindPartner,
      EditText editStory, ProgressBar progressWriteWorriedStory, TextView txtCount,
      TextView txtCountHolder, TextView txtWriteWorriedInfo) {
    // The arguments are assigned by position. txtCount, txtCountHolder and txtWriteWorriedInfo
    // share a type, so a swapped order would compile yet bind the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFindPartner = btnFindPartner;
    this.btnTip = btnTip;
    this.containerFindPartner = containerFindPartner;
    this.editStory = editStory;
    this.progressWriteWorriedStory = progressWriteWorriedStory;
    this.txtCount = txtCount;
    this.txtCountHolder = txtCountHolder;
    this.txtWriteWorriedInfo = txtWriteWorriedInfo;
  }

  @NonNull
  public static WorriedStoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; attachToRoot true adds the inflated layout
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorriedStoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates LayoutResourceIds.fragment_worried_story_content and returns its
    // binding; component is handed through as given.
    return ViewDataBinding.<WorriedStoryContentBinding>inflateInternal(inflater, LayoutResourceIds.fragment_worried_story_content, root, attachToRoot, component);
  }

  @NonNull
  public static WorriedStoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is detached and its root layout parameters are not resolved against
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorriedStoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorriedStoryContentBinding>inflateInternal(inflater, LayoutResourceIds.fragment_worried_story_content, null, false, component);
  }

  public static WorriedStoryContentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorriedStoryContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being fragment_worried_story_content.
    return (WorriedStoryContentBinding)bind(component, view, LayoutResourceIds.fragment_worried_story_content);
  }
}
