package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of emergency_report_activity: the description, the question list the report's
 * questions are added to, the note below it and the submit button.
 */
public abstract class EmergencyReportActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final LinearLayout containerCheckList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDescription;

  protected EmergencyReportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCheck, LinearLayout containerCheckList, TextView tvContent, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.containerCheckList = containerCheckList;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
  }
}
