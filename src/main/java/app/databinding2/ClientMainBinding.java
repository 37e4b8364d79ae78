/*
 * Gives typed access to the views of the activity_client_main layout. The static inflate and bind
 * methods obtain the binding through ViewDataBinding. A concrete subclass passes each located view
 * into the protected constructor, which stores it in a final public field. Callers then reach the
 * bottom tab bar, view pager, mini player, header and root fragment container directly rather than
 * looking them up by id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.peldator.trost2.LayoutResourceIds;

public abstract class ClientMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final ConstraintLayout containerBtn;

  /**
   * Kept as a nested binding rather than a plain view, so the header's own views are reached
   * through this object's fields.
   */
  @NonNull
  public final MainClientHeaderBinding header;

  @NonNull
  public final ImageView iconMiniPlayerStop;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FrameLayout layoutMiniPlayer;

  @NonNull
  public final LottieAnimationView lottieMiniPlayer;

  @NonNull
  public final ImageView miniPlayer;

  @NonNull
  public final View navigationBar;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TabLayout tlMainBottom;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final FragmentContainerView fcvRootContainer;

  protected ClientMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerBottom, ConstraintLayout containerBtn,
      MainClientHeaderBinding header, ImageView iconMiniPlayerStop, ConstraintLayout layout,
      FrameLayout layoutMiniPlayer, LottieAnimationView lottieMiniPlayer, ImageView miniPlayer,
      View navigationBar, View tabLine, TabLayout tlMainBottom, ViewPager2 viewpager,
      FragmentContainerView fcvRootContainer) {
    // ViewDataBinding takes the component, root view and local field count first, as Java
    // requires; each view argument is then copied into the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBottom = containerBottom;
    this.containerBtn = containerBtn;
    this.header = header;
    this.iconMiniPlayerStop = iconMiniPlayerStop;
    this.layout = layout;
    this.layoutMiniPlayer = layoutMiniPlayer;
    this.lottieMiniPlayer = lottieMiniPlayer;
    this.miniPlayer = miniPlayer;
    this.navigationBar = navigationBar;
    this.tabLine = tabLine;
    this.tlMainBottom = tlMainBottom;
    this.viewpager = viewpager;
    this.fcvRootContainer = fcvRootContainer;
  }

  /**
   * Delegates with the default component from DataBindingUtil; when attachToRoot is true the
   * inflated layout is added to root.
   */
  @NonNull
  public static ClientMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClientMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates LayoutResourceIds.activity_client_main and returns the binding made
    // for it.
    return ViewDataBinding.<ClientMainBinding>inflateInternal(inflater, LayoutResourceIds.activity_client_main, root, attachToRoot, component);
  }

  @NonNull
  public static ClientMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy or set it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClientMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClientMainBinding>inflateInternal(inflater, LayoutResourceIds.activity_client_main, null, false, component);
  }

  public static ClientMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClientMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_client_main; this bind is
    // ViewDataBinding's static lookup by layout id.
    return (ClientMainBinding) bind(component, view, LayoutResourceIds.activity_client_main);
  }
}
