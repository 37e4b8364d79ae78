/*
 * Provides the entry points that turn the comment-bar layout into a typed binding. The inflate
 * overloads and bind pass the layout id to ViewDataBinding, which creates the subclass registered
 * for it and returns it as this abstract type. Overloads without a component argument fetch the
 * default component and forward to the deprecated ones, so every path ends in inflateInternal or
 * ViewDataBinding.bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

/**
 * Holds one final reference per view of the syvevo_post_container_comment_bottom layout. A
 * subclass supplies the views and the binding logic.
 */
public abstract class PostContainerCommentBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnHospital;

  @NonNull
  public final ImageButton btnMedicine;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final Button btnPostCollasped;

  @NonNull
  public final ImageButton btnUser;

  @NonNull
  public final ConstraintLayout containerCommentControl;

  @NonNull
  public final EditText editComment;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once, so this
   * one and groupExpanded below switch whole sets of views together.
   */
  @NonNull
  public final Group groupCollapsed;

  @NonNull
  public final Group groupExpanded;

  @NonNull
  public final View lineLower;

  @NonNull
  public final View lineUpper;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountMax;

  @NonNull
  public final TextView tvPreviewComment;

  @NonNull
  public final TextView tvTags;

  /**
   * Subclass-only. Arguments follow the order of the fields and each is stored as given.
   */
  protected PostContainerCommentBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnHospital, ImageButton btnMedicine, Button btnPost,
      Button btnPostCollasped, ImageButton btnUser, ConstraintLayout containerCommentControl,
      EditText editComment, Group groupCollapsed, Group groupExpanded, View lineLower,
      View lineUpper, TextView tvCount, TextView tvCountMax, TextView tvPreviewComment,
      TextView tvTags) {
    // Passes on the component, root and number of observed fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHospital = btnHospital;
    this.btnMedicine = btnMedicine;
    this.btnPost = btnPost;
    this.btnPostCollasped = btnPostCollasped;
    this.btnUser = btnUser;
    this.containerCommentControl = containerCommentControl;
    this.editComment = editComment;
    this.groupCollapsed = groupCollapsed;
    this.groupExpanded = groupExpanded;
    this.lineLower = lineLower;
    this.lineUpper = lineUpper;
    this.tvCount = tvCount;
    this.tvCountMax = tvCountMax;
    this.tvPreviewComment = tvPreviewComment;
    this.tvTags = tvTags;
  }

  @NonNull
  public static PostContainerCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostContainerCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete subclass; with attachToRoot true, the inflated view is
    // added to root.
    return ViewDataBinding.<PostContainerCommentBottomBinding>inflateInternal(inflater, R.layout.syvevo_post_container_comment_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static PostContainerCommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostContainerCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false inflates the layout detached.
    return ViewDataBinding.<PostContainerCommentBottomBinding>inflateInternal(inflater, R.layout.syvevo_post_container_comment_bottom, null, false, component);
  }

  public static PostContainerCommentBottomBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostContainerCommentBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind is called without a type argument; the view
    // must come from syvevo_post_container_comment_bottom.
    return (PostContainerCommentBottomBinding) ViewDataBinding.bind(component, view, R.layout.syvevo_post_container_comment_bottom);
  }
}
