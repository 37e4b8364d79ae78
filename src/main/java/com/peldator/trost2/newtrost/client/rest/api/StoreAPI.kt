/*
 * Loads user data with one GET whose content=configure query is fixed inside the path string.
 */
package com.peldator.trost2.newtrost.client.rest.api

import com.peldator.trost2.newtrost.scene.clientmain.view.UserDataResponseModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface StoreAPI {
    @GET("store/?content=configure")
    fun getUserData() : Single<UserDataResponseModel>
}
