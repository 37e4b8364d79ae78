/*
 * Realm-persisted record holding a status string and a nullable purchase flag.
 */
package app.model

import io.realm.RealmObject

open class PurchaseRecord (
    var fromStatus : String = "",
    var purchase : Boolean? = false
) : RealmObject() {
    override fun toString(): String {
        return "0"
    }
}
