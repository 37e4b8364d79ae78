/*
 * Contract for a presenter that loads statistics for its view.
 */
package app.emotion3

import app.base.BasePresenter

interface StatisticPresenter : BasePresenter {
    fun fetchStatistic()
}
