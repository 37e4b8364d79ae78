/*
 * Posts the InitAppParam as a JSON body to initApp/ and emits the server's InitAppResponseModel
 * through a Single once it is subscribed.
 */
package com.peldator.trost2.newtrost.client.rest.api

import com.peldator.trost2.newtrost.client.rest.api.param.InitAppParam
import com.peldator.trost2.newtrost.scene.setting.mypage.info.model.InitAppResponseModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface PushAPI {
    @POST("initApp/")
    fun initApp(
        @Body initAppParam: InitAppParam,
    ) : Single<InitAppResponseModel>
}
