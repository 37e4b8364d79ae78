/*
 * Builds SignV2Interactor and SignInteractor on Retrofit instances with Gson conversion and
 * RxJava3 call adapters. Each call uses blockingGet, so every request completes before the next
 * line runs, and StandInServer is started before each test to answer them. Refusals surface as
 * retrofit2 HttpException, and the tests check its status code and its error body parsed with
 * Gson. Successes are checked field by field and by signing in with the account just created.
 */
package sign

import com.google.gson.Gson
import com.peldator.trost2.newtrost.client.rest.api.SignAPI
import com.peldator.trost2.newtrost.client.rest.api.SignV2API
import com.peldator.trost2.newtrost.common.EmptyResponseModel
import com.peldator.trost2.newtrost.interactor.sign.CheckAuthCodeParams
import com.peldator.trost2.newtrost.interactor.sign.EmailSignInV2Params
import com.peldator.trost2.newtrost.interactor.sign.EmailSignUpV2Params
import com.peldator.trost2.newtrost.interactor.sign.GetAuthCodeParams
import com.peldator.trost2.newtrost.interactor.sign.GetAuthCodeTokenParams
import com.peldator.trost2.newtrost.interactor.sign.SNSSignInV2Params
import com.peldator.trost2.newtrost.interactor.sign.SNSSignUpV2Params
import com.peldator.trost2.newtrost.interactor.sign.SignV2ErrorResponseModel
import network.api.RetrofitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServer

/** Sign-in, sign-up and the phone check of the intro screens, through the app's interactors, against the stand-in server. */
class SignInteractorsTest {

    /**
     * The provider is built inline so both interactors get the same base URL and adapters. getApi
     * builds a new Retrofit on every call.
     */
    private fun <API> provider(clazz: Class<API>) = object : RetrofitProvider<API> {
        // The RxJava3 adapter lets the API methods return Rx types, which is what makes
        // blockingGet available on the interactors' results.
        override fun createRetrofit(clazz: Class<API>): Retrofit = Retrofit.Builder()
            .baseUrl("https://api.demoapp.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()

        override fun getApi(): API = createRetrofit(clazz).create(clazz)
    }

    private val signV2 = SignV2Interactor(provider(SignV2API::class.java))
    private val sign = SignInteractor(provider(SignAPI::class.java))

    @Before
    fun startStandIn() {
        StandInServer.start()
    }

    /**
     * The token is sent with every sign-in; only the email and password vary.
     */
    private fun emailSignIn(email: String, password: String) =
        signV2.postEmailSignIn(EmailSignInV2Params(token = "fcm", userId = email, userPassword = password)).blockingGet()

    @Test
    fun emailSignInAnswersTheAccountOrRefuses() {
        val user = emailSignIn("client@counsel.example", "maum-1234").data
        assertEquals("1001", user.userID)
        assertEquals("client", user.userStatus)
        assertEquals("access-1001", user.accessToken.token)

        // A wrong password gets status 401. blockingGet rethrows the HttpException unchanged
        // because it is a RuntimeException.
        val refused = assertThrows(HttpException::class.java) { emailSignIn("client@counsel.example", "wrong") }
        assertEquals(401, refused.code())
    }

    @Test
    fun unknownSnsAccountIsSentToSignUpAndThenSignsIn() {
        val signIn = SNSSignInV2Params(appToken = "fcm", snsType = "NAVER", snsAccessToken = "naver-new-1")
        // An unknown SNS token is refused with an error body instead of being given a new account.
        val notMember = assertThrows(HttpException::class.java) { signV2.postSNSSignIn(signIn).blockingGet() }
        // charStream consumes the error body, so it can be read only this once.
        val error = Gson().fromJson(notMember.response()!!.errorBody()!!.charStream(), SignV2ErrorResponseModel::class.java)
        // isAvailableSnsToken being true is what lets the same token be used for sign-up.
        assertTrue(error.data!!.isAvailableSnsToken)

        val created = signV2.postSNSSignUp(SNSSignUpV2Params(appToken = "fcm", snsType = "NAVER", snsAccessToken = "naver-new-1",
            name = "새벽", phoneNumber = "01012345678", countryCode = "82", isAgreeMarketingTerms = true)).blockingGet().data
        assertEquals("새벽", created.userName)
        // A marketing consent of true is returned as 1L.
        assertEquals(1L, created.isAllowMarketingMessage)
        // Signing in with the same token now returns the new account's id.
        assertEquals(created.userID, signV2.postSNSSignIn(signIn).blockingGet().data.userID)
    }

    @Test
    fun emailSignUpMakesAnAccountOnceAndItSignsIn() {
        val signUp = EmailSignUpV2Params(token = "fcm", userId = "new@counsel.example", userPassword = "pw-5678", userName = "구름",
            userPhone = "01055556666", userPhoneCountry = "82", userCountry = "", isAllowMarketingMessage = false)
        val created = signV2.postEmailSignUp(signUp).blockingGet().data
        assertEquals("new@counsel.example", created.userEmail)
        // The new account signs in with the password given at sign-up.
        assertEquals(created.userID, emailSignIn("new@counsel.example", "pw-5678").data.userID)

        // Repeating the same sign-up is refused with status 400.
        val taken = assertThrows(HttpException::class.java) { signV2.postEmailSignUp(signUp).blockingGet() }
        assertEquals(400, taken.code())
    }

    @Test
    fun phoneCodePassesOnlyWhenItIsTheOneSent() {
        // A token is fetched first and then passed to getAuthCode for the phone number.
        val token = sign.getAuthCodeToken(GetAuthCodeTokenParams()).blockingGet().data.token
        sign.getAuthCode(GetAuthCodeParams(phoneNumber = "01077778888", countryCode = "82", token = token)).blockingGet()
        // The code that was sent is read back from the request body StandInServer recorded for the
        // sms route.
        val sent = StandInServer.store.posted("POST /auth/sms/?type=getAuthCode").last().get("authCode").asString

        // A code other than the one sent is refused with status 400, and the error body carries a
        // mismatch message.
        val wrong = assertThrows(HttpException::class.java) {
            sign.checkAuthCode(CheckAuthCodeParams(phoneNumber = "01077778888", countryCode = "82", authCode = "000000")).blockingGet()
        }
        assertEquals(400, wrong.code())
        assertEquals("인증번호가 일치하지 않습니다.",
            Gson().fromJson(wrong.response()!!.errorBody()!!.charStream(), EmptyResponseModel::class.java).message)
        // Only the code that was actually sent passes, with result true.
        assertTrue(sign.checkAuthCode(CheckAuthCodeParams(phoneNumber = "01077778888", countryCode = "82", authCode = sent)).blockingGet().result)
    }
}
