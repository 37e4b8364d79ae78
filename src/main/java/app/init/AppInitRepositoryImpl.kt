/*
 * Implements app initialization by forwarding the parameter to the PushAPI initApp call reached
 * through the injected provider.
 */
package app.init

import com.peldator.trost2.newtrost.client.rest.api.PushAPI
import com.peldator.trost2.newtrost.client.rest.api.param.InitAppParam
import com.peldator.trost2.newtrost.scene.setting.mypage.info.model.InitAppResponseModel
import io.reactivex.rxjava3.core.Single
import network.api.RetrofitProvider
import network.api.api

class AppInitRepositoryImpl (
    private val client: RetrofitProvider<PushAPI>
) : AppInitRepository {

    override fun initApp(initAppParam: InitAppParam): Single<InitAppResponseModel> {
        // Returns the API's Single unchanged, adding no mapping or error handling.
        return client.api.initApp(initAppParam)
    }
}
