/*
 * Declares Retrofit HTTP endpoints: two POST calls record a share of a Bible verse or a wise quote
 * by its id, and one GET fetches a random banner image. Each call returns a Flow of Result, so
 * callers collect the flow and read success or failure from the Result.
 */
package com.peldator.trost2.data.mindkey

import com.peldator.trost2.data.mindkey.quaterex.response.RandomBannerImageResponse
import com.peldator.trost2.data.mindkey.quaterex.response.ShareResponse

import kotlinx.coroutines.flow.Flow

import kotlin.Result

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MindkeyAPI {

    /**
     * The id fills the {bibleVerseId} segment of the path, and the reply carries the share count.
     */
    @POST("bible-verses/{bibleVerseId}/share")
    fun postBibleVerseShare(@Path("bibleVerseId") bibleVerseId: Int): Flow<Result<ShareResponse>>

    /**
     * Retrofit accepts the Flow return type only through a registered call adapter.
     */
    @GET("random-banner-images")
    fun getRandomBannerImage(): Flow<Result<RandomBannerImageResponse>>

    @POST("wise-quotes/{wiseSayingId}/share")
    fun postWiseSayingShare(@Path("wiseSayingId") wiseSayingId: Int): Flow<Result<ShareResponse>>
}
