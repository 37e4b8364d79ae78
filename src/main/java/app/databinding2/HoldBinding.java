/*
 * Gives the lock screen layout one final field per view, so callers reach each key and mark as a
 * typed field. A subclass finds the views and passes them to the protected constructor. That
 * constructor forwards the component, root and local field count to ViewDataBinding, then stores
 * each view. The fields never change afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view fields for activity_hold: the back image, the title and message, the four password
 * marks, the notice and the number pad (ten digits, cancel and delete).
 */
public abstract class HoldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView holdNum0;

  @NonNull
  public final TextView holdNum1;

  @NonNull
  public final TextView holdNum2;

  @NonNull
  public final TextView holdNum3;

  @NonNull
  public final TextView holdNum4;

  @NonNull
  public final TextView holdNum5;

  @NonNull
  public final TextView holdNum6;

  @NonNull
  public final TextView holdNum7;

  @NonNull
  public final TextView holdNum8;

  @NonNull
  public final TextView holdNum9;

  @NonNull
  public final TextView holdNumCancel;

  @NonNull
  public final TextView holdPw1;

  @NonNull
  public final TextView holdPw2;

  @NonNull
  public final TextView holdPw3;

  @NonNull
  public final TextView holdPw4;

  @NonNull
  public final TextView holdText;

  @NonNull
  public final TextView holdTitle;

  /**
   * holdX and btnBack are ImageViews; the other eighteen views, the digit keys included, are
   * TextViews.
   */
  @NonNull
  public final ImageView holdX;

  @NonNull
  public final TextView tvInfoNotice;

  /**
   * The twenty view parameters are positional. A subclass must pass them in exactly this order,
   * btnBack first and tvInfoNotice last, because the adjacent TextView parameters would accept a
   * swapped view without a compile error.
   */
  protected HoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView holdNum0, TextView holdNum1, TextView holdNum2, TextView holdNum3,
      TextView holdNum4, TextView holdNum5, TextView holdNum6, TextView holdNum7, TextView holdNum8,
      TextView holdNum9, TextView holdNumCancel, TextView holdPw1, TextView holdPw2,
      TextView holdPw3, TextView holdPw4, TextView holdText, TextView holdTitle, ImageView holdX,
      TextView tvInfoNotice) {
    // _localFieldCount sets how many observable fields the superclass tracks; HoldBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.holdNum0 = holdNum0;
    this.holdNum1 = holdNum1;
    this.holdNum2 = holdNum2;
    this.holdNum3 = holdNum3;
    this.holdNum4 = holdNum4;
    this.holdNum5 = holdNum5;
    this.holdNum6 = holdNum6;
    this.holdNum7 = holdNum7;
    this.holdNum8 = holdNum8;
    this.holdNum9 = holdNum9;
    this.holdNumCancel = holdNumCancel;
    this.holdPw1 = holdPw1;
    this.holdPw2 = holdPw2;
    this.holdPw3 = holdPw3;
    this.holdPw4 = holdPw4;
    this.holdText = holdText;
    this.holdTitle = holdTitle;
    this.holdX = holdX;
    this.tvInfoNotice = tvInfoNotice;
  }
}
