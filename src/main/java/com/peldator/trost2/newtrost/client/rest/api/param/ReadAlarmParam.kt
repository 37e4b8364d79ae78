/*
 * Pairs an alarm ID with an isRead flag; both are var, so reassignable after construction.
 */
package com.peldator.trost2.newtrost.client.rest.api.param

import io.realm.internal.Keep

@Keep
data class ReadAlarmParam(

    var alarmID: Int,
    var isRead: Boolean

)
