/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Each method pairs a verb and a
 * relative path with how its arguments become query parameters, path segments, a JSON body or
 * multipart parts, and with the type the reply is decoded into. Calling a method sends nothing: it
 * returns a Call that the caller must execute or enqueue once, and a Call can't be run a second
 * time unless it is cloned first. Most requests and replies are loose Gson JsonObject values, so
 * the field names live in the callers. Many endpoints are reached by more than one method, and
 * those methods differ only in their parameters or in the decoded type.
 */
package com.peldator.trost2.retrofit

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.peldator.trost2.domain.chatroom.data.CounselingInfoResponse
import com.peldator.trost2.domain.client.reservation.data.model.ChangeReservationResponse
import com.peldator.trost2.domain.corp.data.CorporationResponse
import com.peldator.trost2.domain.coupon.domain.model.CouponDataResponse
import com.peldator.trost2.domain.coupon.domain.model.PurchaseCouponDataResult
import com.peldator.trost2.domain.intro.login.LoginMessageResult
import com.peldator.trost2.domain.maint.CartBadgeResponse
import com.peldator.trost2.domain.mental.data.SyveVoAlarmResponse
import com.peldator.trost2.domain.mental.data.SyveVoQuestionResponse
import com.peldator.trost2.domain.mental.data.SyveVoResponse
import com.peldator.trost2.domain.mypage.data.ClientInfoResult
import com.peldator.trost2.domain.mypage.data.MypageResult
import com.peldator.trost2.domain.mypage.data.Response
import com.peldator.trost2.domain.mypage.data.model.CounselingReservationResponse
import com.peldator.trost2.domain.review.LoadNewReviewResult
import com.peldator.trost2.domain.review.LoadSelfcareReviewResult
import com.peldator.trost2.domain.review.NewReviewDataRequest
import com.peldator.trost2.domain.review.SatisfactionSurveyRequest
import com.peldator.trost2.domain.review.SatisfactionSurveyResult
import com.peldator.trost2.domain.review.SelfcareReviewDataRequest
import com.peldator.trost2.domain.review.SelfcareSatisfactionSurveyRequest
import com.peldator.trost2.domain.review.SelfcareSatisfactionSurveyResult
import com.peldator.trost2.domain.sound.PlayerResult

import support.SupportClickTracker

import login.LoginResponse

import token.InitTokenResponse
import token.RefreshAccessTokenResponse
import token.RefreshAllTokensResponse

import auth.AuthResponse

import media.MediaViewerPresenterImpl
import media.SkeletonScreen

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import viewer.MediaViewerPresenter
import viewer.MediaViewerView

/**
 * Retrofit builds the implementation at runtime from these annotations. The Retrofit instance must
 * therefore have a converter that can write and read Gson JsonObject, JsonArray and the model
 * classes; without one, any method using those types fails when invoked.
 */
interface Request {

    @GET("sign/?type=isExistNickname")
    fun checkNickname(@Query("name") name: String?): Call<JsonObject>

    @GET("sign/?type=isExistNickname")
    fun checkPhoneNumber(@Query("name") name: String?): Call<JsonObject>

    /**
     * A null email is left out of the URL, so only type=isExistEmail is sent.
     */
    @GET("sign/?type=isExistEmail")
    fun checkEmail(@Query("email") email: String?): Call<JsonObject>

    /**
     * sign, login and logout all post to sign/. Only the body content separates the actions, and
     * the declared return type picks the class the reply is decoded into.
     */
    @POST("sign/")
    fun sign(@Body body: JsonObject?): Call<JsonObject>

    @POST("sign/")
    fun login(@Body body: JsonObject?): Call<LoginResponse>

    @POST("sign/")
    fun logout(@Body body: JsonObject?): Call<LoginMessageResult>

    @POST("user/auth/")
    fun auth(@Body body: JsonObject?): Call<AuthResponse>

    /**
     * searchPath is non-null, so this query is present on every request.
     */
    @GET("user/cart/")
    fun cart(@Query("searchPath") searchPath: String): Call<CartBadgeResponse>

    @GET("mypage/{id}")
    fun getMyInfo(@Path("id") id: String?): Call<JsonObject>

    @GET("mypage/more/{id}")
    fun getMyInfoForMore(@Path("id") id: String?): Call<JsonObject>

    /**
     * This overload sends no query, while the next one adds keywords. Kotlin picks between them by
     * the number of arguments.
     */
    @GET("mall")
    fun fetchMallData(): Call<JsonObject>

    @GET("mall")
    fun fetchMallData(@Query("keywords") keywords: String): Call<JsonObject>

    @POST("user/keyword/")
    fun keyword(@Body body: JsonObject) : Call<JsonObject>

    @POST("user/edit/")
    fun editProfile(@Body body: JsonObject?): Call<JsonObject>

    @GET("user/alarms/badges/")
    fun drawBadgeData(): Call<JsonObject>

    @POST("user/alarms/badges")
    fun alarmChecked(@Body body: JsonObject): Call<JsonObject>

    @POST("user/alarms/")
    fun alarmRead(@Body body: JsonObject): Call<JsonObject>

    @POST("counseling/texttime/reservation/")
    fun textReservation(@Body body: JsonObject?): Call<JsonObject>

    /**
     * This method and getCounselingClientInfo hit counselingStatus with the same result type. This
     * one names the other side by clientID and the next by partnerID. All three values are
     * non-null, so each is sent; counselingNo 0 goes out as counselingNo=0.
     */
    @GET("counseling/?type=counselingStatus")
    fun getCounselingPartnerInfo(@Query("userType") UserType: String,
                                 @Query("clientID") ClientID: String,
                                 @Query("counselingNo") CounselingNo: Int): Call<CounselingInfoResponse>

    @GET("counseling/?type=counselingStatus")
    fun getCounselingClientInfo(@Query("userType") UserType: String,
                                 @Query("partnerID") PartnerID: String,
                                 @Query("counselingNo") CounselingNo: Int): Call<CounselingInfoResponse>

    @GET("counseling/?type=counselingList")
    fun getCounselingList(@Query("counselingNo") counselingNo: Int): Call<JsonObject>

    fun getCounselingInfo(@Path("id") id: String?): Call<JsonObject>

    @GET("emotion/")
    fun getEmotionRecords(): Call<JsonObject>

    /**
     * Shares emotion/ with getEmotionRecords. The only difference on the wire is the added id
     * query.
     */
    @GET("emotion/")
    fun getEmotionRecord(@Query("id") id: Int): Call<JsonObject>

    /**
     * The deletion is a GET. Its fixed type=delete query, followed by id, is what sets it apart
     * from getEmotionRecord on the same path.
     */
    @GET("emotion/?type=delete")
    fun deleteEmotionRecord(@Query("id") id: Int): Call<JsonObject>

    @GET("emotion/keywords/")
    fun getEmotionRecordKeywords(): Call<JsonObject>

    @POST("emotion/")
    fun postEmotionRecordKeywords(@Body body: JsonObject?): Call<JsonObject>

    @GET("emotion/statistics/")
    fun getEmotionRecordStatistic(): Call<JsonObject>

    @GET("user/keyword/?service=counseling")
    fun getKeywords(): Call<JsonObject>

    @GET("emotion/questions/")
    fun getAllQna(): Call<JsonObject>

    /**
     * A null groupType leaves the query out, which makes the request identical to getAllQna.
     */
    @GET("emotion/questions/")
    fun getTypeOfQna(@Query("groupType") groupType: String?): Call<JsonObject>

    /**
     * The body is a JSON array rather than an object, so the answers go up as a list.
     */
    @POST("emotion/questions/")
    fun postQnaAnswer(@Body body: JsonArray?): Call<JsonObject>

    @POST("emotion/questions/?type=delete")
    fun deleteQnaAnswer(@Query("id") id: Int): Call<JsonObject>

    @POST("upload/album/")
    fun loadAlbum(@Body body: JsonObject?): Call<MediaViewerPresenterImpl>

    @GET("mission/")
    fun getStatusMission(@Query("counselingNo") counselingNo: Int): Call<JsonObject>

    /**
     * Response.body() is null for non-2xx replies, so callers read errorBody() in that case.
     */
    @GET("letter/")
    fun getCounselingLetter(@Query("counselingNo") counselingNo: Int): Call<JsonObject?>

    @GET("letter/status/")
    fun getStatusCounselingLetter(@Query("counselingNo") counselingNo: Int): Call<JsonObject?>

    @GET("letter/request/status/")
    fun getCounselingLetterInformation(): Call<JsonObject?>

    @POST("letter/request/")
    fun postCounselingLetterInformation(@Body body: JsonObject): Call<JsonObject?>

    @POST("payments/counseling/")
    fun tryPayments(@Body body: JsonObject?): Call<JsonObject?>

    @POST("letter/")
    fun postCounselingLetter(@Body body: JsonObject?): Call<JsonObject>

    @POST("mission/")
    fun postMission(@Body body: JsonObject?): Call<JsonObject?>

    /**
     * The missionID argument is sent under the query name alarmID, and the counseling number is
     * sent as counseling_no rather than the counselingNo spelling used elsewhere.
     */
    @GET("mission/alarm/?type=delete")
    fun deleteMissionAlarm(@Query("counseling_no") counselingNo: Int, @Query("alarmID") missionID: Int): Call<JsonObject>

    /**
     * postMissionAlarm and editMissionAlarm make the same POST. Only the body content can tell a
     * new alarm from an edit.
     */
    @POST("mission/alarm/")
    fun postMissionAlarm(@Body body: JsonObject?): Call<JsonObject>

    @POST("mission/alarm/")
    fun editMissionAlarm(@Body body: JsonObject?): Call<JsonObject>

    @GET("mental/")
    fun fetchSyveVoData(): Call<SyveVoResponse?>

    /**
     * Uses the same path as alarmRead but with GET, and decodes into SyveVoAlarmResponse.
     */
    @GET("user/alarms/")
    fun fetchSyveVoAlarmData() : Call<SyveVoAlarmResponse>

    /**
     * An overload of fetchSyveVoData. A non-null searchKeywords is always sent as a query.
     */
    @GET("mental/")
    fun fetchSyveVoData(@Query("searchKeywords") searchKeywords: String): Call<SyveVoResponse?>

    /**
     * All four arguments are non-null and no defaults are applied here. For example, offset 20 and
     * limit 10 go out as offset=20&limit=10.
     */
    @GET("mental/polls/")
    fun fetchSyveVoQuestion(
        @Query("searchType") searchType: String,
        @Query("orderType") orderType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<SyveVoQuestionResponse?>

    /**
     * A leading slash makes Retrofit resolve the path from the host root and drop any path in the
     * base URL. With a base path of /a/b/, this call reaches /config/info/, while the relative
     * config/terms/ reaches /a/b/config/terms/.
     */
    @POST("/config/info/")
    fun updateCheck(@Body body: JsonObject?): Call<JsonObject?>

    @POST("counseling/")
    fun commonCounseling(@Body body: JsonObject?): Call<JsonObject?>

    @POST("counseling/texttime/MatchPartner/")
    fun matchPartner(@Body body: JsonObject?): Call<JsonObject?>

    /**
     * Makes the same POST as matchPartner. Call<Any> lets Gson decode whatever JSON returns into
     * maps, lists, strings, booleans or numbers as Double, so the caller must cast the result.
     */
    @POST("counseling/texttime/MatchPartner/")
    fun matchPartnerResult(@Body body: JsonObject?): Call<Any>

    @POST("counseling/texttime/reservation/")
    fun textReservationNew(@Body body: JsonObject?): Call<ChangeReservationResponse?>

    @POST("counseling/voicetime/reservation/")
    fun voiceReservation(@Body body: JsonObject?): Call<JsonObject?>

    @POST("counseling/facetime/reservation/")
    fun faceReservation(@Body body: JsonObject?): Call<JsonObject?>

    @POST("counseling/offline/reservation/")
    fun offlineReservation(@Body body: JsonObject?): Call<JsonObject?>

    @POST("counseling/partners/")
    fun likePartner(@Body body: JsonObject?): Call<JsonObject?>

    /**
     * The path is root-relative, like updateCheck, so any base URL path is dropped.
     */
    @GET("/counseling/?type=counselingHistory")
    fun getCounselingHistoryDate(@Query("counselingNo") counselingNo: Int): Call<JsonObject?>

    @GET("/counseling/?type=counselingReservation")
    fun getReservationRecords(@Query("counselingNo") counselingNo: Int): Call<CounselingReservationResponse?>

    /**
     * A POST with only a query. Retrofit sends an empty body, and a null id removes the id query
     * entirely.
     */
    @POST("notification/")
    fun postEnterWithMission(@Query("id") id: String?): Call<JsonObject?>

    @GET("partner/{partnerId}")
    fun getPartnerInfo(@Path("partnerId") partnerId: String?): Call<JsonObject?>

    @POST("manage/partner/")
    fun managePartner(@Body body: JsonObject?): Call<JsonObject?>

    @GET("payments/counseling/")
    fun getPaymentInfo(
        @Query("partnerID") partnerId: String,
        @Query("optionID") optionId: String,
        @Query("counselingNo") counselingNo: Int
    ): Call<JsonObject?>

    /**
     * The three trailing nullable queries are dropped when null. With all three null, this sends
     * the same URL as getPaymentInfo.
     */
    @GET("payments/counseling/")
    fun getPaymentInfoMore(
        @Query("partnerID") partnerId: String,
        @Query("optionID") optionId: String,
        @Query("counselingNo") counselingNo: Int,
        @Query("paymentTypeItem") paymentTypeItem: String?,
        @Query("eventCouponID") eventCouponId: String?,
        @Query("eventPaymentTypeItem") eventPaymentTypeItem: String?
    ): Call<JsonObject?>


    @GET("counseling/?type=sentenceComplete")
    fun getSentenceTest(@Query("counselingNo") counselingNo: Int): Call<JsonObject?>

    @POST("counseling/")
    fun sentenceTest(@Body body: JsonObject?): Call<JsonObject?>

    @GET("user/coupon/")
    fun getCoupons(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<CouponDataResponse>

    /**
     * Shares user/coupon/ with getCoupons. Sending partnerID instead of offset and limit is the
     * only difference on the wire.
     */
    @GET("user/coupon/")
    fun getPurchaseCoupons(@Query("partnerID") partnerID: String): Call<PurchaseCouponDataResult>


    @POST("user/coupon/")
    fun registerCoupon(@Body body: JsonObject): Call<AuthResponse?>

    @POST("api/Coupon.php")
    fun requestCoupon(@Body body: JsonObject?): Call<JsonObject?>

    @GET("payment/")
    fun getCreditCards(): Call<JsonObject?>

    @POST("payment/")
    fun removeCreditCards(@Body body: JsonObject): Call<JsonObject?>

    @POST("config/terms/")
    fun counselingAgree(@Body body: JsonObject?): Call<JsonObject?>

    /**
     * The reply is decoded through the generic Response model using its type argument. Both the
     * wrapper and the inner MypageResult may be null.
     */
    @GET("user/mypage/")
    fun getMypageInfo(): Call<Response<MypageResult?>?>

    @GET("/user/mypage/?type=recommendFriends")
    fun getRecommendInfo(): Call<Response<JsonObject>?>

    @POST("user/review/")
    fun review(@Body body: JsonObject?): Call<JsonObject?>

    /**
     * Both values are path segments, so counselingNo is passed as a String. A null in either
     * throws before the request is sent.
     */
    @GET("counseling/client/review/{clientID}/{counselingNo}")
    fun reviewCheck(
        @Path("clientID") clientID: String?,
        @Path("counselingNo") counselingNo: String?
    ): Call<JsonObject?>

    @POST("counseling/texttime/")
    fun textTime(@Body body: JsonObject?): Call<JsonObject?>

    @POST("counseling/texttime/ExtraModule/")
    fun extraModule(@Body body: JsonObject?): Call<JsonObject?>

    @POST("config/payment/")
    fun payment(@Body body: JsonObject?): Call<JsonObject?>

    /**
     * A POST with no parameters, so Retrofit sends an empty request body.
     */
    @POST("config/payment.json/")
    fun paymentItems(): Call<JsonObject?>

    @POST("user/terms/")
    fun term(@Body body: JsonObject): Call<JsonObject?>

    @GET("user/edit/?property=profile-images")
    fun getProfileImage(): Call<JsonObject?>

    @POST("user/mypage/")
    @JvmSuppressWildcards
    fun mypage(@Body body: JsonObject?): Call<JsonObject?>

    @GET("user/preReport/")
    fun categoryRead(): Call<JsonObject?>

    @POST("user/preReport/")
    fun categoryWrite(@Body body: JsonObject?): Call<JsonObject?>

    /**
     * Modifies through PUT on mypage/pre_report/, a different path from the user/preReport/ pair
     * used for reading and writing.
     */
    @PUT("mypage/pre_report/")
    fun categoryModify(@Body body: JsonObject?): Call<JsonObject?>

    @POST("selfcare/sounds/player/")
    fun submitPlayer(@Body body: JsonObject): Call<JsonObject?>

    /**
     * Same path as submitPlayer, but it sends only solutionID as a query with an empty body and
     * decodes a PlayerResult. A null solutionID sends no query at all.
     */
    @POST("selfcare/sounds/player/")
    fun soundPlayer(@Query("solutionID") solutionID: String?): Call<PlayerResult?>

    /**
     * Typed request classes are serialized by the converter rather than built by hand. Both review
     * posts use the root-relative /user/review/ and differ only in their body class.
     */
    @POST("/user/review/")
    fun newSubmitReview(@Body body: NewReviewDataRequest?): Call<JsonObject?>

    @POST("/user/review/")
    fun newSubmitSelfcareReview(@Body body: SelfcareReviewDataRequest?): Call<JsonObject?>

    @GET("/user/review/")
    fun checkReview(
        @Query("reviewID") reviewID: Int,
        @Query("counselingNo") counselingNo: Int
    ): Call<JsonObject?>

    /**
     * Builds exactly the same GET as checkReview. The caller chooses by the result type it wants.
     */
    @GET("/user/review/")
    fun loadNewCheckReview(
        @Query("reviewID") reviewID: Int,
        @Query("counselingNo") counselingNo: Int
    ): Call<LoadNewReviewResult?>

    /**
     * Each nullable query is omitted when null, so a call with only solution set sends just the
     * solution parameter.
     */
    @GET("/user/review/")
    fun loadSelfcareReview(
        @Query("solution") solution: String?,
        @Query("paymentID") paymentID: Int?,
        @Query("solutionID") solutionID: String?
    ): Call<LoadSelfcareReviewResult?>

    /**
     * A null counselingNo part is skipped. Each MultipartBody.Part in the list is added as given,
     * so its own headers supply the field and file names, and an empty list sends only
     * counselingNo.
     */
    @Multipart
    @POST("upload/image/")
    fun uploadImage(
        @Part(value = "counselingNo") counselingNo: RequestBody?,
        @Part parts: List<MultipartBody.Part>
    ): Call<JsonObject?>

    /**
     * Same upload as uploadImage, but the reply is decoded into SkeletonScreen.
     */
    @Multipart
    @POST("upload/image/")
    fun uploadImageNew(
        @Part(value = "counselingNo") counselingNo: RequestBody?,
        @Part parts: List<MultipartBody.Part>
    ): Call<SkeletonScreen?>

    @Multipart
    @POST("upload/video/")
    fun uploadVideo(
        @Part(value = "counselingNo") counselingNo: RequestBody?,
        @Part parts: List<MultipartBody.Part>
    ): Call<JsonObject?>

    /**
     * Same upload as uploadVideo, but the reply is decoded into SkeletonScreen.
     */
    @Multipart
    @POST("upload/video/")
    fun uploadVideoNew(
        @Part(value = "counselingNo") counselingNo: RequestBody?,
        @Part parts: List<MultipartBody.Part>
    ): Call<SkeletonScreen?>

    @POST("user/extraFunctions/messagePreview/")
    fun realtimeMessageSetting(@Body body: JsonObject?): Call<JsonObject?>

    @POST("user/")
    fun oauthUser(@Body body: JsonObject?): Call<JsonObject?>

    @GET("company/")
    fun getCompanies(): Call<CorporationResponse?>

    @POST("company/auth/")
    fun companyAuth(@Body body: JsonObject?): Call<JsonObject?>

    @POST("auth/sms/")
    fun signPhoneNumber(@Body body: JsonObject?): Call<JsonObject?>
    /**
     * initToken, refreshAccessToken and refreshAllTokens all POST to auth/. The body selects the
     * token operation, and each method decodes into its own response class.
     */
    @POST("auth/")
    fun initToken(@Body body: JsonObject?): Call<InitTokenResponse>

    @POST("auth/")
    fun refreshAccessToken(@Body body: JsonObject?): Call<RefreshAccessTokenResponse>

    @POST("auth/")
    fun refreshAllTokens(@Body body: JsonObject?): Call<RefreshAllTokensResponse>

    @POST("config/terms/push/")
    fun push(@Body body: JsonObject?): Call<JsonObject>

    @GET("/user/survey/")
    fun satisfactionSurvey(
        @Query("type") type: String,
        @Query("satisfactionID") satisfactionID: Int,
        @Query("counselingNo") counselingNo: Int
    ): Call<SatisfactionSurveyResult>

    @POST("/user/survey/")
    fun satisfactionSurveySubmit(@Body body: SatisfactionSurveyRequest?): Call<JsonObject?>

    /**
     * The Boolean query is written with toString as true or false. All seven arguments are
     * non-null, so every one is sent.
     */
    @GET("/user/survey/")
    fun selfcareSatisfactionSurvey(
        @Query("type") type: String,
        @Query("solution") solution: String,
        @Query("seasonID") seasonID: Int,
        @Query("packageID") packageID: Int,
        @Query("paymentID") paymentID: Int,
        @Query("isLastSession") isLastSession: Boolean,
        @Query("sessionID") sessionID: Int
    ): Call<SelfcareSatisfactionSurveyResult>

    /**
     * An overload of satisfactionSurveySubmit, chosen at compile time by body type. A bare null
     * argument matches both overloads and does not compile.
     */
    @POST("/user/survey/")
    fun satisfactionSurveySubmit(@Body body: SelfcareSatisfactionSurveyRequest?): Call<JsonObject?>

    /**
     * Path values are URL-encoded by default, so a user_name containing a space or slash is
     * escaped instead of splitting the path.
     */
    @POST("service/EmotionScanner/{user_name}")
    fun postEmotionScanner(@Path("user_name") user_name: String?, @Body body: JsonObject?): Call<JsonObject?>

    /**
     * The scan segment is fixed at 0 here, unlike the scan_id methods below.
     */
    @POST("service/EmotionScanner/{user_id}/0/log")
    fun logEmotionScan(@Path("user_id") user_id: String?, @Body body: JsonObject?): Call<JsonObject?>

    @GET("service/EmotionScanner/{user_name}")
    fun getEmotionScanner(@Path("user_name") user_name: String?): Call<MediaViewerPresenter?>

    @PUT("service/EmotionScanner/{user_name}")
    fun putEmotionScanner(@Path("user_name") user_name: String?, @Body body: JsonObject?): Call<JsonObject?>

    @POST("service/EmotionScanner/{user_id}/{scan_id}/review")
    fun postEmotionScannerReview(
        @Path("user_id") user_id: String?,
        @Path("scan_id") scan_id: Int,
        @Body body: JsonObject?
    ): Call<JsonObject?>

    /**
     * A POST without a body, so Retrofit attaches an empty one.
     */
    @POST("service/EmotionScanner/{user_id}/{scan_id}")
    fun submitEmotionScanner(@Path("user_id") user_id: String?, @Path("scan_id") scan_id: Int): Call<JsonObject?>

    @GET("service/EmotionScanner/{user_id}/{scan_id}")
    fun getEmotionScannerInfo(@Path("user_id") user_id: String?, @Path("scan_id") scan_id: Int): Call<JsonObject?>

    @GET("service/EmotionScanner/{user_id}/{scan_id}/partner")
    fun getPartnerConnectivity(@Path("user_id") user_id: String?, @Path("scan_id") scan_id: Int): Call<JsonObject?>

    /**
     * Builds exactly the same GET as getEmotionScannerInfo and differs only in the decode target.
     */
    @GET("service/EmotionScanner/{user_id}/{scan_id}")
    fun getEmotionScannerResult(@Path("user_id") user_id: String?, @Path("scan_id") scan_id: Int): Call<MediaViewerView?>

    @POST("initApp")
    fun initiateApp(@Body body: JsonObject?): Call<JsonObject?>


    /**
     * Same path as getMyInfo, decoded into ClientInfoResult instead of JsonObject.
     */
    @GET("mypage/{id}")
    fun getNewMyInfo(@Path("id") id: String?): Call<ClientInfoResult?>

    /**
     * Same path as getMyInfoForMore. Call<Any?> leaves the reply as Gson's generic maps and lists.
     */
    @GET("mypage/more/{id}")
    fun getNewMyInfoForMore(@Path("id") id: String?): Call<Any?>

    /**
     * Same POST as mypage, with the reply decoded into SupportClickTracker.
     */
    @POST("user/mypage/")
    fun newMyPage(@Body body: JsonObject?): Call<SupportClickTracker?>

    @POST("updateLastReadNo")
    fun updateReadNo(@Body body: JsonObject?): Call<JsonObject?>
}
