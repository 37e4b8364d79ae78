/*
 * Holds query key/value pairs in order and looks values up by key.
 */
package app.extension

class QueryParams private constructor(val params: Array<Pair<String, String>>) {
    companion object {
        fun of(params: Array<Pair<String, String>>): QueryParams {
            return QueryParams(params)
        }
    }

    /**
     * Linear scan: the first matching pair wins, and a missing key gives null.
     */
    fun getParam(key: String): String? {
        for (pair in params) {
            if (pair.first == key) {
                return pair.second
            }
        }
        return null
    }
}
