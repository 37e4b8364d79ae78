/*
 * Retrofit endpoints for market product reviews. One GET loads the review defaults for a product
 * option, and two multipart POSTs submit a review to the same path. Each call returns a cold
 * RxJava Single that sends its request when subscribed.
 */
package com.peldator.trost2.newtrost.client.rest.api

import com.peldator.trost2.newtrost.common.EmptyResponseModel
import com.peldator.trost2.newtrost.scene.marketreview.model.MarketReviewResponseModel
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface CommerceAPI {
    /**
     * Both ids are inserted into the URL path as given, so together they select a single product
     * option.
     */
    @GET("commerce/real-product/{productIdx}/options/{productOptionIdx}/defaults")
    fun getMarketReviewData(
        @Path("productIdx") productIdx: String,
        @Path("productOptionIdx") productOptionIdx: String
    ): Single<MarketReviewResponseModel>

    /**
     * Each RequestBody becomes a multipart part under its quoted name. The unnamed image part must
     * carry its own name and filename, which a MultipartBody.Part does.
     */
    @Multipart
    @POST("commerce/real-product/reviews")
    fun writeMarketReview(
        @Part("orderIdx") orderIdx: RequestBody,
        @Part("productIdx") productIdx: RequestBody,
        @Part("productOptionIdx") productOptionIdx: RequestBody,
        @Part("content") content: RequestBody,
        @Part("deviceType") deviceType: RequestBody,
        @Part("satisfactionScore") satisfactionScore: RequestBody,
        @Part("checkedSatisfactionType") checkedSatisfactionType: RequestBody,
        @Part reviewImage: MultipartBody.Part
    ): Single<EmptyResponseModel>

    /**
     * Uses the same path and text parts as writeMarketReview but adds no image part, so a review
     * without an attachment goes through this call.
     */
    @Multipart
    @POST("commerce/real-product/reviews")
    fun writeMarketReviewWithoutImage(
        @Part("orderIdx") orderIdx: RequestBody,
        @Part("productIdx") productIdx: RequestBody,
        @Part("productOptionIdx") productOptionIdx: RequestBody,
        @Part("content") content: RequestBody,
        @Part("deviceType") deviceType: RequestBody,
        @Part("satisfactionScore") satisfactionScore: RequestBody,
        @Part("checkedSatisfactionType") checkedSatisfactionType: RequestBody
    ): Single<EmptyResponseModel>
}
