/*
 * Realm-stored scan entry holding an index, a scan ID that defaults to -1, and text content.
 */
package app.scan

import io.realm.RealmObject

open class ScanItem : RealmObject() {
    var index: Int = 0
    var scanId: Int = -1
    var content: String = ""
}
