package sign

import com.peldator.trost2.newtrost.client.rest.api.SignAPI
import com.peldator.trost2.newtrost.common.EmptyResponseModel
import com.peldator.trost2.newtrost.interactor.sign.CheckAuthCodeParams
import com.peldator.trost2.newtrost.interactor.sign.GetAuthCodeParams
import com.peldator.trost2.newtrost.interactor.sign.GetAuthCodeTokenParams
import com.peldator.trost2.newtrost.interactor.sign.GetAuthCodeTokenResponseModel
import io.reactivex.rxjava3.core.Single
import network.api.RetrofitProvider

/**
 * The phone verification of sign-up over SignAPI: a token for the request, a six-digit code sent
 * to the number, and the check of the code the user typed.
 */
class SignInteractor(private val client: RetrofitProvider<SignAPI>) {

    fun getAuthCodeToken(params: GetAuthCodeTokenParams): Single<GetAuthCodeTokenResponseModel> =
        client.getApi().getAuthCodeToken(params.type)

    fun getAuthCode(params: GetAuthCodeParams): Single<EmptyResponseModel> =
        client.getApi().getAuthCode(params)

    fun checkAuthCode(params: CheckAuthCodeParams): Single<EmptyResponseModel> =
        client.getApi().checkAuthCode(params)
}
