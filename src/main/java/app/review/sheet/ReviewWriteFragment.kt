/*
 * Drives a two-page review form: a star-rating page, then a write page with five checkbox options
 * (at most three picked), two free-text answers and a radio choice. The host activity must
 * implement the listener interfaces; its reviewType, counseling or selfcare, decides which server
 * request runs and which data class is saved. Picking a star lights the stars, cross-fades to the
 * write page and adapts the questions. Tapping a star on the write page offers to clear the form
 * and fade back. Every edit rechecks the submit button and restarts a 4-second timer that saves an
 * unfinished draft; submitting cancels that timer, saves with the finished flag and logs an
 * analytics event.
 */
package app.review.sheet

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.api.ApiClient
import app.di.AppDependencies
import app.databinding.FragmentNewReviewFirstBinding
import app.extension.onDebounceClick
import app.helper.CrashLogger
import app.res2.DrawableRes2.border_gray_light_white_round_12dp
import app.res2.DrawableRes2.border_trostblack_white_round_12dp
import app.review.ReviewType
import app.review.ReviewType.CounselingReview
import app.review.ReviewType.SelfcareReview
import app.screen.SkipNavigationRoute
import com.peldator.trost2.R
import com.peldator.trost2.data.retrofit.Request
import com.peldator.trost2.feature.counseling.chat.review.model.CounselingReviewData
import com.peldator.trost2.feature.counseling.chat.review.model.SelfcareReviewData
import java.util.Timer
import java.util.TimerTask
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor ids are only passed on: counselingNo to the counseling request, paymentID and
 * solutionID to the selfcare request, and packageID, seasonID and paymentID with each selfcare
 * save.
 */
class ReviewWriteFragment(var paymentID:Int = 0,var counselingNo: Int = 0,var solutionID:String = "",var seasonID:Int = 0,var packageID:Int = 0) :
    BaseFragment() {

    override val title: String
        get() = "리뷰쓰기"


    /**
     * Set in onCreateView; every method that touches views must run after that.
     */
    internal lateinit var binding: FragmentNewReviewFirstBinding

    lateinit var schemeNavigator: SkipNavigationRoute
    /**
     * False while the rating page shows, true while the write page shows; toggleWriteLayout flips
     * it at its end.
     */
    var isopen: Boolean = false

    /**
     * Sent with every selfcare save; nothing in this class changes it from 0.
     */
    var reviewID = 0


    /**
     * The three lateinit listeners are set in onAttach only when the host implements the
     * interface; reading one that the host lacks throws.
     */
    private lateinit var moveNextPageListener: MoveNextPageListener
    private lateinit var dataListener:ReviewDataListener
    internal lateinit var writeStartListener:WriteStartListener



    /**
     * Nullable, unlike the other listeners, so it simply stays null when the host does not
     * implement BannerSaveListener.
     */
    internal var bannerSaveListener:BannerSaveListener? = null

    /**
     * Filled in onCreateView with the five write-page checkboxes in order; resetForm and
     * uncheckBox index into it, so it must hold exactly five before they run.
     */
    private var checkBoxes = arrayListOf<CheckBox>()
    /**
     * Holds all ten star views, the rating row first and then the write row, so one pass turns
     * every star off.
     */
    private var ratingStars = arrayListOf<ImageView>()

    /**
     * Puts the write page back to its starting state: rating 0 with all stars off, no options
     * checked, both answers empty and radio1 chosen.
     */
    private fun resetForm() {
        ratingStars.forEach { it.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_rating_off)) }
        starRatingPoint = 0
        repeat(5) { checkBoxes[it].isChecked = false }

        binding.layoutWrite.editText.setText("")
        binding.layoutWrite.editText2.setText("")
        binding.layoutWrite.textEditLength.text = ""
        binding.layoutWrite.radio1.isChecked = true
        binding.layoutWrite.radio2.isChecked = false

    }

    // region Event Handlers

    private fun onEditTextFocusChanged(
        viewBinding: FragmentNewReviewFirstBinding, view: View, hasFocus: Boolean
    ) {
        // The other field's frame is always reset to gray first, so at most one frame is
        // highlighted at a time.
        viewBinding.layoutWrite.viewEdit2.setBackgroundResource(border_gray_light_white_round_12dp)
        if (hasFocus) {
            viewBinding.layoutWrite.viewEdit.setBackgroundResource(border_trostblack_white_round_12dp)
        } else {
            viewBinding.layoutWrite.viewEdit.setBackgroundResource(border_gray_light_white_round_12dp)
        }
    }

    private fun onEditText2FocusChanged(
        viewBinding: FragmentNewReviewFirstBinding, view: View, hasFocus: Boolean
    ) {
        viewBinding.layoutWrite.viewEdit
            .setBackgroundResource(border_gray_light_white_round_12dp)
        if (hasFocus) {
            viewBinding.layoutWrite.viewEdit2
                .setBackgroundResource(border_trostblack_white_round_12dp)
        } else {
            viewBinding.layoutWrite.viewEdit2
                .setBackgroundResource(border_gray_light_white_round_12dp)
        }
    }

    /**
     * Stops the scrolling parent from taking the gesture while the finger is on the multi-line
     * field, so the field can scroll its own text; the hold is released on ACTION_UP. Returning
     * false leaves normal EditText handling in place.
     */
    private fun onEditTouch(view: View, event: MotionEvent): Boolean {
        if (view.id == R.id.edit_text) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    private fun onEditText2Touch(view: View, event: MotionEvent): Boolean {
        if (view.id == R.id.edit_text_2) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    /**
     * Tapping blank space on the write content hides the soft keyboard; the window token of any
     * view in that window works.
     */
    private fun hideKeyboardOnContent(fragment: ReviewWriteFragment, view: View) {
        val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(fragment.binding.layoutWrite.layoutContent.windowToken, 0)
    }

    private fun hideKeyboardOnLayout(fragment: ReviewWriteFragment, view: View) {
        val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(fragment.binding.layoutWrite.layout.windowToken, 0)
    }

    /**
     * Order matters: the button is disabled first, and the timer is cancelled before the finished
     * save so that no pending unfinished auto-save can follow it.
     */
    private fun onSubmitClicked(fragment: ReviewWriteFragment, view: View) {
        fragment.binding.layoutWrite.btnSubmit.isEnabled = false
        fragment.timer.cancel()
        fragment.moveNextPageListener.moveNextPage()

        if (fragment.dataListener.reviewType == CounselingReview) {
            fragment.saveData(true)
            try {
                // The props object is a field that is reused, so this put replaces any rating
                // stored by an earlier submit; the JSONException can only come from put and is
                // just printed.
                fragment.counselingProps.put("별점", fragment.starRatingPoint)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            AppDependencies.mixpanelAPI.track("리뷰작성완료", fragment.counselingProps)
        } else if (fragment.dataListener.reviewType == SelfcareReview) {
            fragment.saveSelfcare(true)
            try {
                fragment.selfcareProps.put("별점", fragment.starRatingPoint)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            AppDependencies.mixpanelAPI.track("리뷰작성완료", fragment.selfcareProps)
        }

        fragment.toast("리뷰가 등록되었습니다.\n10% 할인쿠폰이 지급되었어요.")
    }

    // endregion

    // region API and Data Loading

    private fun loadCounselingReview(viewBinding: FragmentNewReviewFirstBinding) {
        // withRemoteOldApi hands over a Request; the counseling check is asked with 0 and
        // counselingNo, and the call is wrapped in RetryCallback around CounselingReviewCallback.
        ApiClient.getInstance().withRemoteOldApi {
            requestCounselingReview(this@ReviewWriteFragment, viewBinding, it)
        }
    }

    private fun requestCounselingReview(
        fragment: ReviewWriteFragment, viewBinding: FragmentNewReviewFirstBinding, request: Request
    ) {
        request.loadNewCheckReview(0, fragment.counselingNo)
            .enqueue(ApiClient.RetryCallback(CounselingReviewCallback(fragment, viewBinding)))
    }

    /**
     * Selfcare reviews relabel the five options before loading; counseling reviews keep the labels
     * from the layout.
     */
    private fun loadSelfcareReview(viewBinding: FragmentNewReviewFirstBinding) {
        viewBinding.layoutWrite.checkbox1.text = "공감과 위로"
        viewBinding.layoutWrite.checkbox2.text = "나에 대한 이해"
        viewBinding.layoutWrite.checkbox3.text = "일상 속 환기"
        viewBinding.layoutWrite.checkbox4.text = "새로운 시각"
        viewBinding.layoutWrite.checkbox5.text = "심리 관련 정보"

        ApiClient.getInstance().withRemoteOldApi {
            requestSelfcareReview(this@ReviewWriteFragment, viewBinding, it)
        }
    }

    private fun requestSelfcareReview(
        fragment: ReviewWriteFragment,
        viewBinding: FragmentNewReviewFirstBinding,
        request: Request
    ) {
        request.loadSelfcareReview("selfcare",fragment.paymentID,fragment.solutionID)
            .enqueue(ApiClient.RetryCallback(SelfcareReviewCallback(fragment, viewBinding)))
    }

    // endregion

    // region UI Setup

    private fun setupClickListeners() {
        // The list index, from 0 to 4, goes to the handler so that the one clicked box can be
        // unchecked again.
        checkBoxes.forEachIndexed { index, checkBox ->
            checkBox.onDebounceClick {
                onCheckboxClicked(this, index, it)
            }
        }

        binding.layoutWrite.radio1.onDebounceClick {
            onRadio1Clicked(this, it)
        }

        binding.layoutWrite.radio2.onDebounceClick {
            onRadio2Clicked(this, it)
        }
    }

    /**
     * The click has already toggled the box when this runs, so the count includes it. Example:
     * with three boxes checked, checking a fourth makes the count 4 and the dialog appears;
     * confirming unchecks that box, leaving three.
     */
    private fun onCheckboxClicked(fragment: ReviewWriteFragment, index: Int, view: View) {
        fragment.setTimer()
        fragment.enableSubmit()

        val selectedCheckboxes = fragment.checkBoxes.filter { it.isChecked }
        if (selectedCheckboxes.size > 3) {
            AlertDialog.Builder(fragment.requireContext())
                .setMessage("최대 3개까지 선택할 수 있어요")
                .setPositiveButton("확인") { dialog, which ->
                    uncheckBox(fragment, index, dialog, which)
                }
                .show()
        }
    }

    private fun uncheckBox(fragment: ReviewWriteFragment, index: Int, dialog: DialogInterface, which: Int) {
        fragment.checkBoxes[index].isChecked = false
    }

    private fun onRadio1Clicked(fragment: ReviewWriteFragment, view: View) {
        fragment.enableSubmit()
        fragment.setTimer()
    }

    private fun onRadio2Clicked(fragment: ReviewWriteFragment, view: View) {
        fragment.enableSubmit()
        fragment.setTimer()
    }

    /**
     * Ratings 1 and 2 ask for both good points and shortcomings; ratings 3 to 5 ask only for good
     * points. The first question text is the same in both branches.
     */
    internal fun updateQuestionTexts() {
        val layoutWrite = binding.layoutWrite
        if (starRatingPoint < 3) {
            layoutWrite.textTitleCheck2.text = "Q. 어떤 고민 때문에 상담을 신청했나요?"
            layoutWrite.textTitleCheck4.text = "Q. 어떤 점이 좋고, 어떤 점이 아쉬웠나요?"
            layoutWrite.editText.hint = "e.g.) 직장에서 인간관계 고민이 있어서 신청했어요. / 연인과 헤어지고 마음이 너무 힘들어서 신청했어요."
            layoutWrite.editText2.hint = "좋았던 점이나 기대와 달랐던 점이 있는지 알려주시면 다른 분들에게 도움이 돼요."
            layoutWrite.textSubtitleEdittext2!!
        } else {
            layoutWrite.textTitleCheck2.text = "Q. 어떤 고민 때문에 상담을 신청했나요?"
            layoutWrite.textTitleCheck4.text = "Q. 어떤 점이 좋았나요?"
            layoutWrite.editText.hint = "e.g.) 직장에서 인간관계 고민이 있어서 신청했어요. / 연인과 헤어지고 마음이 너무 힘들어서 신청했어요."
            layoutWrite.editText2.hint = "상담 분위기나 상담 스타일, 상담 후 나의 마음 상태와 생각이 어떻게 바뀌었는지 알려주시면 상담을 망설이고 있는 분들에게 큰 도움이 돼요."
        }
    }

    /**
     * Stars on the rating page set the rating; stars on the write page only open the reset dialog
     * and never change the rating directly.
     */
    private fun setupRatingClicks() {
        val ratingViews = listOf(
            binding.layoutRating.ratingStar1,
            binding.layoutRating.ratingStar2,
            binding.layoutRating.ratingStar3,
            binding.layoutRating.ratingStar4,
            binding.layoutRating.ratingStar5
        )

        val writeRatingViews = listOf(
            binding.layoutWrite.ratingStar1,
            binding.layoutWrite.ratingStar2,
            binding.layoutWrite.ratingStar3,
            binding.layoutWrite.ratingStar4,
            binding.layoutWrite.ratingStar5
        )

        ratingViews.forEachIndexed { index, view ->
            view.onDebounceClick {
                onWriteRatingClicked(this, index, it)
            }
        }

        writeRatingViews.forEach { view ->
            view.onDebounceClick {
                showResetDialog(this, it)
            }
        }
    }

    // Submit needs a checked option, 20+ characters in both answers, and a radio choice unless the rating is 3 or lower
    private fun enableSubmit() {
       // Example: one box checked, 25 and 19 characters typed, gives false because the second
       // answer is under 20. Since init and resetForm both check radio1, the radio clause normally
       // holds.
       val selectedCheckboxes = checkBoxes.filter { it.isChecked }

        if (selectedCheckboxes.isNotEmpty() &&
            binding.layoutWrite.editText.length() >= 20 &&
            binding.layoutWrite.editText2.length() >= 20 &&
            (binding.layoutWrite.radio1.isChecked ||
                    binding.layoutWrite.radio2.isChecked ||
                    starRatingPoint <= 3)
        ) {
            binding.layoutWrite.btnSubmit.isEnabled = true
        } else {
            binding.layoutWrite.btnSubmit.isEnabled = false
        }
    }

    /**
     * Example: tapping the third star gives index 2 and a rating of 3. The steps then light the
     * stars, switch pages, adapt the texts, show or hide the radio row and start the auto-save
     * before telling the host that writing began.
     */
    private fun onWriteRatingClicked(fragment: ReviewWriteFragment, index: Int, view: View) {
        fragment.starRatingPoint = index + 1
        fragment.updateStars()
        fragment.toggleWriteLayout()
        fragment.updateQuestionTexts()
        fragment.updateRadioVisibility()
        fragment.setTimer()
        fragment.writeStartListener.writeStart()
    }

    /**
     * Not cancelable, so the user must answer; only "yes" clears the form and returns to the
     * rating page.
     */
    private fun showResetDialog(fragment: ReviewWriteFragment, view: View) {
        AlertDialog.Builder(fragment.requireContext())
            .setCancelable(false)
            .setMessage("입력한 내용이 초기화됩니다.\n별점을 다시 선택하시겠어요?")
            .setPositiveButton("네") { dialog, which ->
                onResetConfirmed(fragment, dialog, which)
            }
            .setNegativeButton("아니요") { dialog, which ->
                onResetCancelled(dialog, which)
            }
            .show()
    }

    private fun onResetConfirmed(fragment: ReviewWriteFragment, dialog: DialogInterface, which: Int) {
        fragment.resetForm()
        fragment.toggleWriteLayout()
    }

    private fun onResetCancelled(dialog: DialogInterface, which: Int) {
        // Do nothing
    }

    /**
     * Lights the first starRatingPoint stars in both rows after turning all ten off. A rating of 0
     * leaves all stars off; a value above 5 would index past the five-item lists.
     */
    internal fun updateStars() {
        val ratingViews = listOf(
            binding.layoutRating.ratingStar1,
            binding.layoutRating.ratingStar2,
            binding.layoutRating.ratingStar3,
            binding.layoutRating.ratingStar4,
            binding.layoutRating.ratingStar5
        )

        val writeRatingViews = listOf(
            binding.layoutWrite.ratingStar1,
            binding.layoutWrite.ratingStar2,
            binding.layoutWrite.ratingStar3,
            binding.layoutWrite.ratingStar4,
            binding.layoutWrite.ratingStar5
        )

        ratingStars.forEach { it.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_rating_off)) }
        for (i in 0 until starRatingPoint) {
            ratingViews[i].setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_rating_on))
            writeRatingViews[i].setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.icon_rating_on))
        }
    }

    private fun resetState() {
    }

    /**
     * Opening (isopen false) applies the write layout's constraints, fades the rating content to
     * 0.2 and then hides it, and fades in the write content after 250 ms. Closing fades the rating
     * content back in, restores the rating constraints after 250 ms, and fades out the write
     * layout before hiding it.
     */
    private fun toggleWriteLayout()
    {
        // Create animations
        val animation1 = AlphaAnimation(0f, 1f).apply {
            duration = 500
            setAnimationListener(WriteFadeInListener())
        }

        val animation2 = AlphaAnimation(1f, 0f).apply {
            duration = 500
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // Hidden only when the fade-out ends; hiding it earlier would cut the
                    // animation off.
                    binding.layoutWrite.layout.visibility = View.GONE
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }

        val animation3 = AlphaAnimation(0.2f, 1f).apply {
            duration = 500
            setAnimationListener(RatingFadeInListener())
        }

        val animation4 = AlphaAnimation(1f, 0.2f).apply {
            duration = 500
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    binding.layoutRating.layoutContent.visibility = View.GONE
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }

        if (isopen) {
            binding.layoutRating.layoutContent.startAnimation(animation3)
            Handler().postDelayed({
                showRatingLayout(this)
            }, 250)
            binding.layoutWrite.layout.startAnimation(animation2)
            // Both views are made visible at once so that the fade animations started above can be
            // seen while they run.
            binding.layoutWrite.layout.visibility = View.VISIBLE
            binding.layoutRating.layoutContent.visibility = View.VISIBLE

        } else {
            switchRatingLayout(R.layout.fragment_new_review_first_write)
            binding.layoutRating.layoutContent.startAnimation(animation4)
            Handler().postDelayed({
                showWriteLayout(this,animation1)
            }, 250)
        }

        isopen = !isopen
    }

    private fun showRatingLayout(fragment: ReviewWriteFragment) {
        fragment.switchRatingLayout(R.layout.fragment_new_review_first_rating)
    }

    private fun showWriteLayout(fragment: ReviewWriteFragment, animation1: AlphaAnimation) {
        fragment.binding.layoutWrite.layoutContent.startAnimation(animation1)
        fragment.binding.layoutWrite.layout.visibility = View.VISIBLE
    }

    internal fun updateRadioVisibility()
    {
        // Only counseling reviews change the radio row: ratings 1 to 3 hide it and 4 and 5 show
        // it. This matches enableSubmit, which does not need a radio choice at 3 or below.
        if(dataListener.reviewType == CounselingReview)
        {
            if(starRatingPoint < 4)
            {
                binding.layoutWrite.layoutRadio.visibility = View.GONE
            }
            else
            {
                binding.layoutWrite.layoutRadio.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Copies the constraints declared in newLayout onto the rating page's container and starts a
     * delayed ChangeBounds transition with an accelerating interpolator on that container.
     */
    internal fun switchRatingLayout(@LayoutRes newLayout: Int) {
        val constraintSet = ConstraintSet().apply {
            clone(context, newLayout)
        }

        constraintSet.applyTo(binding.layoutRating.layoutContent)

        val changeBounds = ChangeBounds().apply {
            interpolator = AccelerateInterpolator()
        }

        TransitionManager.beginDelayedTransition(binding.layoutRating.layoutContent, changeBounds)
    }



    /**
     * Called from onCreateView with the same binding as the field, after the checkbox list is
     * filled. The write page starts hidden and submit starts disabled until enableSubmit passes.
     */
    fun init(viewBinding: FragmentNewReviewFirstBinding)
    {
        binding.layoutWrite.layout.visibility = View.GONE

        binding.layoutWrite.radio1.isChecked = true

        setupRatingClicks()
        setupClickListeners()
        resetState()

        // Reading dataListener here requires the host to implement ReviewDataListener, or this
        // line throws.
        viewBinding.layoutRating.textRatings.text = dataListener.reviewType.ratingTitle()
        viewBinding.layoutWrite.textTitleCheck1.text = dataListener.reviewType.question1()
        viewBinding.layoutWrite.textGuideBottom.text = dataListener.reviewType.guideText()

        binding.layoutWrite.btnSubmit.isEnabled = false

        binding.layoutWrite.editText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                onEditTextFocusChanged(viewBinding, v, hasFocus)
            }

        binding.layoutWrite.editText2.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                onEditText2FocusChanged(viewBinding, v, hasFocus)
            }

        binding.layoutWrite.editText.setOnTouchListener { view, event ->
            onEditTouch(view, event)
        }

        binding.layoutWrite.editText2.setOnTouchListener { view, event ->
            onEditText2Touch(view, event)
        }

        binding.layoutWrite.layoutContent.onDebounceClick {
            hideKeyboardOnContent(this,it)
        }
        binding.layoutWrite.layout.onDebounceClick {
            hideKeyboardOnLayout(this,it)
        }

        binding.layoutWrite.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each keystroke rechecks submit and pushes the auto-save back by another 4 seconds.
            override fun afterTextChanged(s: Editable?) {
                enableSubmit()
                setTimer()
            }
        })

        binding.layoutWrite.editText2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                enableSubmit()
                setTimer()
            }
        })

        binding.layoutWrite.btnSubmit.onDebounceClick {
            onSubmitClicked(this,it)
        }
    }

    /**
     * Fills the listener fields by checking the host context against each interface in turn before
     * the base call.
     */
    override fun onAttach(context: Context) {
        if(context is MoveNextPageListener)
        {
            moveNextPageListener = context
        }
        if(context is ReviewDataListener)
        {
            dataListener = context
        }
        if(context is WriteStartListener)
        {
            writeStartListener = context
        }
        if(context is BannerSaveListener)
        {
            bannerSaveListener = context
        }
        super.onAttach(context)
    }


    /**
     * The system re-creates this fragment (after a rotation or a process restore) through the
     * no-argument constructor, so the ids it was given come back from its saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            paymentID = savedInstanceState.getInt("paymentID")
            counselingNo = savedInstanceState.getInt("counselingNo")
            solutionID = savedInstanceState.getString("solutionID") ?: ""
            seasonID = savedInstanceState.getInt("seasonID")
            packageID = savedInstanceState.getInt("packageID")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("paymentID", paymentID)
        outState.putInt("counselingNo", counselingNo)
        outState.putString("solutionID", solutionID)
        outState.putInt("seasonID", seasonID)
        outState.putInt("packageID", packageID)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The two lists must be built before init, because init sets click listeners by looping
        // over checkBoxes.
        binding = FragmentNewReviewFirstBinding.inflate(inflater)

        checkBoxes = arrayListOf(
            binding.layoutWrite.checkbox1,
            binding.layoutWrite.checkbox2,
            binding.layoutWrite.checkbox3,
            binding.layoutWrite.checkbox4,
            binding.layoutWrite.checkbox5
        )

        ratingStars = arrayListOf(
            binding.layoutRating.ratingStar1,
            binding.layoutRating.ratingStar2,
            binding.layoutRating.ratingStar3,
            binding.layoutRating.ratingStar4,
            binding.layoutRating.ratingStar5,
            binding.layoutWrite.ratingStar1,
            binding.layoutWrite.ratingStar2,
            binding.layoutWrite.ratingStar3,
            binding.layoutWrite.ratingStar4,
            binding.layoutWrite.ratingStar5
        )

        init(binding)

        // Any other reviewType loads nothing and keeps the layout's own option labels.
        if (dataListener.reviewType == CounselingReview) {
            loadCounselingReview(binding)
        } else if (dataListener.reviewType == SelfcareReview) {
            loadSelfcareReview(binding)
        }

        return binding.root
    }

    override fun onDestroy() {
        // Cancels a pending auto-save so that no draft is saved after the fragment is destroyed.
        timer.cancel()
        super.onDestroy()

    }

    override fun onDestroyView() {
        CrashLogger.log("onDestoryView")
        super.onDestroyView()
    }

    override fun onDetach() {
        CrashLogger.log("onDetach")
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Saves the current form through saveData as an unfinished counseling draft.
     */
    fun save()
    {
        saveData(false)
    }

    var timer = Timer()
    /**
     * These two props objects collect the analytics properties for each review type and are sent
     * with the completion event.
     */
    val counselingProps = JSONObject()
    val selfcareProps = JSONObject()

    /**
     * Note the field order: the second answer (editText2) goes into CounselingReviewData as
     * feedback_1 and the first as feedback_2. checked is true when radio1 is chosen.
     */
    fun saveData(isFinished:Boolean)
    {

        val checked = binding.layoutWrite.radio1.isChecked
        val rating = starRatingPoint

        val checkbox1 = binding.layoutWrite.checkbox1.isChecked
        val checkbox2 = binding.layoutWrite.checkbox2.isChecked
        val checkbox3 = binding.layoutWrite.checkbox3.isChecked
        val checkbox4 = binding.layoutWrite.checkbox4.isChecked
        val checkbox5 = binding.layoutWrite.checkbox5.isChecked

        val feedback_1 = binding.layoutWrite.editText2.text.toString()
        val feedback_2 = binding.layoutWrite.editText.text.toString()

        dataListener.saveCounselingReview(CounselingReviewData(rating,checkbox1,checkbox2,checkbox3,checkbox4,checkbox5,feedback_1,checked,isFinished,feedback_2))
    }


    fun saveSelfcare(isFinished:Boolean)  {

        val checkbox1 = binding.layoutWrite.checkbox1.isChecked
        val checkbox2 = binding.layoutWrite.checkbox2.isChecked
        val checkbox3 = binding.layoutWrite.checkbox3.isChecked
        val checkbox4 = binding.layoutWrite.checkbox4.isChecked
        val checkbox5 = binding.layoutWrite.checkbox5.isChecked

        // Unlike saveData, this passes the first answer before the second and sends the
        // constructor ids and reviewID along.
        val feedback_1 = binding.layoutWrite.editText.text.toString()
        val feedback_2 = binding.layoutWrite.editText2.text.toString()

        dataListener.saveSelfcareReview(
            SelfcareReviewData(starRatingPoint,
            checkbox1,
            checkbox2,
            checkbox3,
            checkbox4,
            checkbox5,
            feedback_1,
            feedback_2,
            packageID,
            solutionID,
            seasonID,
            reviewID,paymentID,isFinished)
        )
    }

    // Restarts the auto-save: the draft is saved 4 seconds after the last change
    fun setTimer()
    {
        // The old Timer is cancelled and replaced, so only the latest change leads to a save.
        // Example: edits at 0 s and 3 s give a single save at 7 s.
        timer.cancel()
        timer = Timer()
        // Keeps the Timer this task belongs to, so the task stops its own thread even after the
        // field has moved on to a newer Timer.
        val ownTimer = timer

        val task = object:TimerTask(){
            // Runs on the Timer's own background thread rather than the main thread.
            override fun run() {
                if(dataListener.reviewType == CounselingReview) {
                    saveData(false)
                }
                else if(dataListener.reviewType == SelfcareReview)
                {
                    saveSelfcare(false)
                }
                ownTimer.cancel()
            }

        }
        timer.schedule(task,4000)
    }

    /**
     * Begins at 1 here but is reset to 0 by resetForm; the rating taps set it to a value from 1 to
     * 5.
     */
    var starRatingPoint = 1

    var partnerName = "OOO 상담사"

    /** Keeps the write page's content shown once it has faded in. */
    inner class WriteFadeInListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            binding.layoutWrite.layoutContent.visibility = View.VISIBLE
        }
        override fun onAnimationRepeat(animation: Animation?) {}
    }

    /** Keeps the rating page's content shown once it has faded back in. */
    inner class RatingFadeInListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            binding.layoutRating.layoutContent.visibility = View.VISIBLE
        }
        override fun onAnimationRepeat(animation: Animation?) {}
    }

    interface WriteStartListener{
        fun writeStart()
    }

    interface MoveNextPageListener{
        fun moveNextPage()
    }
    /**
     * Implemented by the host; reviewType chooses the loading and saving paths, and the two save
     * methods receive the drafts and the final review.
     */
    interface ReviewDataListener{
        fun saveCounselingReview(reviewData:CounselingReviewData)
        fun saveSelfcareReview(reviewData: SelfcareReviewData)
        val reviewType: ReviewType
    }

    /**
     * Delivered to the host in onAttach; not called anywhere in this class.
     */
    interface BannerSaveListener
    {
        fun saveBanner(imageURL:String?,action:String?)
    }

}
