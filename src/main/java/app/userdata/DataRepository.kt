/*
 * Contract for loading user data as a JSON object and writing one back reactively.
 */
package app.userdata

import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface DataRepository {
    fun loadData() : Single<JsonObject>
    fun writeData(data: JsonObject): Maybe<Boolean>
}
