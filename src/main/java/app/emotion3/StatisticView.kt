/*
 * Contract for a view showing statistic items or an empty state.
 */
package app.emotion3

import app.base.BaseView
import app.emotion.EmotionRecordStatisticItem

interface StatisticView : BaseView {
    fun showStatistic(data: List<EmotionRecordStatisticItem>)
    fun showEmptyData()
}
