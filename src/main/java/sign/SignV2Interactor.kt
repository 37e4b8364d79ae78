/*
 * A thin pass-through from the sign screens to SignV2API. Each method asks the RetrofitProvider
 * for the API on every call and returns the API's Single unchanged. Subscription, threading and
 * error handling are left to the caller, and nothing is cached between calls.
 */
package sign

import com.peldator.trost2.newtrost.client.rest.api.SignV2API
import com.peldator.trost2.newtrost.interactor.sign.EmailSignInV2Params
import com.peldator.trost2.newtrost.interactor.sign.EmailSignUpV2Params
import com.peldator.trost2.newtrost.interactor.sign.RandomNicknameResponseModel
import com.peldator.trost2.newtrost.interactor.sign.SNSSignInV2Params
import com.peldator.trost2.newtrost.interactor.sign.SNSSignUpV2Params
import com.peldator.trost2.newtrost.interactor.sign.SignV2ResponseModel
import io.reactivex.rxjava3.core.Single
import network.api.RetrofitProvider

/**
 * Sign-in and sign-up v2 (email and SNS) and the random nickname, over SignV2API. The body of each
 * call names the operation on the shared sign_v2/ path.
 */
class SignV2Interactor(private val client: RetrofitProvider<SignV2API>) {

    fun postEmailSignIn(params: EmailSignInV2Params): Single<SignV2ResponseModel> =
        client.getApi().emailSignIn(params)

    fun postEmailSignUp(params: EmailSignUpV2Params): Single<SignV2ResponseModel> =
        client.getApi().emailSignUp(params)

    fun postSNSSignIn(params: SNSSignInV2Params): Single<SignV2ResponseModel> =
        client.getApi().snsSignIn(params)

    fun postSNSSignUp(params: SNSSignUpV2Params): Single<SignV2ResponseModel> =
        client.getApi().snsSignUp(params)

    /**
     * The caller passes nothing here. The fixed string "getRandomNickname" is the argument that
     * names the operation to the API.
     */
    fun getRandomNickname(): Single<RandomNicknameResponseModel> =
        client.getApi().getRandomNickname("getRandomNickname")
}
