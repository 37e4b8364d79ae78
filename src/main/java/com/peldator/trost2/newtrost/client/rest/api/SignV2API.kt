/*
 * Second-version sign-up, sign-in and nickname endpoints. All four POSTs hit sign_v2/ with JSON
 * bodies, so only the serialized params class separates email from SNS and sign-up from sign-in.
 * Each of them returns a SignV2ResponseModel.
 */
package com.peldator.trost2.newtrost.client.rest.api

import com.peldator.trost2.newtrost.interactor.sign.EmailSignInV2Params
import com.peldator.trost2.newtrost.interactor.sign.EmailSignUpV2Params
import com.peldator.trost2.newtrost.interactor.sign.RandomNicknameResponseModel
import com.peldator.trost2.newtrost.interactor.sign.SNSSignInV2Params
import com.peldator.trost2.newtrost.interactor.sign.SNSSignUpV2Params
import com.peldator.trost2.newtrost.interactor.sign.SignV2ResponseModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SignV2API {
    @POST("sign_v2/")
    fun emailSignUp(
        @Body body: EmailSignUpV2Params,
    ): Single<SignV2ResponseModel>

    @POST("sign_v2/")
    fun emailSignIn(
        @Body body: EmailSignInV2Params,
    ): Single<SignV2ResponseModel>

    @POST("sign_v2/")
    fun snsSignUp(
        @Body bodyParam: SNSSignUpV2Params
    ): Single<SignV2ResponseModel>

    @POST("sign_v2/")
    fun snsSignIn(
        @Body bodyParam: SNSSignInV2Params
    ): Single<SignV2ResponseModel>

    /**
     * A GET on the same path whose only query parameter is requestType. It returns a random
     * nickname.
     */
    @GET("sign_v2/")
    fun getRandomNickname(
        @Query("requestType") requestType: String
    ): Single<RandomNicknameResponseModel>
}
