/*
 * Typed holder for the eleven views of the activity_snapshot_intro layout, each stored once as a
 * final field by the protected constructor. There are no bindable variables. MelvaTraBindingImpl
 * supplies the located views in constructor order. Every static bind and inflate overload resolves
 * through ViewDataBinding with R.layout.activity_snapshot_intro and casts the result to this type.
 * Overloads without a component argument use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.peldator.trost2.R;

public abstract class MelvaTraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnShutter;

  /**
   * flash, imageArea, viewDim1 and viewDim2 are typed as plain View, so only View methods apply to
   * them without a cast.
   */
  @NonNull
  public final View flash;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final View imageArea;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final FrameLayout layoutHeader;

  /**
   * Handed over as located in the layout; this class sets nothing on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textGuide;

  @NonNull
  public final View viewDim1;

  @NonNull
  public final View viewDim2;

  /**
   * Parameters follow the field order. MelvaTraBindingImpl casts each argument from a fixed slot
   * in this order, so reordering either side puts views in the wrong fields or breaks those casts.
   */
  protected MelvaTraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnShutter, View flash, TextView headerTitle, View imageArea,
      ImageView imageBackground, FrameLayout layoutHeader, RecyclerView rv, TextView textGuide,
      View viewDim1, View viewDim2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnShutter = btnShutter;
    this.flash = flash;
    this.headerTitle = headerTitle;
    this.imageArea = imageArea;
    this.imageBackground = imageBackground;
    this.layoutHeader = layoutHeader;
    this.rv = rv;
    this.textGuide = textGuide;
    this.viewDim1 = viewDim1;
    this.viewDim2 = viewDim2;
  }

  public static MelvaTraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MelvaTraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_snapshot_intro, because bind resolves
    // the binding by that layout id.
    return (MelvaTraBinding)bind(component, view, R.layout.activity_snapshot_intro);
  }

  @NonNull
  public static MelvaTraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MelvaTraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies layout parameters but the inflated view is not
    // added to it.
    return (MelvaTraBinding)inflateInternal(inflater, R.layout.activity_snapshot_intro, root, attachToRoot, component);
  }

  @NonNull
  public static MelvaTraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MelvaTraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view gets no layout parameters from a container.
    return (MelvaTraBinding)inflateInternal(inflater, R.layout.activity_snapshot_intro, null, false, component);
  }
}
