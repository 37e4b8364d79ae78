/*
 * Retrofit endpoints for the user's profile, alarms, terms, keywords, pre-report, onboarding and
 * account checks. Some calls live under user/ and others under users/clients/. Each one returns a
 * Single that sends its request on subscription.
 */
package com.peldator.trost2.newtrost.client.rest.api

import com.peldator.trost2.newtrost.client.rest.api.param.ReadAlarmParam
import com.peldator.trost2.newtrost.common.EmptyResponseModel
import com.peldator.trost2.newtrost.scene.alarm.model.AlarmResponseModel
import com.peldator.trost2.newtrost.scene.bottomsheet.model.MarketingPushParam
import com.peldator.trost2.newtrost.scene.findpartner.model.KeywordsResponseModel
import com.peldator.trost2.newtrost.scene.onboarding.model.CheckNicknameParam
import com.peldator.trost2.newtrost.scene.onboarding.model.OnBoardingData
import com.peldator.trost2.newtrost.scene.onboarding.model.PreReportData
import com.peldator.trost2.newtrost.scene.setting.mypage.info.model.MyInfoResponseModel
import com.peldator.trost2.newtrost.scene.setting.mypage.info.model.UserProfileImageResponseModel
import com.peldator.trost2.newtrost.scene.signup.model.CheckEmailResponse
import com.peldator.trost2.newtrost.scene.signup.model.CheckNameResponse
import io.reactivex.rxjava3.core.Single
import profile.ProfileImageData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserAPI {
    @POST("user/edit/")
    fun editProfile(@Body body: ProfileImageData): Single<EmptyResponseModel>

    /**
     * The property query is fixed in the path, so this GET always asks for profile images.
     */
    @GET("user/edit/?property=profile-images")
    fun getProfileImage(): Single<UserProfileImageResponseModel>

    @GET("user/mypage/")
    fun getMyInfo(): Single<MyInfoResponseModel>

    /**
     * Posts a ReadAlarmParam to the same user/alarm/ path that getAlarmList reads from.
     */
    @POST("user/alarm/")
    fun readAlarm(@Body body: ReadAlarmParam): Single<EmptyResponseModel>

    @GET("user/alarm/")
    fun getAlarmList(): Single<AlarmResponseModel>

    /**
     * Sends the marketing push consent as a JSON body to user/terms/.
     */
    @POST("user/terms/")
    fun submitMarketingPushAgree(@Body body: MarketingPushParam): Single<EmptyResponseModel>

    @GET("user/keywords/")
    fun getKeywords(): Single<KeywordsResponseModel>

    @POST("user/preReport/")
    fun submitPreReport(@Body body: PreReportData): Single<EmptyResponseModel>

    /**
     * submitOnBoarding and checkNickname post to this same path, so only the body class and the
     * expected response type set them apart.
     */
    @POST("users/clients/cache/onboarding")
    fun submitOnBoarding(@Body body: OnBoardingData): Single<EmptyResponseModel>

    /**
     * Retrofit URL-encodes the email as a query value.
     */
    @GET("users/clients/")
    fun checkEmail(@Query("email") email: String): Single<CheckEmailResponse>

    @POST("users/clients/cache/onboarding")
    fun checkNickname(@Body name : CheckNicknameParam): Single<CheckNameResponse>
}
