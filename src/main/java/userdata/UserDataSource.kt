/*
 * Contract for obtaining user data as a single asynchronous RxJava result.
 */
package userdata

import com.peldator.trost2.newtrost.scene.clientmain.view.UserDataResponseModel
import io.reactivex.rxjava3.core.Single

interface UserDataSource {
    fun getUserData() : Single<UserDataResponseModel>
}
