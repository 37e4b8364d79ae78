/*
 * Loads emotion statistics from RecordApi and shows them in StatisticView, treating an empty
 * result the same as no data.
 */
package app.emotion3

import app.emotion.EmotionRecordStatisticItem
import app.emotion.qna.RecordApi

class StatisticPresenterImpl(val mView: StatisticView, val mRepo: RecordApi): StatisticPresenter {
    /**
     * Registers itself with the view on construction, so creating this presenter also connects it
     * to the view.
     */
    init {
        mView.setPresenter(this)
    }

    override fun fetchStatistic() {
        mRepo.getEmotionRecordStatistic(object : RecordApi.StatisticCallback {
            override fun onDataNotAvail() {
                mView.showEmptyData()
            }

            override fun onSuccess(result: List<EmotionRecordStatisticItem>) {
                // Unavailable data and an empty list both end at showEmptyData; only a non-empty
                // list reaches showStatistic.
                if (result.isEmpty()) mView.showEmptyData()
                    else mView.showStatistic(result)
            }
        })
    }
}
