/*
 * Holds typed references to the views of the fragment_emotion_scanner_result layout, so callers
 * can reach its charts, radio groups, text fields and section containers without repeated lookups.
 * The inflate methods create the view tree; bind also accepts a tree that is already inflated.
 * Every path ends in bind, which looks up each required view by id and passes them all to the
 * private constructor. If a lookup fails, bind stops at the first missing id and throws, so a
 * returned binding has every field set. The root must be a LinearLayout, because bind casts it
 * before construction.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;
import com.peldator.trost2.common.widget.CircularLayout;

/**
 * Implements ViewBinding so that generic code can call getRoot. An instance never changes once
 * built, because every view reference is final and is assigned only in the constructor.
 */
public final class EmotionScannerResultBinding2 implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same View object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgChart1V21;

  @NonNull
  public final ImageView bgEmotionDecription;

  /**
   * bind attaches no listeners to this view or any other, so click handling for this TextView is
   * the caller's job.
   */
  @NonNull
  public final TextView btnAnalysisReview;

  @NonNull
  public final TextView btnFindPartnerResult;

  @NonNull
  public final ImageView btnQuestion;

  /**
   * ScatterChart from the MPAndroidChart library. bind only finds it, so the caller must set its
   * data sets, axes and styling.
   */
  @NonNull
  public final ScatterChart chart1;

  /**
   * A CombinedChart can hold several chart data types on shared axes. Like chart1, it comes out of
   * bind with no data and is configured elsewhere.
   */
  @NonNull
  public final CombinedChart chart2;

  /**
   * Typed as the app's own CircularLayout. The view found under this id must be of that class, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircularLayout circularRepresentativeWords;

  /**
   * Container views are bound alongside the views inside them, so a whole section can be shown or
   * hidden through one field.
   */
  @NonNull
  public final LinearLayout containerChart1;

  @NonNull
  public final RelativeLayout containerEmotionDescription;

  @NonNull
  public final LinearLayout containerGuideDescription;

  @NonNull
  public final LinearLayout containerQuestions;

  @NonNull
  public final LinearLayout containerRepresentativeDescription;

  @NonNull
  public final RelativeLayout containerRepresentativeEmoji;

  @NonNull
  public final RelativeLayout containerWorriedGraph;

  /**
   * The only editable text field in this binding. Read user input from it directly, because the
   * binding keeps no copy of any text.
   */
  @NonNull
  public final EditText editScannerReview;

  @NonNull
  public final ImageView imgEmotions;

  @NonNull
  public final ImageView imgRepresentativeEmoji;

  @NonNull
  public final ImageView imgRingRepresentativeEmoji;

  /**
   * A plain LinearLayout, bound apart from chart2. Any legend views placed in it are managed by
   * the caller, not drawn by the chart.
   */
  @NonNull
  public final LinearLayout legendsChart2;

  /**
   * First of five analysis buttons, numbered 1 to 5. They are held as separate fields rather than
   * a collection, so code that treats them as a set must list all five itself.
   */
  @NonNull
  public final RadioButton radioBtnAnalysis1;

  @NonNull
  public final RadioButton radioBtnAnalysis2;

  @NonNull
  public final RadioButton radioBtnAnalysis3;

  @NonNull
  public final RadioButton radioBtnAnalysis4;

  @NonNull
  public final RadioButton radioBtnAnalysis5;

  /**
   * Second run of five buttons, numbered 1 to 5 like the analysis ones and equally separate, with
   * no array or index lookup provided.
   */
  @NonNull
  public final RadioButton radioBtnGuide1;

  @NonNull
  public final RadioButton radioBtnGuide2;

  @NonNull
  public final RadioButton radioBtnGuide3;

  @NonNull
  public final RadioButton radioBtnGuide4;

  @NonNull
  public final RadioButton radioBtnGuide5;

  /**
   * The RadioGroup is bound separately from the radio buttons. Checked-state queries such as
   * getCheckedRadioButtonId go through the group, while the button fields give direct access to
   * each option.
   */
  @NonNull
  public final RadioGroup radioReviewGuide;

  @NonNull
  public final RadioGroup radioReviewReputation;

  /**
   * Scroll container found by id as a descendant of the root. It cannot be the root itself,
   * because the root is the LinearLayout held in rootView.
   */
  @NonNull
  public final ScrollView svResult;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEmotionKeywordDescription;

  @NonNull
  public final TextView txtGuideContent;

  @NonNull
  public final TextView txtRepresentativeEmotion;

  @NonNull
  public final TextView txtRepresentativeEmotionDescription;

  @NonNull
  public final TextView txtRepresentativeEmotionDescriptionContent;

  @NonNull
  public final TextView txtRepresentativeEmotionWordDescription;

  @NonNull
  public final TextView txtRepresentativeEmotionWordTitle;

  /**
   * First of four axis-end labels for the scatter chart. They are bound as separate TextViews, so
   * setting data on chart1 does not change their text.
   */
  @NonNull
  public final TextView txtScatterNegativeX;

  @NonNull
  public final TextView txtScatterNegativeY;

  @NonNull
  public final TextView txtScatterPositiveX;

  @NonNull
  public final TextView txtScatterPositiveY;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleGuide;

  @NonNull
  public final TextView txtTitleInfoScannerReview;

  /**
   * Private, so instances come only from bind, which guarantees that no argument is null. The
   * constructor only stores references and does no lookup or checking.
   */
  private EmotionScannerResultBinding2(@NonNull LinearLayout rootView, @NonNull ImageView bgChart1V21,
      @NonNull ImageView bgEmotionDecription, @NonNull TextView btnAnalysisReview,
      @NonNull TextView btnFindPartnerResult, @NonNull ImageView btnQuestion,
      @NonNull ScatterChart chart1, @NonNull CombinedChart chart2,
      @NonNull CircularLayout circularRepresentativeWords, @NonNull LinearLayout containerChart1,
      @NonNull RelativeLayout containerEmotionDescription,
      @NonNull LinearLayout containerGuideDescription, @NonNull LinearLayout containerQuestions,
      @NonNull LinearLayout containerRepresentativeDescription,
      @NonNull RelativeLayout containerRepresentativeEmoji,
      @NonNull RelativeLayout containerWorriedGraph, @NonNull EditText editScannerReview,
      @NonNull ImageView imgEmotions, @NonNull ImageView imgRepresentativeEmoji,
      @NonNull ImageView imgRingRepresentativeEmoji, @NonNull LinearLayout legendsChart2,
      @NonNull RadioButton radioBtnAnalysis1, @NonNull RadioButton radioBtnAnalysis2,
      @NonNull RadioButton radioBtnAnalysis3, @NonNull RadioButton radioBtnAnalysis4,
      @NonNull RadioButton radioBtnAnalysis5, @NonNull RadioButton radioBtnGuide1,
      @NonNull RadioButton radioBtnGuide2, @NonNull RadioButton radioBtnGuide3,
      @NonNull RadioButton radioBtnGuide4, @NonNull RadioButton radioBtnGuide5,
      @NonNull RadioGroup radioReviewGuide, @NonNull RadioGroup radioReviewReputation,
      @NonNull ScrollView svResult, @NonNull TextView txtDate,
      @NonNull TextView txtEmotionKeywordDescription, @NonNull TextView txtGuideContent,
      @NonNull TextView txtRepresentativeEmotion,
      @NonNull TextView txtRepresentativeEmotionDescription,
      @NonNull TextView txtRepresentativeEmotionDescriptionContent,
      @NonNull TextView txtRepresentativeEmotionWordDescription,
      @NonNull TextView txtRepresentativeEmotionWordTitle, @NonNull TextView txtScatterNegativeX,
      @NonNull TextView txtScatterNegativeY, @NonNull TextView txtScatterPositiveX,
      @NonNull TextView txtScatterPositiveY, @NonNull TextView txtTitle,
      @NonNull TextView txtTitleGuide, @NonNull TextView txtTitleInfoScannerReview) {
    // Assignments follow the parameter order. Many parameters share a type, so swapping two of
    // them in the call from bind would still compile but would bind the wrong views.
    this.rootView = rootView;
    this.bgChart1V21 = bgChart1V21;
    this.bgEmotionDecription = bgEmotionDecription;
    this.btnAnalysisReview = btnAnalysisReview;
    this.btnFindPartnerResult = btnFindPartnerResult;
    this.btnQuestion = btnQuestion;
    this.chart1 = chart1;
    this.chart2 = chart2;
    this.circularRepresentativeWords = circularRepresentativeWords;
    this.containerChart1 = containerChart1;
    this.containerEmotionDescription = containerEmotionDescription;
    this.containerGuideDescription = containerGuideDescription;
    this.containerQuestions = containerQuestions;
    this.containerRepresentativeDescription = containerRepresentativeDescription;
    this.containerRepresentativeEmoji = containerRepresentativeEmoji;
    this.containerWorriedGraph = containerWorriedGraph;
    this.editScannerReview = editScannerReview;
    this.imgEmotions = imgEmotions;
    this.imgRepresentativeEmoji = imgRepresentativeEmoji;
    this.imgRingRepresentativeEmoji = imgRingRepresentativeEmoji;
    this.legendsChart2 = legendsChart2;
    this.radioBtnAnalysis1 = radioBtnAnalysis1;
    this.radioBtnAnalysis2 = radioBtnAnalysis2;
    this.radioBtnAnalysis3 = radioBtnAnalysis3;
    this.radioBtnAnalysis4 = radioBtnAnalysis4;
    this.radioBtnAnalysis5 = radioBtnAnalysis5;
    this.radioBtnGuide1 = radioBtnGuide1;
    this.radioBtnGuide2 = radioBtnGuide2;
    this.radioBtnGuide3 = radioBtnGuide3;
    this.radioBtnGuide4 = radioBtnGuide4;
    this.radioBtnGuide5 = radioBtnGuide5;
    this.radioReviewGuide = radioReviewGuide;
    this.radioReviewReputation = radioReviewReputation;
    this.svResult = svResult;
    this.txtDate = txtDate;
    this.txtEmotionKeywordDescription = txtEmotionKeywordDescription;
    this.txtGuideContent = txtGuideContent;
    this.txtRepresentativeEmotion = txtRepresentativeEmotion;
    this.txtRepresentativeEmotionDescription = txtRepresentativeEmotionDescription;
    this.txtRepresentativeEmotionDescriptionContent = txtRepresentativeEmotionDescriptionContent;
    this.txtRepresentativeEmotionWordDescription = txtRepresentativeEmotionWordDescription;
    this.txtRepresentativeEmotionWordTitle = txtRepresentativeEmotionWordTitle;
    this.txtScatterNegativeX = txtScatterNegativeX;
    this.txtScatterNegativeY = txtScatterNegativeY;
    this.txtScatterPositiveX = txtScatterPositiveX;
    this.txtScatterPositiveY = txtScatterPositiveY;
    this.txtTitle = txtTitle;
    this.txtTitleGuide = txtTitleGuide;
    this.txtTitleInfoScannerReview = txtTitleInfoScannerReview;
  }

  /**
   * Returns the root with the narrower LinearLayout type, which is allowed as a covariant override
   * of the View return in ViewBinding. This is the view to hand to setContentView or to return
   * from onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container. Use the three-argument form when the container is known.
   */
  @NonNull
  public static EmotionScannerResultBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionScannerResultBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than parent. parent is still passed so that the root's layout params are generated from it.
    // Attaching, when asked for, is done by hand below.
    View root = inflater.inflate(LayoutResourceIds.fragment_emotion_scanner_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is added as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. When attachToParent is true and a required view is missing,
    // the exception is thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a LinearLayout, such as one the framework inflated for
   * a fragment. Each required view is looked up with ViewBindings.findChildViewById, which
   * searches the root's descendants. The generic result is cast to the declared local type at
   * assignment, so a view with the right id but the wrong class throws ClassCastException rather
   * than yielding null.
   */
  @NonNull
  public static EmotionScannerResultBinding2 bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // A labeled block is used rather than a loop because each view needs its own local of its own
    // type. break missingId jumps past the return to the error path. Example: if chart1 and chart2
    // were both absent, id would hold ViewIds.chart1 at the break, so only chart1 is named in the
    // message.
    missingId: {
      // id is set before each lookup, never after, so at a break it names the view that was just
      // not found.
      id = ViewIds.bg_chart1_v21;
      ImageView bgChart1V21 = ViewBindings.findChildViewById(rootView, id);
      if (bgChart1V21 == null) {
        break missingId;
      }

      id = ViewIds.bg_emotion_decription;
      ImageView bgEmotionDecription = ViewBindings.findChildViewById(rootView, id);
      if (bgEmotionDecription == null) {
        break missingId;
      }

      id = ViewIds.btn_analysis_review;
      TextView btnAnalysisReview = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalysisReview == null) {
        break missingId;
      }

      id = ViewIds.btn_find_partner_result;
      TextView btnFindPartnerResult = ViewBindings.findChildViewById(rootView, id);
      if (btnFindPartnerResult == null) {
        break missingId;
      }

      id = ViewIds.btn_question;
      ImageView btnQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestion == null) {
        break missingId;
      }

      id = ViewIds.chart1;
      ScatterChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = ViewIds.chart2;
      CombinedChart chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      id = ViewIds.circular_representative_words;
      CircularLayout circularRepresentativeWords = ViewBindings.findChildViewById(rootView, id);
      if (circularRepresentativeWords == null) {
        break missingId;
      }

      id = ViewIds.container_chart1;
      LinearLayout containerChart1 = ViewBindings.findChildViewById(rootView, id);
      if (containerChart1 == null) {
        break missingId;
      }

      id = ViewIds.container_emotion_description;
      RelativeLayout containerEmotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (containerEmotionDescription == null) {
        break missingId;
      }

      id = ViewIds.container_guide_description;
      LinearLayout containerGuideDescription = ViewBindings.findChildViewById(rootView, id);
      if (containerGuideDescription == null) {
        break missingId;
      }

      id = ViewIds.container_questions;
      LinearLayout containerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (containerQuestions == null) {
        break missingId;
      }

      id = ViewIds.container_representative_description;
      LinearLayout containerRepresentativeDescription = ViewBindings.findChildViewById(rootView, id);
      if (containerRepresentativeDescription == null) {
        break missingId;
      }

      id = ViewIds.container_representative_emoji;
      RelativeLayout containerRepresentativeEmoji = ViewBindings.findChildViewById(rootView, id);
      if (containerRepresentativeEmoji == null) {
        break missingId;
      }

      id = ViewIds.container_worried_graph;
      RelativeLayout containerWorriedGraph = ViewBindings.findChildViewById(rootView, id);
      if (containerWorriedGraph == null) {
        break missingId;
      }

      id = ViewIds.edit_scanner_review;
      EditText editScannerReview = ViewBindings.findChildViewById(rootView, id);
      if (editScannerReview == null) {
        break missingId;
      }

      id = ViewIds.img_emotions;
      ImageView imgEmotions = ViewBindings.findChildViewById(rootView, id);
      if (imgEmotions == null) {
        break missingId;
      }

      id = ViewIds.img_representative_emoji;
      ImageView imgRepresentativeEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgRepresentativeEmoji == null) {
        break missingId;
      }

      id = ViewIds.img_ring_representative_emoji;
      ImageView imgRingRepresentativeEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgRingRepresentativeEmoji == null) {
        break missingId;
      }

      id = ViewIds.legends_chart2;
      LinearLayout legendsChart2 = ViewBindings.findChildViewById(rootView, id);
      if (legendsChart2 == null) {
        break missingId;
      }

      id = ViewIds.radio_btn_analysis_1;
      RadioButton radioBtnAnalysis1 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAnalysis1 == null) {
        break missingId;
      }

      id = ViewIds.radio_btn_analysis_2;
      RadioButton radioBtnAnalysis2 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAnalysis2 == null) {
        break missingId;
      }

      id = ViewIds.radio_btn_analysis_3;
      RadioButton radioBtnAnalysis3 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAnalysis3 == null) {
        break missingId;
      }

      id = ViewIds.radio_btn_analysis_4;
      RadioButton radioBtnAnalysis4 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAnalysis4 == null) {
        break missingId;
      }

      id = ViewIds.radio_btn_analysis_5;
      RadioButton radioBtnAnalysis5 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAnalysis5 == null) {
        break missingId;
      }

      id = ViewIds.radio_btn_guide_1;
      RadioButton radioBtnGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnGuide1 == null) {
        break missingId;
      }

      id = ViewIds.radio_btn_guide_2;
      RadioButton radioBtnGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnGuide2 == null) {
        break missingId;
      }

      id = ViewIds.radio_btn_guide_3;
      RadioButton radioBtnGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnGuide3 == null) {
        break missingId;
      }

      id = ViewIds.radio_btn_guide_4;
      RadioButton radioBtnGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnGuide4 == null) {
        break missingId;
      }

      id = ViewIds.radio_btn_guide_5;
      RadioButton radioBtnGuide5 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnGuide5 == null) {
        break missingId;
      }

      id = ViewIds.radio_review_guide;
      RadioGroup radioReviewGuide = ViewBindings.findChildViewById(rootView, id);
      if (radioReviewGuide == null) {
        break missingId;
      }

      id = ViewIds.radio_review_reputation;
      RadioGroup radioReviewReputation = ViewBindings.findChildViewById(rootView, id);
      if (radioReviewReputation == null) {
        break missingId;
      }

      id = ViewIds.sv_result;
      ScrollView svResult = ViewBindings.findChildViewById(rootView, id);
      if (svResult == null) {
        break missingId;
      }

      id = ViewIds.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = ViewIds.txt_emotion_keyword_description;
      TextView txtEmotionKeywordDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtEmotionKeywordDescription == null) {
        break missingId;
      }

      id = ViewIds.txt_guide_content;
      TextView txtGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (txtGuideContent == null) {
        break missingId;
      }

      id = ViewIds.txt_representative_emotion;
      TextView txtRepresentativeEmotion = ViewBindings.findChildViewById(rootView, id);
      if (txtRepresentativeEmotion == null) {
        break missingId;
      }

      id = ViewIds.txt_representative_emotion_description;
      TextView txtRepresentativeEmotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtRepresentativeEmotionDescription == null) {
        break missingId;
      }

      id = ViewIds.txt_representative_emotion_description_content;
      TextView txtRepresentativeEmotionDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (txtRepresentativeEmotionDescriptionContent == null) {
        break missingId;
      }

      id = ViewIds.txt_representative_emotion_word_description;
      TextView txtRepresentativeEmotionWordDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtRepresentativeEmotionWordDescription == null) {
        break missingId;
      }

      id = ViewIds.txt_representative_emotion_word_title;
      TextView txtRepresentativeEmotionWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRepresentativeEmotionWordTitle == null) {
        break missingId;
      }

      id = ViewIds.txt_scatter_negative_x;
      TextView txtScatterNegativeX = ViewBindings.findChildViewById(rootView, id);
      if (txtScatterNegativeX == null) {
        break missingId;
      }

      id = ViewIds.txt_scatter_negative_y;
      TextView txtScatterNegativeY = ViewBindings.findChildViewById(rootView, id);
      if (txtScatterNegativeY == null) {
        break missingId;
      }

      id = ViewIds.txt_scatter_positive_x;
      TextView txtScatterPositiveX = ViewBindings.findChildViewById(rootView, id);
      if (txtScatterPositiveX == null) {
        break missingId;
      }

      id = ViewIds.txt_scatter_positive_y;
      TextView txtScatterPositiveY = ViewBindings.findChildViewById(rootView, id);
      if (txtScatterPositiveY == null) {
        break missingId;
      }

      id = ViewIds.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = ViewIds.txt_title_guide;
      TextView txtTitleGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleGuide == null) {
        break missingId;
      }

      id = ViewIds.txt_title_info_scanner_review;
      TextView txtTitleInfoScannerReview = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleInfoScannerReview == null) {
        break missingId;
      }

      // Reached only when all 48 lookups succeed. The cast to LinearLayout is the only check on
      // the root's own type. A root of another class throws ClassCastException here, after all the
      // child views were found.
      return new EmotionScannerResultBinding2((LinearLayout) rootView, bgChart1V21,
          bgEmotionDecription, btnAnalysisReview, btnFindPartnerResult, btnQuestion, chart1, chart2,
          circularRepresentativeWords, containerChart1, containerEmotionDescription,
          containerGuideDescription, containerQuestions, containerRepresentativeDescription,
          containerRepresentativeEmoji, containerWorriedGraph, editScannerReview, imgEmotions,
          imgRepresentativeEmoji, imgRingRepresentativeEmoji, legendsChart2, radioBtnAnalysis1,
          radioBtnAnalysis2, radioBtnAnalysis3, radioBtnAnalysis4, radioBtnAnalysis5,
          radioBtnGuide1, radioBtnGuide2, radioBtnGuide3, radioBtnGuide4, radioBtnGuide5,
          radioReviewGuide, radioReviewReputation, svResult, txtDate, txtEmotionKeywordDescription,
          txtGuideContent, txtRepresentativeEmotion, txtRepresentativeEmotionDescription,
          txtRepresentativeEmotionDescriptionContent, txtRepresentativeEmotionWordDescription,
          txtRepresentativeEmotionWordTitle, txtScatterNegativeX, txtScatterNegativeY,
          txtScatterPositiveX, txtScatterPositiveY, txtTitle, txtTitleGuide,
          txtTitleInfoScannerReview);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable. This line runs only after a break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for a layout that lacks a required id. The caller gets no partial binding, and none
    // of the views found before the break is kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
