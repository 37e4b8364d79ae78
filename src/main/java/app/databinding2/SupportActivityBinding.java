/*
 * Provides a plain view binding, with no binding expressions, for activity_support. inflate always
 * inflates without attaching, optionally adds the root to the parent itself, and then calls bind.
 * bind looks up six required children by id and throws as soon as one is missing. The root
 * LinearLayout is exposed both through getRoot and as the public activitySupport field.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;

public final class SupportActivityBinding implements ViewBinding {
  /**
   * This is the same object as activitySupport, because bind passes rootView for both.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout activitySupport;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView settingEmergency;

  @NonNull
  public final TextView settingOneVsOne;

  @NonNull
  public final TextView settingPersonal;

  @NonNull
  public final TextView settingQuestion;

  @NonNull
  public final TextView settingRefund;

  @NonNull
  public final TextView settingService;

  /**
   * Private, so instances are built only by bind after every required child has been found.
   */
  private SupportActivityBinding(@NonNull LinearLayout root, @NonNull LinearLayout activitySupport,
      @NonNull ImageView btnBack, @NonNull TextView settingEmergency,
      @NonNull TextView settingOneVsOne, @NonNull TextView settingPersonal,
      @NonNull TextView settingQuestion, @NonNull TextView settingRefund,
      @NonNull TextView settingService) {
    this.root = root;
    this.activitySupport = activitySupport;
    this.btnBack = btnBack;
    this.settingEmergency = settingEmergency;
    this.settingOneVsOne = settingOneVsOne;
    this.settingPersonal = settingPersonal;
    this.settingQuestion = settingQuestion;
    this.settingRefund = settingRefund;
    this.settingService = settingService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that parent only supplies layout params. Attaching
    // happens below through addView, which throws a NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(LayoutResourceIds.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block and skips straight to the exception
    // below.
    missingId: {
      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      LinearLayout activitySupport = (LinearLayout) rootView;
      id = ViewIds.btn_back;
      // findChildViewById searches rootView's descendants and gives null when no view has the id.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.setting_emergency;
      TextView settingEmergency = ViewBindings.findChildViewById(rootView, id);
      if (settingEmergency == null) {
        break missingId;
      }

      id = ViewIds.setting_one_vs_one;
      TextView settingOneVsOne = ViewBindings.findChildViewById(rootView, id);
      if (settingOneVsOne == null) {
        break missingId;
      }

      id = ViewIds.setting_personal;
      TextView settingPersonal = ViewBindings.findChildViewById(rootView, id);
      if (settingPersonal == null) {
        break missingId;
      }

      id = ViewIds.setting_question;
      TextView settingQuestion = ViewBindings.findChildViewById(rootView, id);
      if (settingQuestion == null) {
        break missingId;
      }

      id = ViewIds.setting_refund;
      TextView settingRefund = ViewBindings.findChildViewById(rootView, id);
      if (settingRefund == null) {
        break missingId;
      }

      id = ViewIds.setting_service;
      TextView settingService = ViewBindings.findChildViewById(rootView, id);
      if (settingService == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new SupportActivityBinding((LinearLayout) rootView, activitySupport, btnBack,
          settingEmergency, settingOneVsOne, settingPersonal, settingQuestion, settingRefund,
          settingService);
    }
    // getResourceName turns the id into its package:type/entry name and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without btn_back fails here with a message ending in that id's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
