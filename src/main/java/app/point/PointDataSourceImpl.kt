/*
 * Serves the point list by unpacking the parameter object into the three values the Retrofit point
 * API call takes.
 */
package app.point

import com.peldator.trost2.newtrost.client.rest.api.PointAPI
import com.peldator.trost2.newtrost.client.rest.api.param.PointListParam
import com.peldator.trost2.newtrost.scene.setting.taldadex.model.TaldaDexResponseModel

import io.reactivex.rxjava3.core.Single

import network.api.RetrofitProvider
import network.api.api

class PointDataSourceImpl(private val client: RetrofitProvider<PointAPI>) : PointDataSource {
    /**
     * No scheduler or error operator is applied here, so subscribers decide threading and failure
     * handling.
     */
    override fun getPointList(pointListParam: PointListParam): Single<TaldaDexResponseModel> =
        client.getApi().getPointList(pointListParam.amountType, pointListParam.offset, pointListParam.limit)
}
