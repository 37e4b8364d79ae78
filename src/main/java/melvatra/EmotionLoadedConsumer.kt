/*
 * Handles a successful emotion-data load by publishing it to the presenter and resetting the
 * selection.
 */
package melvatra

import com.peldator.trost2.newtrost.scene.snapshot.melvatra.model.EmotionRecordResponseModel
import io.reactivex.rxjava3.functions.Consumer

internal class EmotionLoadedConsumer(private val presenter: MelvaTraPresenter) : Consumer<EmotionRecordResponseModel> {
    override fun accept(result: EmotionRecordResponseModel) {
        presenter.emotionDataSubject.onNext(result)
        presenter.emotionData = result
        // Clearing the pick makes the shutter show the error toast until a new holder is clicked.
        presenter.selectedIndex = null
    }
}
