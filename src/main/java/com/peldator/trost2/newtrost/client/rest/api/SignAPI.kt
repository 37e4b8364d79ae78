/*
 * Retrofit endpoints for SMS verification and for first-version sign-up, withdrawal and duplicate
 * checks. Several calls share one path and differ only in their body, their field set or their
 * type value, so the server tells them apart by content. Form-encoded calls leave any null field
 * out of the body.
 */
package com.peldator.trost2.newtrost.client.rest.api

import com.peldator.trost2.newtrost.common.EmptyResponseModel
import com.peldator.trost2.newtrost.interactor.sign.CheckAuthCodeParams
import com.peldator.trost2.newtrost.interactor.sign.GetAuthCodeParams
import com.peldator.trost2.newtrost.interactor.sign.GetAuthCodeTokenResponseModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SignAPI {
    /**
     * getAuthCode and checkAuthCode post to the same auth/sms/ path, so only the body class
     * decides which request the server receives.
     */
    @POST("auth/sms/")
    fun getAuthCode(@Body body: GetAuthCodeParams?): Single<EmptyResponseModel>

    @POST("auth/sms/")
    fun checkAuthCode(@Body body: CheckAuthCodeParams?): Single<EmptyResponseModel>

    /**
     * A GET on the same auth/sms/ path, selected by the type query value.
     */
    @GET("auth/sms/")
    fun getAuthCodeToken(@Query("type") type: String): Single<GetAuthCodeTokenResponseModel>

    /**
     * Booleans are sent in their text form, true or false.
     */
    @FormUrlEncoded
    @POST("sign/")
    fun snsSignUp(
        @Field("type") type: String,
        @Field("id") id: String?,
        @Field("name") name: String?,
        @Field("isAgreeEmailMarketingTerms") isAgreeEmailMarketingTerms: Boolean,
        @Field("friendUserCode") friendUserCode: String?,
        @Field("phoneNumber") phoneNumber: String?,
        @Field("countryCode") countryCode: String?
    ): Single<EmptyResponseModel>

    /**
     * Unlike snsSignUp, this call requires id, status and password. Email and appToken may be
     * null, and a null value drops out of the form.
     */
    @FormUrlEncoded
    @POST("sign/")
    fun signUp(
        @Field("type") type: String,
        @Field("status") status: String,
        @Field("name") name: String?,
        @Field("email") email: String?,
        @Field("id") id: String,
        @Field("password") password: String,
        @Field("friendUserCode") friendUserCode: String?,
        @Field("isAgreeEmailMarketingTerms") isAgreeEmailMarketingTerms: Boolean,
        @Field("appToken") appToken: String?,
        @Field("phoneNumber") phoneNumber: String?,
        @Field("countryCode") countryCode: String?
    ): Single<EmptyResponseModel>

    @FormUrlEncoded
    @POST("sign/")
    fun withdrawal(
        @Field("type") type: String,
        @Field("withdrawalReason") withdrawalReason: String,
        @Field("password") password: String?
    ): Single<EmptyResponseModel>

    /**
     * isExistEmail and isExistNickName share the sign/ GET and differ only in their query key. The
     * answer comes back as an EmptyResponseModel, not as a typed flag.
     */
    @GET("sign/")
    fun isExistEmail(
        @Query("type") type: String,
        @Query("email") email: String
    ): Single<EmptyResponseModel>

    @GET("sign/")
    fun isExistNickName(
        @Query("type") type: String,
        @Query("name") name: String
    ): Single<EmptyResponseModel>
}
