package app.fenlevan

import com.google.gson.JsonObject

/**
 * Holds a single JsonObject value that is set once at construction.
 */
class RawHolder {

    val raw: JsonObject

    constructor(raw: JsonObject) {
        this.raw = raw
    }
}
