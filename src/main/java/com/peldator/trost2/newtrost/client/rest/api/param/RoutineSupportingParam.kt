/*
 * Holds two routine group indices as strings; both are var, so reassignable.
 */
package com.peldator.trost2.newtrost.client.rest.api.param

import io.realm.internal.Keep

@Keep
data class RoutineSupportingParam(

    var routineGroupIdx: String,
    var myRoutineGroupIdx: String

)
