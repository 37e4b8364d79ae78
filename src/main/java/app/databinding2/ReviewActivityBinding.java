/*
 * Exposes the views of activity_review as final public fields that a generated subclass fills
 * through the protected constructor. The static inflate and bind methods only choose a binding
 * component and this layout id. The library's inflateInternal or bind then creates the concrete
 * binding for the layout and runs its constructor, so callers never construct this class directly.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.common.widget.WordBreakableTextView;
import com.peldator.trost2.core.android.common.ui.ClickableButton;

public abstract class ReviewActivityBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View barMain;

  /**
   * The five point check boxes are separate fields rather than an array, so code that handles them
   * as a group must name each one.
   */
  @NonNull
  public final CheckBox btnReviewPoint1;

  @NonNull
  public final CheckBox btnReviewPoint2;

  @NonNull
  public final CheckBox btnReviewPoint3;

  @NonNull
  public final CheckBox btnReviewPoint4;

  @NonNull
  public final CheckBox btnReviewPoint5;

  @NonNull
  public final TextView btnSelectReviewKeyword;

  @NonNull
  public final LinearLayout containerContinue;

  @NonNull
  public final EditText editFirstQuest;

  @NonNull
  public final TextView errorFirstQuest;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LinearLayout layoutFirstQuest;

  @NonNull
  public final LinearLayout layoutKeywordList;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutReviewStars;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final RadioButton radioRecommendNo;

  @NonNull
  public final RadioButton radioRecommendYes;

  @NonNull
  public final RadioGroup radiogroupRecommend;

  /**
   * ClickableButton and WordBreakableTextView are app widget types, so the layout must declare
   * those exact classes for the subclass's casts to succeed.
   */
  @NonNull
  public final ClickableButton reviewBtnContinue;

  @NonNull
  public final LinearLayout reviewKeywordListLower;

  @NonNull
  public final LinearLayout reviewKeywordListUpper;

  @NonNull
  public final WordBreakableTextView reviewKeywords;

  @NonNull
  public final TextView reviewTxtTitle;

  @NonNull
  public final ScrollView scrollMain;

  /**
   * Typed as AppCompatSeekBar, so the layout's view must be that class or a subclass.
   */
  @NonNull
  public final AppCompatSeekBar seekerBarReputationCounselling;

  @NonNull
  public final TextView statusFirstQuest;

  @NonNull
  public final TextView statusFirstQuestInfo;

  @NonNull
  public final TextView tvErrorMustChoice;

  @NonNull
  public final TextView txtReviewRecommend;

  @NonNull
  public final TextView txtReviewTitle;

  /**
   * Arguments are matched by position and assigned to the field of the same name, so the generated
   * subclass must pass them in exactly this order. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ReviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View barMain, CheckBox btnReviewPoint1, CheckBox btnReviewPoint2, CheckBox btnReviewPoint3,
      CheckBox btnReviewPoint4, CheckBox btnReviewPoint5, TextView btnSelectReviewKeyword,
      LinearLayout containerContinue, EditText editFirstQuest, TextView errorFirstQuest,
      FrameLayout header, LinearLayout layoutFirstQuest, LinearLayout layoutKeywordList,
      LinearLayout layoutMain, LinearLayout layoutReviewStars, LinearLayout linearMain,
      RadioButton radioRecommendNo, RadioButton radioRecommendYes, RadioGroup radiogroupRecommend,
      ClickableButton reviewBtnContinue, LinearLayout reviewKeywordListLower,
      LinearLayout reviewKeywordListUpper, WordBreakableTextView reviewKeywords,
      TextView reviewTxtTitle, ScrollView scrollMain, AppCompatSeekBar seekerBarReputationCounselling,
      TextView statusFirstQuest, TextView statusFirstQuestInfo, TextView tvErrorMustChoice,
      TextView txtReviewRecommend, TextView txtReviewTitle) {
    // super must run first; after it, each final field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.barMain = barMain;
    this.btnReviewPoint1 = btnReviewPoint1;
    this.btnReviewPoint2 = btnReviewPoint2;
    this.btnReviewPoint3 = btnReviewPoint3;
    this.btnReviewPoint4 = btnReviewPoint4;
    this.btnReviewPoint5 = btnReviewPoint5;
    this.btnSelectReviewKeyword = btnSelectReviewKeyword;
    this.containerContinue = containerContinue;
    this.editFirstQuest = editFirstQuest;
    this.errorFirstQuest = errorFirstQuest;
    this.header = header;
    this.layoutFirstQuest = layoutFirstQuest;
    this.layoutKeywordList = layoutKeywordList;
    this.layoutMain = layoutMain;
    this.layoutReviewStars = layoutReviewStars;
    this.linearMain = linearMain;
    this.radioRecommendNo = radioRecommendNo;
    this.radioRecommendYes = radioRecommendYes;
    this.radiogroupRecommend = radiogroupRecommend;
    this.reviewBtnContinue = reviewBtnContinue;
    this.reviewKeywordListLower = reviewKeywordListLower;
    this.reviewKeywordListUpper = reviewKeywordListUpper;
    this.reviewKeywords = reviewKeywords;
    this.reviewTxtTitle = reviewTxtTitle;
    this.scrollMain = scrollMain;
    this.seekerBarReputationCounselling = seekerBarReputationCounselling;
    this.statusFirstQuest = statusFirstQuest;
    this.statusFirstQuestInfo = statusFirstQuestInfo;
    this.tvErrorMustChoice = tvErrorMustChoice;
    this.txtReviewRecommend = txtReviewRecommend;
    this.txtReviewTitle = txtReviewTitle;
  }

  @NonNull
  public static ReviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a non-null parent, the root's layout params come from that parent; attachToParent
    // decides only whether the root is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object bindingComponent) {
    // Every inflate overload that takes a parent ends here, with the activity_review layout id
    // fixed.
    return ViewDataBinding.<ReviewActivityBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.activity_review, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ReviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // A null parent and attach false give a root with no parent and no generated layout params.
    return ViewDataBinding.<ReviewActivityBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.activity_review, null, false, bindingComponent);
  }

  public static ReviewActivityBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from activity_review.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result is cast to this type, which holds only if the library bound the view as
    // activity_review.
    return (ReviewActivityBinding) ViewDataBinding.bind(bindingComponent, view, com.peldator.trost2.LayoutResourceIds.activity_review);
  }
}
