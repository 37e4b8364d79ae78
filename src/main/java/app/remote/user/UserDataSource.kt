/*
 * Declares the user-account operations the app needs from a backend. They fall into availability
 * checks for email and nickname, reads of profile image, own info, alarm list and keywords, and
 * submissions of profile edits, alarm reads, marketing consent, onboarding and pre-report data.
 * Implementations decide where the data comes from, and callers see only the reactive result
 * types.
 */
package app.remote.user

import com.peldator.trost2.newtrost.client.rest.api.param.ReadAlarmParam
import com.peldator.trost2.newtrost.common.EmptyResponseModel
import com.peldator.trost2.newtrost.scene.alarm.model.AlarmResponseModel
import com.peldator.trost2.newtrost.scene.bottomsheet.model.MarketingPushParam
import com.peldator.trost2.newtrost.scene.findpartner.model.KeywordsResponseModel
import com.peldator.trost2.newtrost.scene.onboarding.model.OnBoardingData
import com.peldator.trost2.newtrost.scene.onboarding.model.PreReportData
import com.peldator.trost2.newtrost.scene.setting.mypage.info.model.MyInfoResponseModel
import com.peldator.trost2.newtrost.scene.setting.mypage.info.model.UserProfileImageResponseModel
import com.peldator.trost2.newtrost.scene.signup.model.CheckEmailResponse
import com.peldator.trost2.newtrost.scene.signup.model.CheckNameResponse

import io.reactivex.rxjava3.core.Single

import model.validation.EmailValidData
import profile.ProfileImageData

/**
 * Each call returns an Single of its response model. Calls that only submit data return
 * EmptyResponseModel.
 */
interface UserDataSource {

    /**
     * Takes the EmailValidData wrapper, while checkNickname takes a plain string; the remote
     * implementation unwraps or wraps each one before the API call.
     */
    fun checkEmail(email: EmailValidData): Single<CheckEmailResponse>

    fun checkNickname(nickname: String): Single<CheckNameResponse>

    fun editProfile(testDataClass: ProfileImageData): Single<EmptyResponseModel>

    fun getAlarmList(): Single<AlarmResponseModel>

    fun getKeywords(): Single<KeywordsResponseModel>

    fun getMyInfo(): Single<MyInfoResponseModel>

    fun getProfileImage(): Single<UserProfileImageResponseModel>

    fun readAlarm(data: ReadAlarmParam): Single<EmptyResponseModel>

    fun submitMarketingPushAgree(data: MarketingPushParam): Single<EmptyResponseModel>

    /**
     * Onboarding and pre-report data are sent in separate calls, each with its own model type.
     */
    fun submitOnBoarding(data: OnBoardingData): Single<EmptyResponseModel>

    fun submitPreReport(data: PreReportData): Single<EmptyResponseModel>

}
