/*
 * Declares app initialization: an InitAppParam in, one InitAppResponseModel out as an RxJava
 * Single.
 */
package app.init

import com.peldator.trost2.newtrost.client.rest.api.param.InitAppParam
import com.peldator.trost2.newtrost.scene.setting.mypage.info.model.InitAppResponseModel
import io.reactivex.rxjava3.core.Single

interface AppInitRepository {

    fun initApp(initAppParam: InitAppParam): Single<InitAppResponseModel>
}
