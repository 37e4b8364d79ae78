/*
 * Declares one call that loads a page of point list data as an RxJava Single.
 */
package app.point

import com.peldator.trost2.newtrost.client.rest.api.param.PointListParam
import com.peldator.trost2.newtrost.scene.setting.taldadex.model.TaldaDexResponseModel

import io.reactivex.rxjava3.core.Single

interface PointDataSource {
    fun getPointList(pointListParam: PointListParam): Single<TaldaDexResponseModel>
}
