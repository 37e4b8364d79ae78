/*
 * Retrofit endpoints that read an emotion group and post a personal emotion record with an image
 * part. Both paths begin with a slash, so Retrofit resolves them from the host root rather than
 * under any path in the base URL.
 */
package com.peldator.trost2.newtrost.client.rest.api

import com.peldator.trost2.newtrost.common.EmptyResponseModel
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.model.EmotionRecordResponseModel
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface EmotionAPI {
    @GET("/emotions/groups/{emotionGroupId}")
    fun getEmotionData(
        @Path("emotionGroupId") emotionGroupId: String
    ): Single<EmotionRecordResponseModel>

    @Multipart
    @POST("/emotions/my-records")
    fun addEmotionRecords(
        @Part("emotionCategoryIdx") emotionCategoryIdx: RequestBody,
        @Part("content") content: RequestBody,
        @Part emotionImage: MultipartBody.Part
    ): Single<EmptyResponseModel>
}
