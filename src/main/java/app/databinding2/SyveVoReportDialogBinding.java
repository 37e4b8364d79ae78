/*
 * Holds final references to eleven views of the report dialog layout, plus the static inflate and
 * bind factories that produce its binding. Factories without a component pass
 * DataBindingUtil.getDefaultComponent() to their overload, which gives the layout id to the base
 * class. The base class picks the matching subclass, which casts its mapped views and feeds them
 * to the protected constructor. Callers then work with the returned views directly.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * View references for syvevo_report_dialog. This class declares no variables, so the binding
 * carries views only.
 */
public abstract class SyveVoReportDialogBinding extends ViewDataBinding {
  /**
   * A Barrier is a ConstraintLayout helper view, not a content widget, yet it is exposed like the
   * other views.
   */
  @NonNull
  public final Barrier barrierLabel;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnReport;

  /**
   * The subclass fills this from slot 0 of its mapped views, the layout's top view, and clears its
   * tag after construction.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RadioGroup radiogroupReason;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabelAuthor;

  @NonNull
  public final TextView tvLabelContent;

  @NonNull
  public final TextView tvLabelInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Parameters follow the alphabetical order of the field names. Seven of them are TextViews, so a
   * misordered argument from the subclass would still compile but point a field at the wrong view.
   */
  protected SyveVoReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierLabel, Button btnCancel, Button btnReport, ConstraintLayout layoutContent,
      RadioGroup radiogroupReason, TextView tvContent, TextView tvLabelAuthor,
      TextView tvLabelContent, TextView tvLabelInfo, TextView tvTitle, TextView tvUsername) {
    // The base class is initialised before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierLabel = barrierLabel;
    this.btnCancel = btnCancel;
    this.btnReport = btnReport;
    this.layoutContent = layoutContent;
    this.radiogroupReason = radiogroupReason;
    this.tvContent = tvContent;
    this.tvLabelAuthor = tvLabelAuthor;
    this.tvLabelContent = tvLabelContent;
    this.tvLabelInfo = tvLabelInfo;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static SyveVoReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller places the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SyveVoReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id decides which binding class the base class builds.
    return ViewDataBinding.<SyveVoReportDialogBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.syvevo_report_dialog, null, false, component);
  }

  @NonNull
  public static SyveVoReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent means nothing is attached, regardless of attachToParent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SyveVoReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SyveVoReportDialogBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.syvevo_report_dialog, parent, attachToParent, component);
  }

  /**
   * Works only for a view inflated from syvevo_report_dialog, since the lookup uses that
   * layout id.
   */
  public static SyveVoReportDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyveVoReportDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the layout id maps to a subclass of this type.
    return (SyveVoReportDialogBinding)bind(component, view, com.peldator.trost2.LayoutResourceIds.syvevo_report_dialog);
  }
}
