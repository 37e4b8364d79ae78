/*
 * Implements the app's user-data repository by passing load and write calls straight to a
 * RemoteDataSource, returning its Single and Maybe unchanged.
 */
package remote

import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

import app.userdata.DataRepository as UserDataRepository

/**
 * DataRepository that delegates to the remote data source
 */
class DataRepository(private val remote: RemoteDataSource) : UserDataRepository
{
	override fun loadData(): Single<JsonObject> = remote.loadData()
	override fun writeData(data: JsonObject): Maybe<Boolean> = remote.writeData(data)
}
