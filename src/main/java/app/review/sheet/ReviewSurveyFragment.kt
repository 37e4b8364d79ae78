/*
 * Shows the second step of a review: a three-choice rating with three text questions, or a single
 * text question, depending on the host's review type. The hosting context supplies the review type
 * and the save and finish callbacks in onAttach. The first onResume builds the matching layout and
 * requests survey details from the remote API. Its callback fills a shared analytics property
 * object and tracks a start event, and submit later tracks a completion event with that same
 * object. The ids used in the requests come from the constructor or setData, and they are written
 * to and read back from saved state.
 */
package app.review.sheet

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.api.ApiClient
import app.api.ApiClient.ApiCallback
import app.api.ApiClient.RetryCallback
import app.databinding.NewReviewSecondBinding
import app.di.AppDependencies
import app.extension.onDebounceClick
import app.extension.toErrorMessage
import app.res.DrawableIds
import app.res.ViewIds
import app.res2.ColorResources
import app.res2.DrawableRes2
import app.review.ReviewType
import com.peldator.trost2.feature.counseling.chat.review.model.CounselingSurveyData

import com.peldator.trost2.data.retrofit.Request
import com.peldator.trost2.data.review.model.Data2
import com.peldator.trost2.data.review.model.SatisfactionSurveyResult
import com.peldator.trost2.data.review.model.SelfcareSatisfactionData
import com.peldator.trost2.data.review.model.SelfcareSatisfactionSurveyResult
import com.peldator.trost2.feature.counseling.chat.review.activity.NewReviewActivity
import com.peldator.trost2.feature.counseling.chat.review.model.OtherSecondFragmentData
import com.peldator.trost2.feature.counseling.chat.review.model.ReviewSecondFragmentData
import com.peldator.trost2.feature.counseling.chat.review.model.SelfcareReviewSecondFragmentData

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/**
 * All ids default to 0, so the system can re-create the fragment through the no-argument
 * constructor; onCreate then restores their values.
 */
class ReviewSurveyFragment(
    var counselingNo: Int = 0,
    var paymentID: Int = 0,
    var seasonID: Int = 0,
    var sessionID: Int = 0,
    var packageID: Int = 0,

) : BaseFragment() {
    /**
     * Assigned in onCreateView and read by onResume, so the layout setup always runs after the
     * view exists.
     */
    private lateinit var binding: NewReviewSecondBinding


    /**
     * Stays 0 until a radio is tapped, then holds 1, 2 or 3. Because setup enables the submit
     * button at once, a submit with no choice sends 0.
     */
    var radioRating = 0

    /**
     * Sent in the selfcare request and kept in saved state. No response ever changes it.
     */
    var isLastSession = false
    /**
     * Assigned in onAttach only when the host implements SurveyListener. Reading it otherwise
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listener: SurveyListener
    /**
     * Assigned in onAttach only when the host implements MoveListener. Submit calls moveFinish on
     * it after saving.
     */
    lateinit var moveListener: MoveListener

    /**
     * Lets setup and fetch run once per instance, so later resumes do not add click listeners
     * again or track a second start event. It is not saved, so a re-created instance runs them
     * again against its new view.
     */
    var resumeFlag = true

    override val title: String get() {
        return "귓속말쓰기"
    }

    /**
     * Fills the question texts, shows the extra question group, and turns the three radio images
     * into a single-choice group. It also wires submit and the focus listeners.
     */
    private fun setupCounselingSurvey(binding: NewReviewSecondBinding) {
        binding.textGuideTitle.text = "마음숲에게만 속닥속닥🗣 말해요."
        binding.btnSubmit.isEnabled = true
        binding.groupReviewExtraQuestion.visibility = View.VISIBLE
        binding.textEditTitle.text = "2. 상담 중 시스템 오류나 버그로 불편한 점이 있었나요?"
        binding.textEditTitle2.text = "3. 상담사님에게 불편한 점이 있었나요?"
        binding.textEditTitle3.text = "4. 마음숲 팀에 건의하고 싶은 내용이 있나요?"
        binding.editText.hint = "상세히 알려주시면 마음숲 팀에서 빠르게 개선할 수 있어요."
        binding.editText2.hint = "알려주신 내용은 마음숲 팀에서만 확인 후, 서비스 개선을 위해 활용돼요."
        binding.editText3.hint = "상담 중 느낀 개선사항이나 의견을 알려주시면 더 나은 상담환경을 만드는 데 도움이 돼요."
        // These locals are captured by the three click lambdas and record which radio is selected.
        // Tapping the radio that is already selected therefore does nothing; all three reset when
        // setup runs again.
        var isRadio1 = false
        var isRadio2 = false
        var isRadio3 = false

        // For example, tapping radio2 sets rating 2, turns radio2 on and the other two off, and
        // changes the label text. Tapping radio2 again skips the whole block.
        binding.radio1.onDebounceClick {
            if (!isRadio1) {
                isRadio1 = true
                isRadio2 = false
                isRadio3 = false
                radioRating = 1
                binding.radio1.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.review_radio_on
                    )
                )
                binding.radio2.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.review_radio_off
                    )
                )
                binding.radio3.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.review_radio_off
                    )
                )
                // Every choice hides labels 1 and 3 and reuses textRadio2 as the one label for the
                // current rating.
                binding.textRadio1.visibility = View.GONE
                binding.textRadio3.visibility = View.GONE
                binding.textRadio2.text = "불편했어요"
                binding.textRadio2.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorResources.contents_blue
                    )
                )
                enableSubmit()
            }
        }

        binding.radio2.onDebounceClick {
            if (!isRadio2) {
                isRadio1 = false
                isRadio2 = true
                isRadio3 = false
                radioRating = 2
                binding.radio1.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.review_radio_off
                    )
                )
                binding.radio2.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.review_radio_on
                    )
                )
                binding.radio3.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.review_radio_off
                    )
                )
                binding.textRadio1.visibility = View.GONE
                binding.textRadio3.visibility = View.GONE
                binding.textRadio2.text = "괜찮았어요"
                binding.textRadio2.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorResources.contents_blue
                    )
                )
                enableSubmit()
            }
        }
        binding.radio3.onDebounceClick {
            if (!isRadio3) {
                isRadio1 = false
                isRadio2 = false
                isRadio3 = true
                radioRating = 3
                binding.radio1.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.review_radio_off
                    )
                )
                binding.radio2.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.review_radio_off
                    )
                )
                binding.radio3.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.review_radio_on
                    )
                )
                binding.textRadio1.visibility = View.GONE
                binding.textRadio3.visibility = View.GONE
                binding.textRadio2.text = "아주 나이스!"
                binding.textRadio2.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorResources.contents_blue
                    )
                )
                enableSubmit()
            }
        }

        // The button is disabled before saving, so a second tap cannot save twice.
        // CounselingReview sends all three answers, while any other type reaching this setup, such
        // as CounselingSurvey, sends only the rating and the first answer.
        binding.btnSubmit.onDebounceClick {
            binding.btnSubmit.isEnabled = false
            if (listener.reviewType == ReviewType.CounselingReview) {
                listener.saveCounselingSurvey(ReviewSecondFragmentData(
                    radioRating,
                    binding.editText.text.toString(),
                    binding.editText2.text.toString(),
                    binding.editText3.text.toString()))
            } else {
                listener.saveCounselingSurvey(OtherSecondFragmentData(radioRating,
                    binding.editText.text.toString()))
            }
            // Tracking runs after moveFinish in the same click. It uses counselingProps as filled
            // so far: if the survey response has not yet arrived, the event lacks those keys.
            moveListener.moveFinish()
            if (listener.reviewType == ReviewType.CounselingReview) {
                AppDependencies.mixpanelAPI.track("귓속말작성완료", this.counselingProps)
            } else if (listener.reviewType == ReviewType.SelfcareReview) {
                AppDependencies.mixpanelAPI.track("귓속말작성완료", selfcareProps)
            }
        }

        binding.editText.setOnFocusChangeListener { view, onFocus ->
            if (onFocus) {
                binding.editText.setBackgroundResource(DrawableRes2.border_trostblack_white_round_12dp)
            } else {
                binding.editText.setBackgroundResource(DrawableRes2.border_trostblack_white_round_12dp)
            }
        }

        binding.editText2.setOnFocusChangeListener { view, onFocus ->
            if (onFocus) {
                binding.editText2.setBackgroundResource(DrawableRes2.border_trostblack_white_round_12dp)
            } else {
                binding.editText2.setBackgroundResource(DrawableRes2.border_trostblack_white_round_12dp)
            }
        }

        binding.editText3.setOnFocusChangeListener { view, onFocus ->
            if (onFocus) {
                binding.editText3.setBackgroundResource(DrawableRes2.border_trostblack_white_round_12dp)
            } else {
                binding.editText3.setBackgroundResource(DrawableRes2.border_trostblack_white_round_12dp)
            }
        }
    }

    private fun enableSubmit() {
    }

    private fun fetchCounselingSatisfaction(binding: NewReviewSecondBinding) {
        // Obtains a Request through ApiClient and issues the counseling survey call on it. The
        // result comes back to this fragment through CounselingSurveyCallback.
        ApiClient.getInstance().withRemoteOldApi {
            requestCounselingSatisfaction(it)
        }
    }

    private fun requestCounselingSatisfaction(request: Request) {
        // Sends counselingNo as set by the constructor or restored in onCreate. setData never
        // changes it, so it must be supplied at construction.
        request.satisfactionSurvey("satisfactionSurvey",
            0,
            counselingNo).enqueue(RetryCallback(CounselingSurveyCallback(this)))
    }

    /**
     * Holds the fragment to write into its counselingProps. On success it tracks the start event;
     * on an error body it shows a dialog that cannot be cancelled.
     */
    class CounselingSurveyCallback(private val fragment: ReviewSurveyFragment) :
        ApiCallback<SatisfactionSurveyResult> {

        override fun onResponse(
            call: Call<SatisfactionSurveyResult>,
            response: Response<SatisfactionSurveyResult>,
        ) {

            if (response.isSuccessful) {

                // A successful response must carry a body, because !! throws NullPointerException
                // on null.
                val satisfactionSurveyResult: SatisfactionSurveyResult = response.body()!!
                val data: Data2 = satisfactionSurveyResult.data
                try {
                    fragment.counselingProps.put("페이지이름", "마음숲귓속말")
                    fragment.counselingProps.put("상품상세유형", "상담")
                    fragment.counselingProps.put("상담사id", data.partnerID)

                    // Maps the payment type to the counseling type label. Any other value puts no
                    // label, and the key keeps whatever a previous put stored, since
                    // JSONObject.put replaces by key.
                    when (data.paymentTypeDate) {
                        "offline" -> {
                            fragment.counselingProps.put("상담유형", "대면상담")
                        }
                        "voicetime" -> {
                            fragment.counselingProps.put("상담유형", "전화상담")
                        }
                        "texttime" -> {
                            fragment.counselingProps.put("상담유형", "텍스트테라피")
                        }
                    }

                    fragment.counselingProps.put("상담회기", data.counselingCount)
                    fragment.counselingProps.put("플랫폼", "App")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                AppDependencies.mixpanelAPI
                    .track("귓속말작성시작", fragment.counselingProps)

            } else {
                // runCatching turns an exception from toErrorMessage into null, and then into "".
                // No dialog appears for "" or the literal text "null".
                val error: String = runCatching { response.toErrorMessage() }.getOrNull() ?: ""
                if (error != "" && error != "null") {
                    // A detached fragment has no context, so the callback returns without showing
                    // anything.
                    val context = fragment.context ?: return
                    val dialog: AlertDialog.Builder = AlertDialog.Builder(context)
                    dialog.setMessage(error)
                        .setCancelable(false)
                        .setPositiveButton("확인",
                            DialogInterface.OnClickListener(function = { di: DialogInterface, i: Int ->
                                val activity = fragment.activity as? NewReviewActivity
                                activity?.finish()
                            })).show()
                }
            }

        }

        override fun onFailure(call: Call<SatisfactionSurveyResult>, t: Throwable) {
        }

    }

    private fun fetchSelfcareSatisfaction(binding: NewReviewSecondBinding) {
        // Same path as the counseling fetch, but the response goes to SelfcareSurveyCallback.
        ApiClient.getInstance().withRemoteOldApi {
            requestSelfcareSatisfaction(it)
        }
    }

    private fun requestSelfcareSatisfaction(request: Request) {
        // Sends the ids from the constructor, setData or saved state. The response may replace
        // three of them.
        request.selfcareSatisfactionSurvey("satisfactionSurvey",
            "selfcare",
            seasonID,
            packageID,
            paymentID,
            isLastSession,
            sessionID).enqueue(RetryCallback(SelfcareSurveyCallback(this)))
    }

    /**
     * Mirrors CounselingSurveyCallback but fills selfcareProps, and it also copies three ids from
     * the response back into the fragment.
     */
    class SelfcareSurveyCallback(private val fragment: ReviewSurveyFragment) :
        ApiCallback<SelfcareSatisfactionSurveyResult> {

        override fun onResponse(
            call: Call<SelfcareSatisfactionSurveyResult>,
            response: Response<SelfcareSatisfactionSurveyResult>,
        ) {

            if (response.isSuccessful) {

                val satisfactionSurveyResult: SelfcareSatisfactionSurveyResult = response.body()!!
                val data: SelfcareSatisfactionData = satisfactionSurveyResult.data

                try {
                    fragment.selfcareProps.put("페이지이름", "마음숲귓속말")
                    fragment.selfcareProps.put("상품상세유형", "프로그램")
                    fragment.selfcareProps.put("프로그램id", data.solutionID)
                    fragment.selfcareProps.put("플랫폼", "App")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                AppDependencies.mixpanelAPI
                    .track("귓속말작성시작", fragment.selfcareProps)

                // The server's ids replace the local ones, and onSaveInstanceState then persists
                // them. For example, if the request went out with sessionID 0 and the response
                // carries 12, a later submit sends 12. paymentID is never changed here.
                fragment.seasonID = data.seasonID
                fragment.sessionID = data.sessionID
                fragment.packageID = data.packageID

            } else {
                // toErrorMessage is called without runCatching here. The same rule applies: "" or
                // "null" shows no dialog.
                val error: String = response.toErrorMessage()
                if (error != "" && error != "null") {
                    val context = fragment.context ?: return
                    val dialog: AlertDialog.Builder = AlertDialog.Builder(context)
                    dialog.setCancelable(false)
                        .setMessage(error)
                        .setPositiveButton("확인",
                            { di: DialogInterface, i: Int ->
                                val activity = fragment.activity as? NewReviewActivity
                                activity?.finish()
                            }).show()
                }
            }
        }

        override fun onFailure(call: Call<SelfcareSatisfactionSurveyResult>, t: Throwable) {
        }

    }

    /**
     * Takes the question text and hint from the review type and hides the rating section, so only
     * the first text box is answered.
     */
    private fun setupSelfcareSurvey(binding: NewReviewSecondBinding) {

        binding.textGuideTitle.text = "마음숲에게만 속닥속닥🗣 말해요."
        binding.btnSubmit.isEnabled = true
        binding.textEditTitle.text = listener.reviewType.question2()
        binding.editText.hint = listener.reviewType.questionHint()
        binding.textRadioTitle.visibility = View.GONE
        binding.layoutRadio.visibility = View.GONE
        // The button is not disabled here, and only a selfcare review tracks a completion event on
        // this path.
        binding.btnSubmit.onDebounceClick {
            // Sends paymentID and sessionID as they are at tap time. sessionID may already hold
            // the value from the survey response.
            listener.saveSelfcareSurvey(SelfcareReviewSecondFragmentData(paymentID,
                binding.editText.text.toString(),
                sessionID))

            moveListener.moveFinish()
            if (listener.reviewType == ReviewType.SelfcareReview) {
                AppDependencies.mixpanelAPI.track("귓속말작성완료", selfcareProps)
            }
        }

        // Keep the parent from intercepting touches while the edit text is being dragged.
        binding.editText.setOnTouchListener { v, event ->
            if (v.id == ViewIds.edit_text) {

                v.parent.requestDisallowInterceptTouchEvent(true)

                // ACTION_MASK strips the pointer-index bits, so the UP check holds no matter which
                // pointer is reported.
                when (event.action.and(MotionEvent.ACTION_MASK)) {
                    MotionEvent.ACTION_UP -> {
                        // On UP, interception is allowed again, so the parent can scroll on the
                        // next gesture.
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false leaves the touch unconsumed, so the EditText still handles it for
            // cursor placement and its own scrolling.
            return@setOnTouchListener false
        }

        binding.editText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.editText.setBackgroundResource(DrawableRes2.border_trostblack_white_round_12dp)
            } else {
                binding.editText.setBackgroundResource(DrawableRes2.border_trostblack_white_round_12dp)
            }
        }
    }

    /**
     * Each object lives as long as the fragment. The survey callbacks write into it and submit
     * reads it, so both events share the same properties.
     */
    val counselingProps = JSONObject()
    val selfcareProps = JSONObject()

    override fun onAttach(context: Context) {
        // Each listener is assigned only if the context implements its interface; otherwise it
        // stays uninitialized.
        if (context is SurveyListener) listener = context
        if (context is MoveListener) moveListener = context

        super.onAttach(context)
    }

    /**
     * The system re-creates this fragment (after a rotation or a process restore) through the
     * no-argument constructor, so the ids it held come back from its saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState. getInt and getBoolean
            // return 0 and false for a missing key.
            counselingNo = savedInstanceState.getInt("counselingNo")
            paymentID = savedInstanceState.getInt("paymentID")
            seasonID = savedInstanceState.getInt("seasonID")
            sessionID = savedInstanceState.getInt("sessionID")
            packageID = savedInstanceState.getInt("packageID")
            isLastSession = savedInstanceState.getBoolean("isLastSession")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores every id the requests and submit rely on, including any values replaced by the
        // selfcare response.
        outState.putInt("counselingNo", counselingNo)
        outState.putInt("paymentID", paymentID)
        outState.putInt("seasonID", seasonID)
        outState.putInt("sessionID", sessionID)
        outState.putInt("packageID", packageID)
        outState.putBoolean("isLastSession", isLastSession)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without a parent; the fragment manager attaches the returned root. Each new
        // view creation replaces binding.
        binding = NewReviewSecondBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Setup runs before the fetch, so the buttons work even while the request is pending. A
        // review type outside the four listed gets no layout, yet the flag is still cleared.
        if (resumeFlag) {
            when {
                listener.reviewType == ReviewType.CounselingSurvey ||
                    listener.reviewType == ReviewType.CounselingReview -> {
                    setupCounselingSurvey(binding)
                    fetchCounselingSatisfaction(binding)
                }

                listener.reviewType == ReviewType.SelfcareSurvey ||
                    listener.reviewType == ReviewType.SelfcareReview -> {
                    setupSelfcareSurvey(binding)
                    fetchSelfcareSatisfaction(binding)
                }
            }
            resumeFlag = false
        }
    }

    /**
     * Sets every id except counselingNo. To affect the selfcare request, it must be called before
     * the first onResume. Note that the arguments arrive in a different order from the
     * assignments.
     */
    fun setData(
        mPaymentID: Int,
        mSeasonID: Int,
        mPackageID: Int,
        mSessionID: Int,
        mIsLastSession: Boolean,
    ) {
        this.seasonID = mSeasonID
        this.packageID = mPackageID
        this.sessionID = mSessionID
        this.paymentID = mPaymentID
        this.isLastSession = mIsLastSession


    }

    /**
     * Implemented by the host context. reviewType is read again on each check, so every decision
     * uses its current value.
     */
    interface SurveyListener {
        val reviewType: ReviewType
        fun saveCounselingSurvey(data: CounselingSurveyData)
        fun saveSelfcareSurvey(data: SelfcareReviewSecondFragmentData)
    }

    /**
     * Called once per submit, right after the answers are saved.
     */
    interface MoveListener {
        fun moveFinish()
    }
}
