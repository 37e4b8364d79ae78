/*
 * Runs a review or survey flow as three fixed pages (input, follow-up, finish) inside a view pager
 * whose swiping is disabled, so only this activity's code changes the page. onCreate reads ids
 * from intent extras, picks one of four ReviewType values from boolean extras and builds the
 * ReviewPagerAdapter, which the fragments later read back through getReviewType. The fragments
 * call back through the listener interfaces: page moves go to moveNextPage or moveFinish, and each
 * save method builds a request and enqueues it through ApiRequestHelper. writeStartFlag is shared
 * state that decides whether leaving saves a draft and is passed to the exit dialog.
 */
package com.peldator.trost2.domain.review

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.peldator.trost2.R
import util.ClickUtils
import api.ApiRequestHelper
import databinding.ActivityNewReviewBinding
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import review.NewReviewFinishFragment
import review.NewReviewFirstFragment
import review.NewReviewSecondFragment
import review.ReviewExitDialog
import review.ReviewPagerAdapter
import review.ReviewType

class NewReviewActivity : BaseActivity(), NewReviewFirstFragment.FinishListener,
    NewReviewFirstFragment.BannerListener, NewReviewSecondFragment.Listener, ReviewExitDialog.ExitListener,
    NewReviewFirstFragment.SaveListener, NewReviewSecondFragment.SaveListener,
    NewReviewFirstFragment.PageListener, NewReviewFinishFragment.ReviewTypeListener {

    lateinit var adapter: ReviewPagerAdapter
    private lateinit var binding : ActivityNewReviewBinding
    /**
     * True once writeStart is called, or from creation for the survey types; finishInterface then
     * saves page 0 before closing, and both exit paths pass it to ReviewExitDialog.
     */
    var writeStartFlag = false
    /**
     * These ids default to 0 when their extra is absent; saveSelfcareReview overwrites paymentID,
     * solutionID, seasonID and packageID with the values the fragment submits.
     */
    var counselingNo = 0
    var seasonID = 0
    var packageID = 0
    var paymentID = 0
    var sessionID = 0
    /**
     * Set from the submitted rating in the review save methods; moveFinish reads it to decide on
     * the in-app review prompt.
     */
    var starRatingPoint = 0
    var solutionID = ""

    /**
     * mAction and mImageURL stay empty until saveBanner gets a non-null value, and are exposed to
     * the first fragment through bannerAction and bannerImage.
     */
    var mAction = ""
    override val bannerAction: String
        get() = mAction
    var mImageURL = ""
    override val bannerImage: String
        get() = mImageURL

    /**
     * When writing has started, page 0 is fetched from the adapter and its save() runs before the
     * toast and finishActivity; otherwise the activity closes without saving.
     */
    override fun finishInterface() {
        if(writeStartFlag) {
            val firstPage = adapter.getFragment(0) as NewReviewFirstFragment
            firstPage.save()
            toast("리뷰가 임시저장 되었어요.")
            finishActivity()
        }
        else finishActivity()
    }

    override fun getReviewType(): ReviewType {
        return adapter.reviewType
    }

    /**
     * A null argument leaves the earlier value in place, so one field can be updated without
     * clearing the other.
     */
    override fun saveBanner(mImage: String?, mAction: String?) {
        if (mImage != null) {
            this.mImageURL = mImage
        }
        if (mAction != null) {
            this.mAction = mAction
        }
    }

    /**
     * Written as an extension on the binding so the views read directly; it needs adapter already
     * assigned, which is why onCreate calls it only after choosing the review type.
     */
    fun ActivityNewReviewBinding.init(){

        viewpager.adapter = adapter
        viewpager.isUserInputEnabled = false
        ClickUtils.onDebounceClick(btnBack){
            binding.viewpager.currentItem = 0
        }
        ClickUtils.onDebounceClick(btnClose){
            // Pages 1 and 2 close at once; on page 0 both survey types close too, and only the two
            // review types show the exit dialog.
            if(binding.viewpager.currentItem ==1 || binding.viewpager.currentItem ==2){
                finish()
            } else {
                if(adapter.reviewType ==ReviewType.CounselingSurvey || adapter.reviewType ==ReviewType.SelfcareSurvey) {
                    finish()
                } else {
                    val dialog = ReviewExitDialog()
                    dialog.setBoolean(writeStartFlag)
                    dialog.show(supportFragmentManager, "")
                }
            }
        }
    }

    /**
     * CounselingSurvey has no finish page and simply closes; every other type moves to page 2, and
     * the back button is hidden in both cases.
     */
    override fun moveFinish() {
        binding.textTitle.text = "제출완료"
        if(adapter.reviewType == ReviewType.CounselingSurvey){
            finish()
            toast("귓속말 제출이 완료되었어요")
        } else {
            binding.viewpager.currentItem = 2
            // starRatingPoint is an Int, so this passes for 4 and above and fails for 3; the Play
            // review flow is launched only when requestReviewFlow completes successfully.
            if(starRatingPoint>3.5){
                val manager : ReviewManager = ReviewManagerFactory.create(getContext())
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { request ->
                    if(request.isSuccessful){
                        val reviewInfo = request.result
                        val mContext = getContext()
                        manager.launchReviewFlow(mContext as Activity, reviewInfo)
                    }
                }
            }
        }
        binding.btnBack.visibility = View.GONE
    }

    /**
     * Moves from the first page to page 1, where back navigation to page 0 is no longer offered.
     */
    override fun moveNextPage() {
        binding.viewpager.currentItem = 1
        binding.btnBack.visibility = View.GONE
        binding.textTitle.text = "마음결 귓속말"
    }



    override fun onBackPressed() {
        // Unlike the close button, this path shows the exit dialog for SelfcareSurvey as well,
        // because only CounselingSurvey closes directly from page 0.
        if(binding.viewpager.currentItem ==1 || binding.viewpager.currentItem ==2) {
            finish()
        } else {
            if(adapter.reviewType == ReviewType.CounselingSurvey){
                finish()
            } else {
                val dialog = ReviewExitDialog()
                dialog.setBoolean(writeStartFlag)
                dialog.show(supportFragmentManager, "")
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_review)

        // The counseling number may arrive as a string or an int extra; a string must hold an
        // integer, so "12" becomes 12, while text that is not a number makes toInt throw.
        counselingNo = if(intent.hasExtra("counselingNo")) {
            if(intent.getStringExtra("counselingNo")!=null)
                intent.getStringExtra("counselingNo")!!.toInt()
            else intent.getIntExtra("counselingNo", 0)
        } else 0
        solutionID = if (intent.hasExtra("solutionID") && intent.getStringExtra("solutionID") != null){
            intent.getStringExtra("solutionID")!!}else ""
        // seasonID, packageID and paymentID are read only as string extras, so when the key exists
        // its value must be a string holding an integer.
        seasonID = if(intent.hasExtra("seasonID")){
            intent.getStringExtra("seasonID")!!.toInt()}else 0
        packageID = if (intent.hasExtra("packageID")){
            intent.getStringExtra("packageID")!!.toInt()}else 0
        sessionID = if (intent.hasExtra("sessionID") && intent.getStringExtra("sessionID") != null){
            intent.getStringExtra("sessionID")!!.toInt()}else 0
        // The payment id is read from the "paymentIDX" key.
        paymentID = if (intent.hasExtra("paymentIDX")){
            intent.getStringExtra("paymentIDX")!!.toInt()
        } else 0

        // The checks run in order: survey, then selfcareReview, then selfcareSurvey, and otherwise
        // a counseling review. Only the first key set to true is used.
        if(intent.getBooleanExtra("survey", false)) {
            if(intent.getBooleanExtra("survey", false)) {
                // Both survey types start with writeStartFlag already true, so finishInterface
                // saves page 0 even before writeStart is called.
                writeStartFlag = true
                adapter = ReviewPagerAdapter(
                    this,
                    ReviewType.CounselingSurvey,
                    paymentID,
                    counselingNo,
                    solutionID,
                    seasonID,
                    packageID,
                    sessionID
                )
            }
        } else if (intent.getBooleanExtra("selfcareReview", false)) {
            if(intent.getBooleanExtra("selfcareReview", false)) {
                adapter = ReviewPagerAdapter(
                    this,
                    ReviewType.SelfcareReview,
                    paymentID,
                    counselingNo,
                    solutionID,
                    seasonID,
                    packageID,
                    sessionID
                )
                adapter.notifyDataSetChanged()
            }
        } else if (intent.getBooleanExtra("selfcareSurvey", false)) {
            if(intent.getBooleanExtra("selfcareSurvey", false)) {
                writeStartFlag = true
                adapter = ReviewPagerAdapter(
                    this,
                    ReviewType.SelfcareSurvey,
                    paymentID,
                    counselingNo,
                    solutionID,
                    seasonID,
                    packageID,
                    sessionID
                )
                adapter.notifyDataSetChanged()
            }
        } else {
            adapter = ReviewPagerAdapter(this, ReviewType.CounselingReview, paymentID, counselingNo, solutionID, seasonID, packageID, sessionID)
        }


        // The second page is taken from the adapter and given the ids with false;
        // saveSelfcareReview later calls setData again with true.
        binding.init()
        val page2 = adapter.getFragment(1) as NewReviewSecondFragment
        page2.setData(paymentID, seasonID, packageID, sessionID, false)

    }

    /**
     * Checked boxes map to fixed English tags joined by commas, so boxes 1 and 3 give
     * "empathy,support"; the rating must be non-null because of the assertion.
     */
    override fun saveCounselingReview(data: CounselingReviewData) {
        val checkBox = arrayListOf<String>()
        if(data.checkBtn1 == true) checkBox.add("empathy")
        if(data.checkBtn2 == true) checkBox.add("advice")
        if(data.checkBtn3 == true) checkBox.add("support")
        if(data.checkBtn4 == true) checkBox.add("insight")
        if(data.checkBtn5 == true) checkBox.add("information")
        starRatingPoint = data.starRatingPoint!!
        // A successful response shows nothing, while an unsuccessful response or a network failure
        // shows the same retry toast.
        ApiRequestHelper.withRemoteOldApi {
            newSubmitReview(NewReviewDataRequest("review", "And", data.reviewText, data.starRatingPoint, checkBox.joinToString (","), counselingNo, data.isFinished, data.wishBtn))
                .enqueue(ApiRequestHelper.Callback(
                    onSuccess = { _, response ->
                        if (response.isSuccessful) {
                        } else toast("리뷰 제출에 실패했어요. 다시 시도해 주세요.")
                    },
                    onFailure = { t, throwable ->
                        toast("리뷰 제출에 실패했어요. 다시 시도해 주세요.")
                    }
                ))
        }
    }

    /**
     * Only a successful response gives feedback; the failure callback is empty, so a failed survey
     * submit is silent.
     */
    override fun saveCounselingSurvey(data: ReviewSecondFragmentData) {
        ApiRequestHelper.withRemoteOldApi {
            satisfactionSurveySubmit(SatisfactionSurveyRequest("satisfactionSurvey", "And", data.suggestionText, data.feelRating, counselingNo))
                .enqueue(
                    ApiRequestHelper.Callback(
                        onSuccess = { _, response ->
                            if(response.isSuccessful) toast("귓속말 제출이 완료되었어요.")
                        },
                        onFailure = { _, _ ->

                        }
                    )
                )
        }
    }

    /**
     * Selfcare labels are sent as a list rather than a joined string; the ids are copied into the
     * fields and passed to page 2 with true before the request is enqueued, so page 2 gets them
     * whatever the network result.
     */
    override fun saveSelfcareReview(data: SelfcareReviewData) {
        val checkBox = arrayListOf<String>()
        if(data.checkBtn1 == true) checkBox.add("공감과 위로")
        if(data.checkBtn2 == true) checkBox.add("나에 대한 이해")
        if(data.checkBtn3 == true) checkBox.add("일상 속 환기")
        if(data.checkBtn4 == true) checkBox.add("새로운 시각")
        if(data.checkBtn5 == true) checkBox.add("심리 관련 정보")
        paymentID = data.paymentID
        solutionID = data.solutionID
        seasonID = data.seasonID
        packageID = data.packageID
        starRatingPoint = data.starRatingPoint
        val page2 = adapter.getFragment(1) as NewReviewSecondFragment
        page2.setData(paymentID, seasonID, packageID, sessionID, true)
        ApiRequestHelper.withRemoteOldApi {
            newSubmitSelfcareReview(
                SelfcareReviewDataRequest(
                    "review",
                    "selfcare",
                    data.starRatingPoint,
                    checkBox,
                    data.content,
                    data.hopeSubjectContent,
                    data.paymentID,
                    data.isFinished
                )
            ).enqueue(
                ApiRequestHelper.Callback(
                    onSuccess = { _, response ->
                        if(response.isSuccessful) {
                        } else toast("리뷰 제출에 실패했어요. 다시 시도해 주세요.")
                    },
                    onFailure = { _, _ -> toast("리뷰 제출에 실패했어요. 다시 시도해 주세요.") })
                )
            }
    }

    /**
     * The payment and session ids come from the submitted data, not from the fields parsed in
     * onCreate.
     */
    override fun saveSelfcareSurvey(data: SelfcareReviewSecondFragmentData) {
        ApiRequestHelper.withRemoteOldApi {
            satisfactionSurveySubmit(SelfcareSatisfactionSurveyRequest("satisfactionSurvey", "selfcare", data.paymentID, data.content, "And", data.sessionID))
                .enqueue(
                    ApiRequestHelper.Callback(
                        onSuccess = { _, response ->
                            if(response.isSuccessful) toast("귓속말 제출이 완료되었어요.")
                        },
                        onFailure = { _, _ ->

                        }
                    )
                )
        }
    }

    /**
     * Called by a fragment once the user begins writing, so leaving afterwards triggers the draft
     * save in finishInterface.
     */
    override fun writeStart() {
        writeStartFlag = true
    }
}
