package userdata

import com.peldator.trost2.newtrost.client.rest.api.StoreAPI
import com.peldator.trost2.newtrost.scene.clientmain.view.UserDataResponseModel
import io.reactivex.rxjava3.core.Single as S_2
import network.api.RetrofitProvider
import network.api.api

class UserDataRepository(private val client : RetrofitProvider<StoreAPI>) :
    UserDataSource {

    /**
     * Each call goes through client.getApi(); nothing is cached here.
     */
    override fun getUserData(): S_2<UserDataResponseModel> {
        return client.getApi().getUserData()
    }

}
