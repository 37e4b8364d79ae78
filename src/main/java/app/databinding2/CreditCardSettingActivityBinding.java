/*
 * Declares the view fields of the credit_card_setting_activity data-binding layout: back and
 * register buttons, a card list, a title, header views and a nested binding for the empty-state
 * block. The class is abstract. inflate and bind go through ViewDataBinding, which creates the
 * concrete class registered for the layout id, and the result is returned as this type. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CreditCardSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnRegisterCard;

  /**
   * A binding for an included layout rather than a View; its own fields reach the views of the
   * no-cards section.
   */
  @NonNull
  public final CreditCardSettingNoCardsBinding containerNoItems;

  @NonNull
  public final View header;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass
   * supplies it.
   */
  protected CreditCardSettingActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, Button btnRegisterCard,
      CreditCardSettingNoCardsBinding containerNoItems, View header, FrameLayout layoutHeader,
      RecyclerView rvCards, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRegisterCard = btnRegisterCard;
    this.containerNoItems = containerNoItems;
    this.header = header;
    this.layoutHeader = layoutHeader;
    this.rvCards = rvCards;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CreditCardSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreditCardSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditCardSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; root and attachToRoot keep
    // LayoutInflater's meaning.
    return ViewDataBinding.<CreditCardSettingActivityBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.credit_card_setting_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreditCardSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach return the view unattached, without parent-derived LayoutParams.
    return ViewDataBinding.<CreditCardSettingActivityBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.credit_card_setting_activity, null, false, component);
  }

  public static CreditCardSettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditCardSettingActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class registered for this layout id and binds it to
    // view; the result is cast to this type.
    return (CreditCardSettingActivityBinding)bind(component, view, com.peldator.trost2.LayoutResourceIds.credit_card_setting_activity);
  }
}
