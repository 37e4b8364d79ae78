package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

/**
 * View binding for therapy_specialist_activity. The header is exposed as its own nested binding
 * rather than as a raw view.
 */
public final class TherapySpecialistActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TherapySpecialistHeaderBinding header;

  @NonNull
  public final ExtendedWebView webview;

  private TherapySpecialistActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TherapySpecialistHeaderBinding header, @NonNull ExtendedWebView webview) {
    this.rootLayout = rootView;
    this.header = header;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TherapySpecialistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TherapySpecialistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that inflate returns this layout's root rather than the
    // parent.
    View root = inflater.inflate(com.peldator.trost2.LayoutResourceIds.therapy_specialist_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TherapySpecialistActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.peldator.trost2.ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before webview is looked up. Any failure inside the header surfaces
      // here, even if webview is also missing.
      TherapySpecialistHeaderBinding binding_header = TherapySpecialistHeaderBinding.bind(header);

      id = com.peldator.trost2.ViewIds.webview;
      ExtendedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new TherapySpecialistActivityBinding((ConstraintLayout) rootView, binding_header,
          webview);
    }
    // id holds the failed lookup, either header or webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
