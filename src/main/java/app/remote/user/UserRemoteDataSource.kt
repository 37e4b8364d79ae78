/*
 * Implements UserDataSource by forwarding each call straight to the UserAPI obtained from the
 * RetrofitProvider and returning the API's Single unchanged. No caching, retrying, scheduling or
 * error mapping happens here, so results and failures reach subscribers exactly as the API emits
 * them. Only two methods adapt their arguments: the email check unwraps EmailValidData to its
 * email string, and the nickname check wraps the string in CheckNicknameParam.
 */
package app.remote.user

import com.peldator.trost2.newtrost.client.rest.api.UserAPI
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

import model.validation.EmailValidData
import network.api.RetrofitProvider
import profile.ProfileImageData
import network.api.api

/**
 * client.api is read on every call rather than stored, so each request uses whatever API instance
 * the provider yields at that moment.
 */
class UserRemoteDataSource(
    private val client: RetrofitProvider<UserAPI>
) : UserDataSource {

    /**
     * The interface names this parameter email. Kotlin resolves named arguments by the static
     * type, so callers holding a UserDataSource use email, and callers holding this class use
     * data.
     */
    override fun checkEmail(data: EmailValidData): Single<CheckEmailResponse> {
        return client.api.checkEmail(data.email)
    }

    override fun checkNickname(nickname: String): Single<CheckNameResponse> {
        // The API takes a parameter object rather than the bare string, hence the
        // CheckNicknameParam wrapper.
        return client.api.checkNickname(CheckNicknameParam(nickname))
    }

    /**
     * The profile data object is passed through unchanged as the request argument.
     */
    override fun editProfile(testDataClass: ProfileImageData): Single<EmptyResponseModel> {
        return client.api.editProfile(testDataClass)
    }

    override fun getAlarmList(): Single<AlarmResponseModel> {
        return client.api.getAlarmList()
    }

    override fun getKeywords(): Single<KeywordsResponseModel> {
        return client.api.getKeywords()
    }

    override fun getMyInfo(): Single<MyInfoResponseModel> {
        return client.api.getMyInfo()
    }

    override fun getProfileImage(): Single<UserProfileImageResponseModel> {
        return client.api.getProfileImage()
    }

    override fun readAlarm(data: ReadAlarmParam): Single<EmptyResponseModel> {
        return client.api.readAlarm(data)
    }

    override fun submitMarketingPushAgree(data: MarketingPushParam): Single<EmptyResponseModel> {
        return client.api.submitMarketingPushAgree(data)
    }

    override fun submitOnBoarding(data: OnBoardingData): Single<EmptyResponseModel> {
        return client.api.submitOnBoarding(data)
    }

    override fun submitPreReport(data: PreReportData): Single<EmptyResponseModel> {
        return client.api.submitPreReport(data)
    }

}
