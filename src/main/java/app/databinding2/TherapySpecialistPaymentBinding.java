/*
 * Holds the views of the therapy payment screen: a nested header binding and a web view. inflate
 * expands the layout with attachToRoot false, adds the root to the parent only when asked, then
 * calls bind. bind finds the header view and binds it through its own binding class, then finds
 * the web view. A missing id throws a NullPointerException naming its resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

public final class TherapySpecialistPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A nested binding over the header view, giving access to the header's own children.
   */
  @NonNull
  public final TherapyPaymentHeaderBinding header;

  @NonNull
  public final ExtendedWebView webview;

  private TherapySpecialistPaymentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TherapyPaymentHeaderBinding header, @NonNull ExtendedWebView webview) {
    this.rootLayout = rootLayout;
    this.header = header;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TherapySpecialistPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TherapySpecialistPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when requested; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(LayoutResourceIds.therapy_specialist_payment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TherapySpecialistPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before the web view is looked up, so errors from the header's own
      // required views surface first.
      TherapyPaymentHeaderBinding binding_header = TherapyPaymentHeaderBinding.bind(header);

      id = ViewIds.webview;
      ExtendedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of another type throws ClassCastException.
      return new TherapySpecialistPaymentBinding((ConstraintLayout) rootView, binding_header, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
