/*
 * Gives typed access to the views of the counseling_summary_activity layout. These include a
 * header with back button and title, three text inputs, two parallel sets of counseling-letter
 * info views (the second suffixed 2), two bottom description blocks with their dividers, and a
 * send button. The static inflate and bind methods obtain the binding through ViewDataBinding for
 * that layout id. A concrete subclass passes every located view into the protected constructor,
 * which stores it in a final public field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.core.android.common.ui.ClickableButton;

public abstract class CounselingSummaryActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  /**
   * A custom ClickableButton type rather than a platform widget, so its API is that class's own.
   */
  @NonNull
  public final ClickableButton btnSend;

  @NonNull
  public final LinearLayout containerDescription;

  @NonNull
  public final FrameLayout containerPurchaseBtn;

  @NonNull
  public final LinearLayout counselingLetterBtnInfo;

  @NonNull
  public final LinearLayout counselingLetterBtnInfo2;

  @NonNull
  public final ImageView counselingLetterImgInfo;

  @NonNull
  public final ImageView counselingLetterImgInfo2;

  @NonNull
  public final LinearLayout counselingLetterLayoutInfo;

  @NonNull
  public final LinearLayout counselingLetterLayoutInfo2;

  @NonNull
  public final EditText editNextTime;

  @NonNull
  public final EditText editThisTime;

  @NonNull
  public final EditText editToClient;

  @NonNull
  public final LinearLayout layoutBottomDescription1;

  @NonNull
  public final LinearLayout layoutBottomDescription2;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final View lineDividerDescription1;

  @NonNull
  public final View lineDividerDescription2;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView tvCounselingInfo;

  @NonNull
  public final TextView tvTitle;

  protected CounselingSummaryActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, ClickableButton btnSend,
      LinearLayout containerDescription, FrameLayout containerPurchaseBtn,
      LinearLayout counselingLetterBtnInfo, LinearLayout counselingLetterBtnInfo2,
      ImageView counselingLetterImgInfo, ImageView counselingLetterImgInfo2,
      LinearLayout counselingLetterLayoutInfo, LinearLayout counselingLetterLayoutInfo2,
      EditText editNextTime, EditText editThisTime, EditText editToClient,
      LinearLayout layoutBottomDescription1, LinearLayout layoutBottomDescription2,
      FrameLayout layoutHeader, View lineDividerDescription1, View lineDividerDescription2,
      TextView textView56, TextView tvCounselingInfo, TextView tvTitle) {
    // The view arguments are assigned by position. Swapping two of the same type, such as the
    // three EditText or the paired LinearLayout arguments, would compile but wire the wrong view
    // to a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.containerDescription = containerDescription;
    this.containerPurchaseBtn = containerPurchaseBtn;
    this.counselingLetterBtnInfo = counselingLetterBtnInfo;
    this.counselingLetterBtnInfo2 = counselingLetterBtnInfo2;
    this.counselingLetterImgInfo = counselingLetterImgInfo;
    this.counselingLetterImgInfo2 = counselingLetterImgInfo2;
    this.counselingLetterLayoutInfo = counselingLetterLayoutInfo;
    this.counselingLetterLayoutInfo2 = counselingLetterLayoutInfo2;
    this.editNextTime = editNextTime;
    this.editThisTime = editThisTime;
    this.editToClient = editToClient;
    this.layoutBottomDescription1 = layoutBottomDescription1;
    this.layoutBottomDescription2 = layoutBottomDescription2;
    this.layoutHeader = layoutHeader;
    this.lineDividerDescription1 = lineDividerDescription1;
    this.lineDividerDescription2 = lineDividerDescription2;
    this.textView56 = textView56;
    this.tvCounselingInfo = tvCounselingInfo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CounselingSummaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CounselingSummaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates LayoutResourceIds.counseling_summary_activity and returns the
    // binding created for that layout; the component argument is handed through unchanged.
    return ViewDataBinding.<CounselingSummaryActivityBinding>inflateInternal(inflater, LayoutResourceIds.counseling_summary_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CounselingSummaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CounselingSummaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented variant with root null and attachToRoot false.
    return ViewDataBinding.<CounselingSummaryActivityBinding>inflateInternal(inflater, LayoutResourceIds.counseling_summary_activity, null, false, component);
  }

  public static CounselingSummaryActivityBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CounselingSummaryActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from counseling_summary_activity.
    return (CounselingSummaryActivityBinding)bind(component, view, LayoutResourceIds.counseling_summary_activity);
  }
}
