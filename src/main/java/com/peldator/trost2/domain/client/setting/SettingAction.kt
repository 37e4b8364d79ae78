/*
 * Setting-screen actions; the one shown carries the toggle's new checked state.
 */
package com.peldator.trost2.domain.client.setting

import mvi.base.Action

sealed interface SettingAction : Action {
    data class UpdateDaltaViaStatus(val isChecked: Boolean) : SettingAction
}
