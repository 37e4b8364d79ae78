/*
 * Binds the views of the activity_emotion_records layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by id in a fixed order and either returns a fully populated
 * instance or throws, naming the first absent id. The partner-profile container is wrapped in its
 * own nested binding rather than kept as a bare view. All fields are final and set once, and each
 * refers to a view inside the tree returned by getRoot.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;
import com.peldator.trost2.common.widget.AdviceMessageView;

public final class EmotionRecordsBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdviceMessageView adviceInfo;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnRecordEmotionFloating;

  @NonNull
  public final FrameLayout btnWriteEmotionRecord;

  @NonNull
  public final FrameLayout containerEmotionRecords;

  /**
   * A nested binding built inside bind from the view with id container_partner_profile, rather
   * than the raw container view.
   */
  @NonNull
  public final ChatbotPartnerProfileItemBinding containerPartnerProfile;

  @NonNull
  public final FrameLayout dividerMiddle;

  /**
   * Typed only as View, so bind needs the id to be present but requires no particular widget
   * class.
   */
  @NonNull
  public final View header;

  @NonNull
  public final ImageView ivEmptyTiti;

  @NonNull
  public final LinearLayout layoutEmptyRecords;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final NestedScrollView mainSvContainer;

  @NonNull
  public final TabLayout tabEmotionRecords;

  @NonNull
  public final TabLayout tabEmotionRecordsFloating;

  @NonNull
  public final TextView tvCountRecords;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through the null checks in bind; each argument has already
   * been found before it gets here.
   */
  private EmotionRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdviceMessageView adviceInfo, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnRecordEmotionFloating, @NonNull FrameLayout btnWriteEmotionRecord,
      @NonNull FrameLayout containerEmotionRecords,
      @NonNull ChatbotPartnerProfileItemBinding containerPartnerProfile,
      @NonNull FrameLayout dividerMiddle, @NonNull View header, @NonNull ImageView ivEmptyTiti,
      @NonNull LinearLayout layoutEmptyRecords, @NonNull FrameLayout layoutHeader,
      @NonNull NestedScrollView mainSvContainer, @NonNull TabLayout tabEmotionRecords,
      @NonNull TabLayout tabEmotionRecordsFloating, @NonNull TextView tvCountRecords,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adviceInfo = adviceInfo;
    this.btnBack = btnBack;
    this.btnRecordEmotionFloating = btnRecordEmotionFloating;
    this.btnWriteEmotionRecord = btnWriteEmotionRecord;
    this.containerEmotionRecords = containerEmotionRecords;
    this.containerPartnerProfile = containerPartnerProfile;
    this.dividerMiddle = dividerMiddle;
    this.header = header;
    this.ivEmptyTiti = ivEmptyTiti;
    this.layoutEmptyRecords = layoutEmptyRecords;
    this.layoutHeader = layoutHeader;
    this.mainSvContainer = mainSvContainer;
    this.tabEmotionRecords = tabEmotionRecords;
    this.tabEmotionRecordsFloating = tabEmotionRecordsFloating;
    this.tvCountRecords = tvCountRecords;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so the parent only supplies layout params.
    // LayoutInflater would return the parent instead of the layout root when attaching, so the
    // addView below does the attaching and root stays the layout's own root.
    View root = inflater.inflate(LayoutResourceIds.activity_emotion_records, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the final constructor call throws
   * ClassCastException after every lookup has already succeeded.
   */
  @NonNull
  public static EmotionRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so on a break id holds exactly the one that
    // failed. For example, if btn_back is absent, id equals ViewIds.btn_back, the fourteen later
    // ids are never queried, and the message names btn_back.
    missingId: {
      id = ViewIds.advice_info;
      // findChildViewById searches beneath the root but skips the root itself, so an id carried
      // only by the root counts as missing.
      AdviceMessageView adviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (adviceInfo == null) {
        break missingId;
      }

      id = ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_record_emotion_floating;
      LinearLayout btnRecordEmotionFloating = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordEmotionFloating == null) {
        break missingId;
      }

      id = ViewIds.btn_write_emotion_record;
      FrameLayout btnWriteEmotionRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteEmotionRecord == null) {
        break missingId;
      }

      id = ViewIds.container_emotion_records;
      FrameLayout containerEmotionRecords = ViewBindings.findChildViewById(rootView, id);
      if (containerEmotionRecords == null) {
        break missingId;
      }

      id = ViewIds.container_partner_profile;
      // Fetched as a plain View because it becomes the root handed to
      // ChatbotPartnerProfileItemBinding.bind.
      View containerPartnerProfile = ViewBindings.findChildViewById(rootView, id);
      if (containerPartnerProfile == null) {
        break missingId;
      }
      // The nested bind runs before divider_middle and the later ids are checked, so whatever it
      // does with its own children happens first.
      ChatbotPartnerProfileItemBinding binding_containerPartnerProfile = ChatbotPartnerProfileItemBinding.bind(containerPartnerProfile);

      id = ViewIds.divider_middle;
      FrameLayout dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.iv_empty_titi;
      ImageView ivEmptyTiti = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyTiti == null) {
        break missingId;
      }

      id = ViewIds.layout_empty_records;
      LinearLayout layoutEmptyRecords = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyRecords == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.main_sv_container;
      NestedScrollView mainSvContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainSvContainer == null) {
        break missingId;
      }

      id = ViewIds.tab_emotion_records;
      TabLayout tabEmotionRecords = ViewBindings.findChildViewById(rootView, id);
      if (tabEmotionRecords == null) {
        break missingId;
      }

      id = ViewIds.tab_emotion_records_floating;
      TabLayout tabEmotionRecordsFloating = ViewBindings.findChildViewById(rootView, id);
      if (tabEmotionRecordsFloating == null) {
        break missingId;
      }

      id = ViewIds.tv_count_records;
      TextView tvCountRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRecords == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null.
      return new EmotionRecordsBinding((ConstraintLayout) rootView, adviceInfo, btnBack,
          btnRecordEmotionFloating, btnWriteEmotionRecord, containerEmotionRecords,
          binding_containerPartnerProfile, dividerMiddle, header, ivEmptyTiti, layoutEmptyRecords,
          layoutHeader, mainSvContainer, tabEmotionRecords, tabEmotionRecordsFloating,
          tvCountRecords, tvTitle);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception instead of a null field, so no binding is ever
    // returned with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
