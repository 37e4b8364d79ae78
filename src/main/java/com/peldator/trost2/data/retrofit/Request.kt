/*
 * Declares the Retrofit service for the app's backend, where each method maps one HTTP call to a
 * Call whose type argument tells the configured converter how to parse the reply. Invoking a
 * method sends nothing; the caller must execute or enqueue the returned Call, and a Call runs once
 * unless it is cloned. Several endpoints are shared by methods that differ only in the body they
 * send or the model they parse, so the server tells the operations apart by body fields or by the
 * query's type value. Most bodies are loosely typed JsonObjects built by callers, while the review
 * and survey submissions use typed request models.
 */
package com.peldator.trost2.data.retrofit

import auth.InitTokenResult
import auth.LoginResult
import auth.RefreshAccessTokenResult
import auth.RefreshAllTokensResult
import app.client.CounselingHistory
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.peldator.trost2.data.auth.model.LoginMessageResult
import com.peldator.trost2.data.corp.model.CorporationResponse
import com.peldator.trost2.data.counseling.check.model.CounselingSatisfactionResponse
import com.peldator.trost2.data.counseling.info.model.CounselingInfoResponse
import com.peldator.trost2.data.coupon.model.CouponDataResponse
import com.peldator.trost2.data.coupon.model.PurchaseCouponDataResult
import com.peldator.trost2.data.maint.model.CartBadgeResponse
import com.peldator.trost2.data.mental.model.SyveVoAlarmResponse
import com.peldator.trost2.data.mental.model.SyveVoQuestionResponse
import com.peldator.trost2.data.mental.model.SyveVoResponse
import com.peldator.trost2.data.mypage.model.ClientInfoResult
import com.peldator.trost2.data.mypage.model.CounselingReservationResponse
import com.peldator.trost2.data.mypage.model.MypageResponse
import com.peldator.trost2.data.mypage.model.MypageResult
import com.peldator.trost2.data.purchase.model.GetPointsResponseModel
import com.peldator.trost2.data.reservation.model.ChangeReservationResponse
import com.peldator.trost2.data.review.model.LoadNewReviewResult
import com.peldator.trost2.data.review.model.LoadSelfcareReviewResult
import com.peldator.trost2.data.review.model.SatisfactionSurveyResult
import com.peldator.trost2.data.review.model.SelfcareSatisfactionSurveyResult
import com.peldator.trost2.data.review.request.DalneFenRequest
import com.peldator.trost2.data.review.request.EmergencyReportRequest
import com.peldator.trost2.data.review.request.NewReviewDataRequest
import com.peldator.trost2.data.review.request.SatisfactionSurveyRequest
import com.peldator.trost2.data.review.request.SelfcareReviewDataRequest
import com.peldator.trost2.data.review.request.SelfcareSatisfactionSurveyRequest
import com.peldator.trost2.data.sound.response.PlayerResultResponse
import app.coupon.CouponAuthRegisteredResult
import app.emotion2.EmotionReport
import app.emotion2.EmotionScanResponse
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
import model.MediaListResponse
import model.UploadResponse

/**
 * <pre>
 *   API Interface
 *   kind : api Interface
 * </pre>
 */
interface Request {
    @POST("sign/")
    fun sign(@Body body: JsonObject?): Call<JsonObject>

    /**
     * This sends the same request as sign but maps the reply into LoginResult, so a change to the
     * server's login reply has to be reflected in that model.
     */
    @POST("sign/")
    fun login(@Body body: JsonObject?): Call<LoginResult>

    @POST("sign/")
    fun logout(@Body body: JsonObject?): Call<LoginMessageResult>

    @POST("user/")
    fun oauthUser(@Body body: JsonObject?): Call<JsonObject>

    @POST("auth/sms/")
    fun signPhoneNumber(@Body body: JsonObject?): Call<JsonObject>

    @GET("sign/?type=isExistEmail")
    fun checkEmail(@Query("email") email: String?): Call<JsonObject>

    /* Upload */
    @Multipart
    @POST("upload/image/")
    fun uploadImage(
        @Part("counselingNo") counselingNo: RequestBody?,
        @Part images: List<MultipartBody.Part?>
    ): Call<JsonObject>

    /**
     * counselingNo travels as a named form part whose content type comes from the RequestBody the
     * caller builds, and a null value is skipped. Each list element becomes its own part, so an
     * empty list sends only the counseling number.
     */
    @Multipart
    @POST("upload/video/")
    fun uploadVideo(
        @Part("counselingNo") counselingNo: RequestBody?,
        @Part videos: List<MultipartBody.Part>
    ): Call<JsonObject>

    /**
     * This posts to the same endpoint as uploadImage with identical parts; the only difference is
     * that the reply is parsed into UploadResponse instead of a raw JsonObject.
     */
    @Multipart
    @POST("upload/image/")
    fun uploadImageNew(
        @Part("counselingNo") counselingNo: RequestBody?,
        @Part images: List<MultipartBody.Part?>
    ): Call<UploadResponse>

    /**
     * The list parameters carry no name, so Retrofit requires MultipartBody.Part elements, and
     * each part's form name and filename come from the way the caller created it.
     */
    @Multipart
    @POST("upload/video/")
    fun uploadVideoNew(
        @Part("counselingNo") counselingNo: RequestBody?,
        @Part images: List<MultipartBody.Part>
    ): Call<UploadResponse>

    /**
     * Unlike the upload calls, this is a plain JSON POST, and the reply is parsed as a
     * MediaListResponse.
     */
    @POST("upload/album/")
    fun loadAlbum(@Body body: JsonObject?): Call<MediaListResponse>

    /* Player */
    @POST("selfcare/sounds/player/")
    fun submitPlayer(@Body body: JsonObject): Call<JsonObject>

    @POST("selfcare/sounds/player/")
    fun soundPlayer(@Query("solutionID") solutionId: String?): Call<PlayerResultResponse>

    /**
     * The leading slash makes the path absolute, so it resolves against the host root and discards
     * any path segment in the base URL, whereas "user/review/" in review resolves beneath it. The
     * three GETs here differ only in their query parameters and the model they parse.
     */
    @GET("/user/review/")
    fun checkReview(@Query("reviewID") reviewId: Int, @Query("counselingNo") counselingNo: Int)
            : Call<JsonObject>

    @GET("/user/review/")
    fun loadNewCheckReview(@Query("reviewID") reviewId: Int, @Query("counselingNo") counselingNo: Int)
            : Call<LoadNewReviewResult>

    /**
     * All three queries are nullable, and each null is omitted from the URL, so callers send only
     * the parameters that apply to the selfcare item.
     */
    @GET("/user/review/")
    fun loadSelfcareReview(
        @Query("solution") solution: String?,
        @Query("paymentID") paymentID: Int?,
        @Query("solutionID") solutionId: String?
    ): Call<LoadSelfcareReviewResult>

    @POST("user/review/")
    fun review(@Body body: JsonObject?): Call<JsonObject>

    /* Keyword */
    @POST("user/keyword/")
    fun keyword(@Body body: JsonObject): Call<JsonObject>

    /**
     * The type filter is fixed in the path, so this call takes no parameters.
     */
    @GET("user/keyword/?service=counseling")
    fun getKeywords(): Call<JsonObject>

    /* checkNickname */
    @GET("sign/?type=isExistNickname")
    fun checkNickname(@Query("name") username: String?): Call<JsonObject>

    @GET("sign/?type=isExistNickname")
    fun checkPhoneNumber(@Query("name") username: String?): Call<JsonObject>

    /* commonCounseling */
    @POST("counseling/")
    fun commonCounseling(@Body body: JsonObject?): Call<JsonObject>

    /* sentenceTest */
    @POST("counseling/")
    fun sentenceTest(@Body body: JsonObject?): Call<JsonObject>

    /* TextTime */
    @POST("counseling/texttime/")
    fun textTime(@Body body: JsonObject?): Call<JsonObject>

    /* ExtraModule */
    @POST("counseling/texttime/ExtraModule/")
    fun extraModule(@Body body: JsonObject?): Call<JsonObject>

    /* FaceTime */
    @POST("counseling/facetime/reservation/")
    fun faceReservation(@Body body: JsonObject?): Call<JsonObject>

    /* getFaceRoom */
    @GET("counseling/?type=remoteCounselingStatus")
    fun getFaceRoom(@Query("counselingNo") counselingNo: String): Call<JsonObject>

    /* VoiceTime */
    @POST("counseling/voicetime/reservation/")
    fun voiceReservation(@Body body: JsonObject?): Call<JsonObject>

    /* getVoiceRoom */
    @GET("counseling/?type=remoteCounselingStatus")
    fun getVoiceRoom(@Query("counselingNo") counselingNo: String): Call<JsonObject>

    /* Offline */
    @POST("counseling/offline/reservation/")
    fun offlineReservation(@Body body: JsonObject?): Call<JsonObject>

    @GET("companies/")
    fun checkB2bStatus(): Call<JsonObject>

    @POST("company/auth/")
    fun companyAuth(@Body body: JsonObject?): Call<JsonObject>

    /**
     * counselingAgree posts to config/terms/, while term posts to user/terms/; these are separate
     * endpoints, and the body shapes are not interchangeable.
     */
    @POST("config/terms/")
    fun counselingAgree(@Body body: JsonObject?): Call<JsonObject>

    @POST("user/terms/")
    fun term(@Body body: JsonObject): Call<JsonObject>

    //Chat
    @GET("counseling/?type=counselingList")
    fun getCounselingList(@Query("counselingNo") counselingNo: Int): Call<JsonObject>

    /**
     * The leading slash resolves this against the host root, unlike the neighbouring relative
     * counseling/ paths.
     */
    @GET("/counseling/?type=counselingHistory")
    fun getCounselingHistoryDate(@Query("counselingNo") counselingNo: Int): Call<JsonObject>

    @GET("counseling/?type=sentenceComplete")
    fun getSentenceTest(@Query("counselingNo") counselingNo: Int): Call<JsonObject>

    /**
     * This path has neither a leading nor a trailing slash and resolves relative to the base URL.
     * The server receives the string exactly as written, so adding a slash produces a different
     * URL.
     */
    @POST("updateLastReadNo")
    fun updateReadNo(@Body body: JsonObject?): Call<JsonObject>

    @POST("counseling/texttime/reservation/")
    fun textReservation(@Body body: JsonObject?): Call<JsonObject>

    /**
     * This sends the same request as textReservation but parses the reply into
     * ChangeReservationResponse.
     */
    @POST("counseling/texttime/reservation/")
    fun textReservationNew(@Body body: JsonObject?): Call<ChangeReservationResponse>

    @POST("counseling/texttime/MatchPartner/")
    fun matchPartner(@Body body: JsonObject?): Call<JsonObject>

    /**
     * Path values are URL-encoded into their segments. A null clientId or counselingNo makes
     * Retrofit throw while building the request instead of sending an empty segment.
     */
    @GET("counseling/client/review/{clientID}/{counselingNo}")
    fun reviewCheck(
        @Path("clientID") clientId: String?,
        @Path("counselingNo") counselingNo: String?
    ): Call<JsonObject>

    @POST("counseling/partners/")
    fun likePartner(@Body body: JsonObject?): Call<JsonObject>

    @POST("manage/partner/")
    fun managePartner(@Body body: JsonObject?): Call<JsonObject>

    /**
     * Both counselingStatus lookups parse CounselingInfoResponse; this client-side variant
     * identifies the other party by partnerID, while the partner-side one below sends clientID.
     * The caller supplies userType in both.
     */
    @GET("counseling/?type=counselingStatus")
    fun getCounselingClientInfo(
        @Query("userType") userType: String,
        @Query("partnerID") partnerId: String,
        @Query("counselingNo") counselingNo: Int
    ): Call<CounselingInfoResponse>

    @GET("counseling/?type=counselingStatus")
    fun getCounselingPartnerInfo(
        @Query("userType") userType: String,
        @Query("clientID") clientId: String,
        @Query("counselingNo") counselingNo: Int
    ): Call<CounselingInfoResponse>

    /**
     * This also uses an absolute path and drops any base URL path segment.
     */
    @GET("/counseling/?type=counselingReservation")
    fun getReservationRecords(@Query("counselingNo") counselingNo: Int): Call<CounselingReservationResponse>

    /* getMyInfo */
    @GET("mypage/{id}")
    fun getMyInfo(@Path("id") userId: String?): Call<JsonObject>

    /* getMyInfoForMore */
    @GET("mypage/more/{id}")
    fun getMyInfoForMore(@Path("id") userId: String?): Call<JsonObject>

    /**
     * The path is the same as getMyInfo, but the reply is mapped to ClientInfoResult rather than a
     * raw JsonObject.
     */
    @GET("mypage/{id}")
    fun getNewMyInfo(@Path("id") userId: String?): Call<ClientInfoResult>

    /**
     * The path is the same as getMyInfoForMore; with Any as the type argument, the shape of the
     * result depends entirely on the converter.
     */
    @GET("mypage/more/{id}")
    fun getNewMyInfoForMore(@Path("id") userId: String?): Call<Any>

    /* mypage */
    @POST("user/mypage/")
    fun mypage(@Body body: JsonObject?): Call<JsonObject>

    /**
     * This sends the same request as mypage and parses the reply into CounselingHistory.
     */
    @POST("user/mypage/")
    fun newMyPage(@Body body: JsonObject?): Call<CounselingHistory>

    //MyPage
    @GET("/user/mypage/?type=recommendFriends")
    fun getRecommendInfo(): Call<MypageResponse<JsonObject>>

    /**
     * <pre>
     *   getMypageInfo
     * </pre>
     */
    @GET("user/mypage/")
    fun getMypageInfo(): Call<MypageResponse<MypageResult>>

    @POST("user/edit/")
    fun editProfile(@Body body: JsonObject?): Call<JsonObject>

    @GET("user/edit/?property=profile-images")
    fun getProfileImage(): Call<JsonObject>

    /* Pre-report category */
    @GET("user/preReport/")
    fun categoryRead(): Call<JsonObject>

    /**
     * Writes go through POST to user/preReport/, but modifications use PUT on a different path,
     * mypage/pre_report/, so the two are not the same resource URL.
     */
    @POST("user/preReport/")
    fun categoryWrite(@Body body: JsonObject?): Call<JsonObject>

    @PUT("mypage/pre_report/")
    fun categoryModify(@Body body: JsonObject?): Call<JsonObject>

    /* getPaymentItems */
    @POST("config/payment.json/")
    fun paymentItems(): Call<JsonObject>

    /* getPaymentInfo */
    @GET("payments/counseling/")
    fun getPaymentInfo(
        @Query("partnerID") partnerId: String, @Query(
            "optionID"
        ) optionID: String, @Query("counselingNo") counselingNo: Int
    ): Call<JsonObject>

    /* getPaymentInfoMore */
    @GET("payments/counseling/")
    fun getPaymentInfoMore(
        @Query("partnerID") partnerId: String, @Query(
            "optionID"
        ) optionID: String, @Query("counselingNo") counselingNo: Int,
        @Query("paymentTypeItem") paymentTypeItem: String?,
        @Query("eventCouponID") eventCouponID: String?, @Query("eventPaymentTypeItem") eventPaymentTypeItem: String?
    ): Call<JsonObject>


    /* config payment */
    @POST("config/payment/")
    fun payment(@Body body: JsonObject?): Call<JsonObject>

    /* getPaymentCreditCard */
    @GET("payment/")
    fun getCreditCards(): Call<JsonObject>

    /* remove Card */
    @POST("payment/")
    fun removeCreditCards(@Body body: JsonObject): Call<JsonObject>

    /**
     * <pre>
     *  쿠폰 정보를 가져와 줍니다
     * </pre>
     */
    @GET("user/coupon/")
    fun getCoupons(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Call<CouponDataResponse>

    /* getPurchaseCoupons */
    @GET("user/coupon/")
    fun getPurchaseCoupons(@Query("partnerID") partnerId: String): Call<PurchaseCouponDataResult>

    // Declared without an HTTP method annotation.
    fun getCounselingInfo(@Path("id") userId: String?): Call<JsonObject>

    /**
     * This path keeps its .php file name and resolves relative to the base URL like the other
     * relative paths.
     */
    @POST("api/Coupon.php")
    fun requestCoupon(@Body body: JsonObject?): Call<JsonObject>

    /* auth */
    @POST("user/auth/")
    fun auth(@Body body: JsonObject?): Call<CouponAuthRegisteredResult>

    /* registerCoupon */
    @POST("user/coupon/")
    fun registerCoupon(@Body body: JsonObject): Call<CouponAuthRegisteredResult>

    /**
     * searchPath is non-null, so the query is always present.
     */
    @GET("user/cart/")
    fun cart(@Query("searchPath") searchPath: String): Call<CartBadgeResponse>

    /* Selfcare Song */
    @POST("selfcare/sounds/follow/")
    fun followSound(@Body body: JsonObject): Call<JsonObject>

    /* TryPayment */
    @POST("payments/counseling/")
    fun tryPayments(@Body body: JsonObject?): Call<JsonObject>

    /* RealTime Message */
    @POST("user/extraFunctions/messagePreview/")
    fun realtimeMessageSetting(@Body body: JsonObject?): Call<JsonObject>

    /* Satisfaction survey */
    @GET("/user/survey/")
    fun satisfactionSurvey(
        @Query("type") type: String,
        @Query("satisfactionID") satisfactionId: Int,
        @Query("counselingNo") counselingNo: Int
    ): Call<SatisfactionSurveyResult>

    /**
     * satisfactionSurveySubmit is overloaded by body type, and Kotlin picks the overload from the
     * argument's static type. Passing a bare null literal is therefore ambiguous and will not
     * compile without a cast.
     */
    @POST("/user/survey/")
    fun satisfactionSurveySubmit(@Body body: SatisfactionSurveyRequest?): Call<JsonObject>

    /**
     * The selfcare overload posts to the same survey endpoint; the server can only distinguish the
     * two by the serialized fields of the request model.
     */
    @POST("/user/survey/")
    fun satisfactionSurveySubmit(@Body body: SelfcareSatisfactionSurveyRequest?): Call<JsonObject>

    /**
     * The four review submissions share /user/review/ and differ only in the request model, so
     * each model's serialized fields are what tell the server which kind of review it is
     * receiving.
     */
    @POST("/user/review/")
    fun newSubmitReview(@Body body: NewReviewDataRequest?): Call<JsonObject>

    @POST("/user/review/")
    fun newSubmitSelfcareReview(@Body body: SelfcareReviewDataRequest?): Call<JsonObject>

    @POST("/user/review/")
    fun submitDalneFenPartner(@Body body: DalneFenRequest?): Call<JsonObject>

    @POST("/user/review/")
    fun submitEmergencyReport(@Body body: EmergencyReportRequest?): Call<JsonObject>

    /**
     * Every parameter is non-null, so all seven queries are always sent; the Boolean becomes
     * "true" or "false" through the default string conversion.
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
     * This relative "user/review/" reaches the same URL as the absolute "/user/review/" only when
     * the base URL has no path segment.
     */
    @GET("user/review/")
    fun fetchSatisfactionList(
        @Query("type") type: String,
        @Query("counselingNo") counselingNo: Int
    ): Call<CounselingSatisfactionResponse>

    //Mission
    @POST("mission/")
    fun postMission(@Body body: JsonObject?): Call<JsonObject>

    /**
     * Mission status is read by counseling number, while postMission sends its data in a JSON
     * body.
     */
    @GET("mission/")
    fun getStatusMission(@Query("counselingNo") counselingNo: Int): Call<JsonObject>

    /**
     * This is a POST without a body; the notification id travels as a query parameter and is
     * dropped if null.
     */
    @POST("notification/")
    fun postEnterWithMission(@Query("id") notificationId: String?): Call<JsonObject>

    @POST("mission/alarm/")
    fun postMissionAlarm(@Body body: JsonObject?): Call<JsonObject>

    /**
     * Deletion goes through a GET carrying type=delete. This endpoint expects the snake_case
     * counseling_no rather than counselingNo, and both Int values are always sent.
     */
    @GET("mission/alarm/?type=delete")
    fun deleteMissionAlarm(
        @Query("counseling_no") counselingId: Int, @Query(
            "alarmID"
        ) alarmId: Int
    ): Call<JsonObject>

    /**
     * This posts to the same path as postMissionAlarm, so edit versus create is decided by what
     * the body contains.
     */
    @POST("mission/alarm/")
    fun editMissionAlarm(@Body body: JsonObject?): Call<JsonObject>

    /* CounselingLetter */
    @GET("letter/")
    fun getCounselingLetter(@Query("counselingNo") counselingNo: Int): Call<JsonObject>

    @POST("letter/")
    fun postCounselingLetter(@Body body: JsonObject?): Call<JsonObject>

    /**
     * Status, information and request calls live under separate letter/ subpaths; only the request
     * post takes a non-null body.
     */
    @GET("letter/status/")
    fun getStatusCounselingLetter(@Query("counselingNo") counselingNo: Int): Call<JsonObject>

    @GET("letter/request/status/")
    fun getCounselingLetterInformation(): Call<JsonObject>

    @POST("letter/request/")
    fun postCounselingLetterInformation(@Body body: JsonObject): Call<JsonObject>

    /* EmotionScanner */
    @POST("service/EmotionScanner/{user_name}")
    fun postEmotionScanner(
        @Path("user_name") userId: String?,
        @Body body: JsonObject?
    ): Call<JsonObject>

    /**
     * PUT and POST target the same user path, and the HTTP method is the only difference the
     * server sees besides the body.
     */
    @PUT("service/EmotionScanner/{user_name}")
    fun putEmotionScanner(
        @Path("user_name") userId: String?,
        @Body body: JsonObject?
    ): Call<JsonObject>

    @GET("service/EmotionScanner/{user_name}")
    fun getEmotionScanner(@Path("user_name") userId: String?): Call<EmotionScanResponse>

    /**
     * The info and result methods issue an identical GET and parse the same reply into different
     * types, JsonObject here and EmotionReport below.
     */
    @GET("service/EmotionScanner/{user_id}/{scan_id}")
    fun getEmotionScannerInfo(
        @Path("user_id") userId: String?,
        @Path("scan_id") scanId: Int
    ): Call<JsonObject>

    /**
     * EmotionReport must match the fields returned by the scan-detail endpoint, because the
     * raw-JSON variant above reads the same response.
     */
    @GET("service/EmotionScanner/{user_id}/{scan_id}")
    fun getEmotionScannerResult(
        @Path("user_id") userId: String?,
        @Path("scan_id") scanId: Int
    ): Call<EmotionReport>

    /**
     * Submission sends no body; the user and scan ids in the path are all the request carries.
     */
    @POST("service/EmotionScanner/{user_id}/{scan_id}")
    fun submitEmotionScanner(
        @Path("user_id") userId: String?,
        @Path("scan_id") scanId: Int
    ): Call<JsonObject>

    /**
     * The scan segment is fixed at 0 in the path, so logs are posted under scan 0 whatever scan
     * the caller is on.
     */
    @POST("service/EmotionScanner/{user_id}/0/log")
    fun logEmotionScan(
        @Path("user_id") userId: String?,
        @Body body: JsonObject?
    ): Call<JsonObject>

    /**
     * This is the only EmotionScanner call that combines both path ids with a body.
     */
    @POST("service/EmotionScanner/{user_id}/{scan_id}/review")
    fun postEmotionScannerReview(
        @Path("user_id") userId: String?,
        @Path("scan_id") scanId: Int,
        @Body body: JsonObject?
    ): Call<JsonObject>

    @GET("partner/{partnerId}")
    fun getPartnerInfo(@Path("partnerId") partnerId: String?): Call<JsonObject>

    /**
     * All three path segments are nullable Strings, but any null throws at request-build time, so
     * callers must supply each one.
     */
    @GET("partners/ids/{partnerId}/counseling/{counselingType}/payments/{paymentType}")
    fun getCoursePaymentInfo(
        @Path("partnerId") partnerId: String?,
        @Path("counselingType") counselingType: String?,
        @Path("paymentType") paymentType: String?
    ): Call<JsonObject>

    /**
     * This follows the same user/scan path pattern as the result calls, with a partner suffix.
     */
    @GET("service/EmotionScanner/{user_id}/{scan_id}/partner")
    fun getPartnerConnectivity(
        @Path("user_id") userId: String?,
        @Path("scan_id") scanId: Int
    ): Call<JsonObject>

    @GET("emotion/keywords/")
    fun getEmotionRecordKeywords(): Call<JsonObject>

    @GET("emotion/")
    fun getEmotionRecords(): Call<JsonObject>

    /**
     * This shares emotion/ with getEmotionRecords; adding the id query selects a single record.
     */
    @GET("emotion/")
    fun getEmotionRecord(@Query("id") recordId: Int): Call<JsonObject>

    @GET("emotion/statistics/")
    fun getEmotionRecordStatistic(): Call<JsonObject>

    /**
     * Deletion is a GET on emotion/ with type=delete, so the id Int is always sent with it.
     */
    @GET("emotion/?type=delete")
    fun deleteEmotionRecord(@Query("id") recordId: Int): Call<JsonObject>

    /**
     * Creation posts to the same emotion/ path that the reads use.
     */
    @POST("emotion/")
    fun postEmotionRecordKeywords(@Body body: JsonObject?): Call<JsonObject>

    @GET("points/")
    fun getPoints(): Call<GetPointsResponseModel>

    /**
     * fetchMallData is overloaded; this version sends no query, while the one below always sends
     * keywords because its parameter is non-null.
     */
    @GET("mall")
    fun fetchMallData(): Call<JsonObject>

    @GET("mall")
    fun fetchMallData(@Query("keywords") keywords: String): Call<JsonObject>

    @GET("mental/")
    fun fetchSyveVoData(): Call<SyveVoResponse>

    /**
     * Here the search parameter is named searchKeywords, not keywords as in the mall search.
     */
    @GET("mental/")
    fun fetchSyveVoData(@Query("searchKeywords") keywords: String): Call<SyveVoResponse>

    /**
     * offset and limit are always sent, so paging is controlled entirely by the caller; for
     * example, offset 20 with limit 10 requests the third page of ten.
     */
    @GET("mental/polls/")
    fun fetchSyveVoQuestion(
        @Query("searchType") searchType: String,
        @Query("orderType") orderType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<SyveVoQuestionResponse>

    /**
     * This uses an absolute path, resolved from the host root like the other leading-slash paths.
     */
    @POST("/config/info/")
    fun updateCheck(@Body body: JsonObject?): Call<JsonObject>

    @GET("user/alarms/badges/")
    fun drawBadgeData(): Call<JsonObject>

    @POST("user/alarms/")
    fun alarmRead(@Body body: JsonObject): Call<JsonObject>

    /**
     * This POST targets user/alarms/badges without the trailing slash that drawBadgeData's GET
     * path has, so the two are distinct URL strings.
     */
    @POST("user/alarms/badges")
    fun alarmChecked(@Body body: JsonObject): Call<JsonObject>

    //SyveVo
    @GET("user/alarms/")
    fun fetchSyveVoAlarmData(): Call<SyveVoAlarmResponse>

    /**
     * Like updateLastReadNo, this path has no trailing slash and is sent exactly as written.
     */
    @POST("initApp")
    fun initiateApp(@Body body: JsonObject?): Call<JsonObject>

    @POST("config/terms/push/")
    fun push(@Body body: JsonObject?): Call<JsonObject>

    @GET("emotion/questions/")
    fun getTypeOfQna(@Query("groupType") type: String?): Call<JsonObject>

    /**
     * This is the only call here whose body is a JsonArray rather than a JsonObject.
     */
    @POST("emotion/questions/")
    fun postQnaAnswer(@Body body: JsonArray?): Call<JsonObject>

    @GET("emotion/questions/")
    fun getAllQna(): Call<JsonObject>

    /**
     * Deletion is a bodiless POST with type=delete fixed in the path and the id appended as a
     * query.
     */
    @POST("emotion/questions/?type=delete")
    fun deleteQnaAnswer(
        @Query("id") id: Int
    ): Call<JsonObject>

    @GET("company/")
    fun getCompanies(): Call<CorporationResponse>

    /**
     * The three auth calls post to the same auth/ path, and only the body the caller builds tells
     * the server whether to refresh all tokens, refresh the access token or initialize tokens.
     */
    @POST("auth/")
    fun refreshAllTokens(
        @Body body: JsonObject?
    ): Call<RefreshAllTokensResult>

    /**
     * The reply is parsed as RefreshAccessTokenResult, so its shape must match what auth/ returns
     * for this body.
     */
    @POST("auth/")
    fun refreshAccessToken(
        @Body body: JsonObject?
    ): Call<RefreshAccessTokenResult>

    /**
     * This shares the auth/ endpoint with the refresh calls and parses the reply into
     * InitTokenResult.
     */
    @POST("auth/")
    fun initToken(
        @Body body: JsonObject?
    ): Call<InitTokenResult>
}
