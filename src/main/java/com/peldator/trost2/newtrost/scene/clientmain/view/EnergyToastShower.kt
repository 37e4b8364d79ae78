/*
 * Shows an energy toast for a received point history, passing its unread earned total and unread
 * random point totals, with the last argument always true.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import com.peldator.trost2.newtrost.scene.setting.taldadex.model.PointHistory
import energy.toast.EnergyToast
import io.reactivex.rxjava3.functions.Consumer

internal object EnergyToastShower : Consumer<PointHistory> {

    override fun accept(history: PointHistory) {
        EnergyToast.showEnergyToast(
            history.unReadEarnTotalPoint,
            history.unReadEarnTotalRandomPoint,
            true
        )
    }
}
