/*
 * Hosts a review or satisfaction-survey flow for counseling or self-care sessions in a three-page
 * pager that cannot be swiped. onCreate reads ids from intent extras, picks a ReviewType and
 * builds ReviewPagerAdapter. The page fragments then call back through the listener interfaces:
 * page 0 reports that writing started, the banner and review data, and moves to page 1; page 1
 * submits survey data and calls moveFinish, which shows page 2 or closes. State set by one
 * callback is read by another: writeStartFlag decides whether leaving saves a draft, and
 * starRatingPoint decides whether a store review is requested.
 */
package com.peldator.trost2.feature.counseling.chat.review.activity

import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import app.api.ApiClient
import app.extension.onDebounceClick
import app.review.ReviewPagerAdapter
import app.review.ReviewType

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.peldator.trost2.R
import app.databinding.ActivityNewReviewBinding
import com.peldator.trost2.data.review.request.NewReviewDataRequest
import com.peldator.trost2.data.review.request.SatisfactionSurveyRequest
import com.peldator.trost2.data.review.request.SelfcareReviewDataRequest
import com.peldator.trost2.data.review.request.SelfcareSatisfactionSurveyRequest
import app.review.sheet.BannerSheet
import app.review.sheet.ReviewWriteFragment as NewReviewFirstFragment
import app.review.sheet.ReviewSurveyFragment as NewReviewSecondFragment
import app.review.sheet.ReviewBackSheet
import com.peldator.trost2.feature.counseling.chat.review.model.CounselingReviewData
import com.peldator.trost2.feature.counseling.chat.review.model.CounselingSurveyData
import com.peldator.trost2.feature.counseling.chat.review.model.OtherSecondFragmentData
import com.peldator.trost2.feature.counseling.chat.review.model.ReviewSecondFragmentData
import com.peldator.trost2.feature.counseling.chat.review.model.SelfcareReviewData
import com.peldator.trost2.feature.counseling.chat.review.model.SelfcareReviewSecondFragmentData

class NewReviewActivity : HiltNewReviewActivity() , NewReviewFirstFragment.MoveNextPageListener , NewReviewFirstFragment.ReviewDataListener  , NewReviewSecondFragment.SurveyListener,ReviewBackSheet.BackListener, NewReviewFirstFragment.WriteStartListener, NewReviewSecondFragment.MoveListener ,
    NewReviewFirstFragment.BannerSaveListener , BannerSheet.BannerSource{


    /**
     * Set by writeStart and, for both survey types, in onCreate. finishInterface reads it, and
     * ReviewBackSheet receives it.
     */
    var writeStartFlag : Boolean = false
    /**
     * Sent with counseling review and survey requests. The intent may carry it as a String or an
     * Int; both are accepted below.
     */
    var counselingNo : Int = 0
    /**
     * Filled from the intent and passed to the adapter. saveSelfcareReview overwrites it, along
     * with seasonID, packageID and paymentID.
     */
    var solutionID : String = ""
    var seasonID : Int = 0
    var packageID : Int = 0
    var paymentID : Int = 0
    var sessionID : Int = 0
    /**
     * Stays 0 until saveCounselingReview or saveSelfcareReview runs. moveFinish compares it to
     * decide whether to ask for a store review.
     */
    var starRatingPoint : Int = 0

    /**
     * Both banner fields start empty and are filled only through saveBanner. They are read back
     * through bannerAction and bannerImage.
     */
    var mAction : String = ""
    var mImageURL : String = ""


    override val bannerImage: String get() {
        return mImageURL
    }

    override val bannerAction: String get() {
        return mAction

    }

    /**
     * A null argument keeps the earlier value, so saving only an image leaves the stored action as
     * it was.
     */
    override fun saveBanner(imageURL: String?, action: String?) {
        if (imageURL != null) {
            this.mImageURL = imageURL
        }
        if (action != null) {
            this.mAction = action
        }
    }


    /**
     * Every branch of the type choice in onCreate assigns this before binding.init attaches it to
     * the pager.
     */
    lateinit var adapter: ReviewPagerAdapter


    private lateinit var binding : ActivityNewReviewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_review)

        // Bundle.getStringExtra returns null when the value was stored as an Int, so that case
        // falls through to getIntExtra. Example: the string "12" parses to 12, and the Int 12
        // reads as 12 through the else branch.
        if(intent.hasExtra("counselingNo")){
            if(intent.getStringExtra("counselingNo") != null){
                counselingNo = intent.getStringExtra("counselingNo")!!.toInt()

            }else{
                counselingNo = intent.getIntExtra("counselingNo",0)

            }
        }

        if(intent.hasExtra("solutionID")){
            if(intent.getStringExtra("solutionID") != null){
                solutionID = intent.getStringExtra("solutionID")!!

            }
        }

        // Season, package and payment ids are read only as Strings and parsed to Int. The payment
        // id uses the key paymentIDX.
        if(intent.hasExtra("seasonID")){
            seasonID = intent.getStringExtra("seasonID")!!.toInt()
        }

        if(intent.hasExtra("packageID")){
            packageID = intent.getStringExtra("packageID")!!.toInt()
        }

        // If sessionID is present but not a String, the field stays 0.
        if(intent.hasExtra("sessionID")){
            if(intent.getStringExtra("sessionID") != null){
                sessionID = intent.getStringExtra("sessionID")!!.toInt()
            }
        }

        if(intent.hasExtra("paymentIDX")){
            paymentID = intent.getStringExtra("paymentIDX")!!.toInt()
        }

        // Only the first of these keys set to true is used. CounselingReview is used when none of
        // the three keys is true.
        if(intent.getBooleanExtra("survey",false)){
            if(intent.getBooleanExtra("survey",false)){
                writeStartFlag = true
                adapter = ReviewPagerAdapter(this,ReviewType.CounselingSurvey,paymentID = paymentID, counselingNo , solutionID , seasonID , packageID , sessionID)
            }
        }else if(intent.getBooleanExtra("selfcareReview",false)){
            if(intent.getBooleanExtra("selfcareReview",false)){
                adapter = ReviewPagerAdapter(this,ReviewType.SelfcareReview,paymentID = paymentID, counselingNo , solutionID , seasonID , packageID , sessionID)
                adapter.notifyDataSetChanged()
            }
        }else if(intent.getBooleanExtra("selfcareSurvey",false)){
            if(intent.getBooleanExtra("selfcareSurvey",false)){
                writeStartFlag = true
                adapter = ReviewPagerAdapter(this, ReviewType.SelfcareSurvey,paymentID = paymentID, counselingNo , solutionID , seasonID , packageID , sessionID)
                adapter.notifyDataSetChanged()
            }
        }
        else{
            adapter = ReviewPagerAdapter(this,ReviewType.CounselingReview,paymentID = paymentID, counselingNo , solutionID , seasonID , packageID , sessionID)
        }

        // This must come after the adapter is chosen because it attaches the adapter. The second
        // page then gets the intent ids with false; saveSelfcareReview later sends them again with
        // true.
        binding.init()

        (adapter.getFragment(1) as NewReviewSecondFragment).setData(paymentID,seasonID,packageID,sessionID,false)


    }

    /**
     * Delegates to the adapter, so it reflects the type chosen in onCreate.
     */
    override val reviewType : ReviewType
        get() {
            return adapter.reviewType
        }


    /**
     * Turning off user input means pages change only through moveNextPage, moveFinish and the back
     * button.
     */
    fun ActivityNewReviewBinding.init() {
        viewpager.setAdapter(adapter)
        viewpager.setUserInputEnabled(false)
        btnBack.onDebounceClick(::onBackButtonClicked)
        btnClose.onDebounceClick(::onCloseButtonClicked)

    }

    /**
     * Pages 1 and 2 close at once. On page 0, only CounselingSurvey closes directly; every other
     * type shows ReviewBackSheet, whose callback is finishInterface.
     */
    override fun onBackPressed() {
        if(binding.viewpager.currentItem == 1){
            finish()
        }else if(binding.viewpager.currentItem == 2){
            finish()
        }else{
            if(adapter.reviewType === ReviewType.CounselingSurvey){
                finish()
            }else{
                val reviewBackSheet = ReviewBackSheet()
                reviewBackSheet.setBoolean(writeStartFlag)
                reviewBackSheet.show(this.supportFragmentManager, "")
            }
        }

    }

    /**
     * Same as onBackPressed, except that SelfcareSurvey also closes without the sheet.
     */
    private fun onCloseButtonClicked(view: View?) {
        if(binding.viewpager.currentItem == 1){
            finish()
        }else if(binding.viewpager.currentItem == 2){
            finish()
        }else{
            if(adapter.reviewType === ReviewType.CounselingSurvey || adapter.reviewType === ReviewType.SelfcareSurvey){
                finish()
            }else{
                val reviewBackSheet = ReviewBackSheet()
                reviewBackSheet.setBoolean(writeStartFlag)
                reviewBackSheet.show(this.supportFragmentManager, "")
            }
        }

    }

    /**
     * Returns to the writing page. moveNextPage and moveFinish hide this button, so it is usable
     * only before page 1 is reached.
     */
    private fun onBackButtonClicked(view:View?) {
        binding.viewpager.currentItem = 0
    }

    override fun getScreenName(): String {
        return ""
    }

    /**
     * Called from the first page once the user begins writing. It makes finishInterface save a
     * draft before closing.
     */
    override fun writeStart() {
        writeStartFlag = true
    }

    /**
     * Moves to the survey page and hides the back button, so the user cannot return to the
     * submitted review.
     */
    override fun moveNextPage() {
        binding.viewpager.currentItem = 1
        binding.btnBack.visibility = View.GONE
        binding.textTitle.text = "모아 귀속말"
    }

    /**
     * CounselingSurvey closes with a toast. Every other type goes to page 2 and may request a
     * store review.
     */
    override fun moveFinish() {
        binding.textTitle.text = "제출완료"
        if(adapter.reviewType == ReviewType.CounselingSurvey){
            finish()
            toast("귀속말 제출이 완료되었어요")
        }else{
            binding.viewpager.currentItem = 2
            // Ask for an in-app store review only after a high rating
            if(starRatingPoint >= 3.5){
                // Uses the Play In-App Review API. The flow is requested asynchronously and
                // launched only if the request succeeds; a failed request is ignored, and Play
                // itself may still decide not to show the dialog.
                val manager: ReviewManager = ReviewManagerFactory.create(context)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val reviewInfo = task.result
                        manager.launchReviewFlow(context as Activity, reviewInfo)
                    }
                }
            }
        }
        // Page 2 and a finished activity both leave no page to go back to.
        binding.btnBack.visibility = View.GONE
    }

    /**
     * Called by ReviewBackSheet. When writing has started, the first page saves its draft and a
     * toast is shown before the activity ends.
     */
    override fun finishInterface() {
        if(writeStartFlag){
            (adapter.getFragment(0) as NewReviewFirstFragment).save()
            toast("리뷰가 임시저장 되었어요.")
            finishActivity()

        }else{
            finishActivity()
        }
    }

    /**
     * Each checkbox adds one keyword only when it is true; both null and false skip it. Example:
     * checkBtn1 and checkBtn3 true give the sent string "empathy,support".
     */
    override fun saveCounselingReview(data: CounselingReviewData) {

        val saveItems = ArrayList<String>()
        if (data.checkBtn1 != null) {
            if (data.checkBtn1 == true) {
                saveItems.add("empathy")
            }
        }
        if (data.checkBtn2 != null) {
            if (data.checkBtn2 == true) {
                saveItems.add("advice")
            }
        }
        if (data.checkBtn3 != null) {
            if (data.checkBtn3 == true) {
                saveItems.add("support")
            }
        }
        if (data.checkBtn4 != null) {
            if (data.checkBtn4 == true) {
                saveItems.add("insight")
            }
        }
        if (data.checkBtn5 != null) {
            if (data.checkBtn5 == true) {
                saveItems.add("information")
            }
        }
        // Stored before the request is sent, so moveFinish can use the rating even while the
        // submission is still pending.
        starRatingPoint = data.starRatingPoint!!

        // A failed submission is told; a successful one shows nothing more.
        ApiClient.getInstance().withRemoteOldApi({
            // Sends the literals "review" and "And", the review text, rating, joined keywords,
            // reason, counselingNo, isFinished and wishBtn.
            it.newSubmitReview(NewReviewDataRequest("review","And",data.reviewText,data.starRatingPoint,saveItems.joinToString(","),data.counselingReason, counselingNo,data.isFinished,data.wishBtn)).enqueue(ApiClient.AuthRetryCallback(
                { _, response -> if (!response.isSuccessful) toast("리뷰 제출에 실패했어요. 다시 시도해 주세요.") },
                { _, _ -> toast("리뷰 제출에 실패했어요. 다시 시도해 주세요.") }) )
        })



    }

    /**
     * Uses the same checkbox rule as saveCounselingReview, but adds fixed Korean labels and sends
     * them as a list instead of a joined string.
     */
    override fun saveSelfcareReview(data: SelfcareReviewData) {
        val saveItems = ArrayList<String>()
        if (data.checkBtn1 != null) {
            if (data.checkBtn1 == true) {
                saveItems.add("공감과 위로")
            }
        }
        if (data.checkBtn2 != null) {
            if (data.checkBtn2 == true) {
                saveItems.add("나에 대한 이해")
            }
        }
        if (data.checkBtn3 != null) {
            if (data.checkBtn3 == true) {
                saveItems.add("일상 속 환기")
            }
        }
        if (data.checkBtn4 != null) {
            if (data.checkBtn4 == true) {
                saveItems.add("새로운 시각")
            }
        }
        if (data.checkBtn5 != null) {
            if (data.checkBtn5 == true) {
                saveItems.add("심리 관련 정보")
            }
        }


        // Ids from the submitted data replace the intent values; the session id, which the data
        // does not carry, stays the intent's. The second page then gets them again, this time with
        // true instead of the false sent from onCreate.
        this.paymentID = data.paymentID
        solutionID = data.solutionID
        seasonID = data.seasonID
        packageID = data.packageID
        starRatingPoint = data.starRatingPoint
        (adapter.getFragment(1) as NewReviewSecondFragment).setData(this.paymentID,seasonID,packageID,this.sessionID,true)

        // Sends the values from data rather than the activity fields, and shows the same failure
        // toast for an unsuccessful response or a failed call.
        ApiClient.getInstance().withRemoteOldApi({
            it.newSubmitSelfcareReview(SelfcareReviewDataRequest("review","selfcare",data.starRatingPoint,saveItems,data.content,data.hopeSubjectContent,data.paymentID,data.isFinished))
                .enqueue(ApiClient.AuthRetryCallback(
                    { _, response -> if (!response.isSuccessful) toast("리뷰 제출에 실패했어요. 다시 시도해 주세요.") },
                    { _, _ -> toast("리뷰 제출에 실패했어요. 다시 시도해 주세요.") } ))
        })




    }

    override fun saveCounselingSurvey(data: CounselingSurveyData) {
        val reviewText = data
        // Only these two data types are sent. Any other CounselingSurveyData sends nothing.
        when (reviewText) {
            is OtherSecondFragmentData -> {
                // Sends the suggestion text and feeling rating. Only a successful response shows a
                // toast; errors and failures are silent.
                ApiClient.getInstance().withRemoteOldApi({
                    it.satisfactionSurveySubmit(SatisfactionSurveyRequest("satisfactionSurvey","And",reviewText.suggestionText,reviewText.feelRating,counselingNo.toInt()))
                        .enqueue(ApiClient.AuthRetryCallback(
                            { _, response ->
                                if(response.isSuccessful){
                                    toast("귀속말 제출이 완료되었어요.")
                                }
                            },
                            { _, _ -> }))
                })
            }
            is ReviewSecondFragmentData -> {
                // Sends an empty suggestion text together with the three feedback fields. As
                // above, only success gives a toast.
                ApiClient.getInstance().withRemoteOldApi({
                    it.satisfactionSurveySubmit(SatisfactionSurveyRequest("satisfactionSurvey","And","",reviewText.feelRating,counselingNo.toInt(), reviewText.feedbackForSystem,reviewText.feedbackForPartner,reviewText.feedbackForTrost))
                        .enqueue(ApiClient.AuthRetryCallback(
                            { _, response ->

                                if(response.isSuccessful){
                                    toast("귀속말 제출이 완료되었어요.")
                                }
                            },
                            { _, _ -> }))
                })
            }
        }
    }

    /**
     * Takes its payment and session ids from data, not from the activity fields. Only a successful
     * response shows a toast.
     */
    override fun saveSelfcareSurvey(data: SelfcareReviewSecondFragmentData) {
        ApiClient.getInstance().withRemoteOldApi({
            it.satisfactionSurveySubmit(SelfcareSatisfactionSurveyRequest("satisfactionSurvey","selfcare",data.paymentID,data.content,"And",data.sessionID))
                .enqueue(ApiClient.AuthRetryCallback(
                    { _, response ->

                        if(response.isSuccessful){
                            toast("귀속말 제출이 완료되었어요.")
                        }
                    },
                    { _, _ -> }))
        })
    }


}
