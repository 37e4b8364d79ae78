/*
 * Mutable pairing of a request-side Weeks and a Calendar time; its var fields can be edited in
 * place.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model

import com.peldator.trost2.newtrost.client.rest.api.param.Weeks
import io.realm.internal.Keep
import java.util.Calendar

@Keep
data class MelroFenTempData (
    var weeks: Weeks,
    var time: Calendar
)
