/*
 * Fetches user data from the provider's REST API as an RxJava Single.
 */
package userdata

import com.peldator.trost2.newtrost.client.rest.api.StoreAPI
import com.peldator.trost2.newtrost.scene.clientmain.view.UserDataResponseModel
import io.reactivex.rxjava3.core.Single
import network.api.RetrofitProvider
import network.api.api

class UserDataRepository(private val client : RetrofitProvider<StoreAPI>) :
    UserDataSource {

    override fun getUserData(): Single<UserDataResponseModel> {
        // Asks the provider for its API on every call.
        return client.getApi().getUserData()
    }

}
