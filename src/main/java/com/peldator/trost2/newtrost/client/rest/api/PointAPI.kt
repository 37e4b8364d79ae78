/*
 * Fetches one page of point history filtered by amountType, using offset and limit as query
 * parameters for paging.
 */
package com.peldator.trost2.newtrost.client.rest.api

import com.peldator.trost2.newtrost.scene.setting.taldadex.model.TaldaDexResponseModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface PointAPI {
    @GET("points/")
    fun getPointList(
        @Query("amountType") amountType: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ) : Single<TaldaDexResponseModel>
}
