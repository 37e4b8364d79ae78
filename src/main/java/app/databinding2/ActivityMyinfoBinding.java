/*
 * Holds typed references to the views of the activity_myinfo layout and provides static factories
 * that build the binding either from an existing view tree or by inflating the layout. Each
 * factory ends in one of two library calls: bind(component, view, layoutId) for a tree that
 * already exists, or inflateInternal for a new one, with the result cast to this type. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so they act
 * like the component-taking variants given that default. Fields are assigned once in the
 * constructor and cannot change afterward.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

/**
 * Abstract so that a concrete subclass does the view lookup; that subclass calls the protected
 * constructor with views it has already found and cast.
 */
public abstract class ActivityMyinfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout profileBtnCareer;

  @NonNull
  public final LinearLayout profileBtnEmail;

  @NonNull
  public final LinearLayout profileBtnIntroduce;

  @NonNull
  public final LinearLayout profileBtnPassword;

  @NonNull
  public final LinearLayout profileBtnPhone;

  @NonNull
  public final TextView profileCareer;

  @NonNull
  public final TextView profileEmail;

  @NonNull
  public final TextView profileIntroduce;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final ImageView profilePartnerImg;

  @NonNull
  public final TextView profilePhone;

  @NonNull
  public final TextView profileTxtTitle;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  /**
   * The shared binding arguments go straight to ViewDataBinding, then one argument per view
   * follows in field order; a subclass must pass views in exactly this order, because neighbouring
   * parameters share a type and a swap would still compile.
   */
  protected ActivityMyinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView imageView19, ImageView imageView22, ImageView imageView5,
      ImageView imageView6, ImageView imageView7, LinearLayout profileBtnCareer,
      LinearLayout profileBtnEmail, LinearLayout profileBtnIntroduce,
      LinearLayout profileBtnPassword, LinearLayout profileBtnPhone, TextView profileCareer,
      TextView profileEmail, TextView profileIntroduce, TextView profileName,
      ImageView profilePartnerImg, TextView profilePhone, TextView profileTxtTitle,
      TextView textView17, TextView textView19, TextView textView21, TextView textView22,
      TextView textView23, TextView textView24, TextView textView25, TextView textView27,
      TextView textView28) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.imageView19 = imageView19;
    this.imageView22 = imageView22;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.profileBtnCareer = profileBtnCareer;
    this.profileBtnEmail = profileBtnEmail;
    this.profileBtnIntroduce = profileBtnIntroduce;
    this.profileBtnPassword = profileBtnPassword;
    this.profileBtnPhone = profileBtnPhone;
    this.profileCareer = profileCareer;
    this.profileEmail = profileEmail;
    this.profileIntroduce = profileIntroduce;
    this.profileName = profileName;
    this.profilePartnerImg = profilePartnerImg;
    this.profilePhone = profilePhone;
    this.profileTxtTitle = profileTxtTitle;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView27 = textView27;
    this.textView28 = textView28;
  }

  /**
   * Binds to a view tree inflated from activity_myinfo, using the default component.
   */
  public static ActivityMyinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_myinfo with the default component; root and attachToRoot keep their
   * LayoutInflater meaning.
   */
  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.activity_myinfo so the library builds the binding for that layout, which the
    // cast narrows to this type.
    return (ActivityMyinfoBinding)bind(component, view, R.layout.activity_myinfo);
  }

  @Deprecated
  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyinfoBinding)inflateInternal(inflater, R.layout.activity_myinfo,
      root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, matching the single-argument inflate but with a
    // caller-supplied component.
    return (ActivityMyinfoBinding)inflateInternal(inflater, R.layout.activity_myinfo,
      null, false, component);
  }
}
