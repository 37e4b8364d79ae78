/*
 * Forwards each emitted Boolean, true or false, to the activity as a badge-update alarm request,
 * ignoring the value itself.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import app.alarm2.AlarmEvent
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanEmitCollector(
    private val activity: NTClientMainActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        activity.sendAction(AlarmEvent.RequestBadgeUpdateAlarm)
    }
}
