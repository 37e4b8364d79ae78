package remote

import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Reads and writes data on the remote server.
 */
interface RemoteDataSource
{
	// Emits one JSON object, or an error if loading fails.
	fun loadData(): Single<JsonObject>

	// Emits true once the write is accepted, or an error.
	fun writeData(jsonObject: JsonObject): Maybe<Boolean>
}
