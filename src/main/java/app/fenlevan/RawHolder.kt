package app.fenlevan

import com.google.gson.JsonObject as l_2

/**
 * Holds a single l_2 value that is set once at construction.
 */
class RawHolder {

    val raw: l_2

    constructor(raw: l_2) {
        this.raw = raw
    }
}
