package com.peldator.trost2.data.mindkey

import com.peldator.trost2.data.mindkey.quaterex.response.RandomBannerImageResponse
import com.peldator.trost2.data.mindkey.quaterex.response.ShareResponse

import kotlinx.coroutines.flow.Flow as ApiEntity

import kotlin.Result

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MindkeyAPI {

    @POST("bible-verses/{bibleVerseId}/share")
    fun postBibleVerseShare(@Path("bibleVerseId") bibleVerseId: Int): ApiEntity<Result<ShareResponse>>

    /**
     * Retrofit accepts the ApiEntity return type only through a registered call adapter.
     */
    @GET("random-banner-images")
    fun getRandomBannerImage(): ApiEntity<Result<RandomBannerImageResponse>>

    @POST("wise-quotes/{wiseSayingId}/share")
    fun postWiseSayingShare(@Path("wiseSayingId") wiseSayingId: Int): ApiEntity<Result<ShareResponse>>
}
