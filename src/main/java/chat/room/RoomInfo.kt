/*
 * Mutable holder for one chat room's state: room number, partner details, last read message number
 * and a Gson JsonArray of partner history, each starting at zero, false, empty or null.
 */
package chat.room

import com.google.gson.JsonArray

class RoomInfo {
    var roomNum = 0
    var partnerHistory: JsonArray? = null
    var isFirst = false
    var lastReadMessageNo = 0
    var clientId = ""
    var partnerId: String? = ""
    var name: String? = ""
    var pic: String? = ""
    var type = ""
    var status = ""
}
