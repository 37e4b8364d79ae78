/*
 * Three reassignable integer indices: target user, that user's routine group, and
 * myRoutineGroupIdx.
 */
package com.peldator.trost2.newtrost.client.rest.api.param

import io.realm.internal.Keep

@Keep
data class SendSupportingParam(
    var targetUserIdx: Int,
    var targetUserMyRoutineGroupIdx: Int,
    var myRoutineGroupIdx: Int
)
