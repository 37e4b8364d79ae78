/*
 * Contract for handing an ActionAlert, which may be null, to a listener.
 */
package com.peldator.trost2.domain.corp

import com.peldator.trost2.data.corp.model.ActionAlert

interface AlertListener {
    fun showAlert(actionAlert: ActionAlert?)
}
