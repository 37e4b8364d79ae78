/*
 * Typed holder for the id'd views of the activity_ntvoice_time layout, plus the static entry
 * points that bind or inflate it. A subclass supplies the nineteen views to the protected
 * constructor, which stores each one in a public final field, so callers reach the widgets without
 * looking them up. The bind and inflate overloads without a component fetch DataBindingUtil's
 * default component. They forward to the deprecated overloads, which pass the layout id to the
 * base class and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

public abstract class ActivityNtvoiceTimeBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier positions other views from the edges of the views it references and
   * is not a widget the user taps.
   */
  @NonNull
  public final Barrier bBottomContainer;

  /**
   * This is an ImageView despite its prefix, and so is btMute; casting either one to Button fails.
   */
  @NonNull
  public final ImageView btAudio;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btExit;

  /**
   * This is an ImageButton, unlike btCancel, btExit, btFinish and btStart, which are typed Button.
   */
  @NonNull
  public final ImageButton btFaceTimeGuide;

  @NonNull
  public final Button btFinish;

  @NonNull
  public final ImageView btMute;

  @NonNull
  public final Button btStart;

  @NonNull
  public final LinearLayout containerActionButtons;

  @NonNull
  public final ImageView ivClient;

  @NonNull
  public final ImageView ivCounselor;

  @NonNull
  public final ImageView ivCurrentTitleArrow;

  @NonNull
  public final LinearLayout llDelimeter;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvCounselor;

  @NonNull
  public final TextView tvCurrentTitle;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUnofficialExit;

  @NonNull
  public final TextView tvWaitingState;

  /**
   * The parameters follow the field declaration order. Several share a type (Button, ImageView,
   * TextView), so a subclass that passes two of them in swapped slots still compiles and silently
   * binds the wrong views.
   */
  protected ActivityNtvoiceTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bBottomContainer, ImageView btAudio, Button btCancel, Button btExit,
      ImageButton btFaceTimeGuide, Button btFinish, ImageView btMute, Button btStart,
      LinearLayout containerActionButtons, ImageView ivClient, ImageView ivCounselor,
      ImageView ivCurrentTitleArrow, LinearLayout llDelimeter, TextView tvClient,
      TextView tvCounselor, TextView tvCurrentTitle, TextView tvState, TextView tvUnofficialExit,
      TextView tvWaitingState) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bBottomContainer = bBottomContainer;
    this.btAudio = btAudio;
    this.btCancel = btCancel;
    this.btExit = btExit;
    this.btFaceTimeGuide = btFaceTimeGuide;
    this.btFinish = btFinish;
    this.btMute = btMute;
    this.btStart = btStart;
    this.containerActionButtons = containerActionButtons;
    this.ivClient = ivClient;
    this.ivCounselor = ivCounselor;
    this.ivCurrentTitleArrow = ivCurrentTitleArrow;
    this.llDelimeter = llDelimeter;
    this.tvClient = tvClient;
    this.tvCounselor = tvCounselor;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvState = tvState;
    this.tvUnofficialExit = tvUnofficialExit;
    this.tvWaitingState = tvWaitingState;
  }

  public static ActivityNtvoiceTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNtvoiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it supplies layout params, and the view is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNtvoiceTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityNtvoiceTimeBinding)bind(bindingComponent, view, LayoutResourceIds.activity_ntvoice_time);
  }

  @Deprecated
  @NonNull
  public static ActivityNtvoiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityNtvoiceTimeBinding)inflateInternal(inflater, LayoutResourceIds.activity_ntvoice_time, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNtvoiceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNtvoiceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attachment, the inflated root has no parent-derived layout params and
    // must be added to a hierarchy by the caller.
    return (ActivityNtvoiceTimeBinding)inflateInternal(inflater, LayoutResourceIds.activity_ntvoice_time, null, false, bindingComponent);
  }

}
