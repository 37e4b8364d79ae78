/*
 * Builds a MelvaTraPresenter over EmotionRemoteDataSource, with StandInServer answering, and feeds
 * its input subjects while watching drawData, showErrorToast and moveToNext. Order matters: init
 * must load the emotion group first, and a view holder must be clicked before the shutter can move
 * on.
 */
package melvatra

import com.peldator.trost2.newtrost.client.rest.api.EmotionAPI
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.model.MoveToSnapshotData
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.view.SnapshotType
import emotion2.EmotionRemoteDataSource
import network.api.FixedRetrofitProvider
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** Choosing an emotion before the shutter, as NTMelvaTraActivity builds its presenter, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MelvaTraPresenterTest {

    @Before
    fun startStandIn() {
        StandInServer.start()
    }

    @Test
    fun shutterNeedsAChosenEmotionAndHandsItToTheSnapshot() {
        val presenter = MelvaTraPresenter(
            MelvaTraPresenter.Dependency(EmotionRemoteDataSource(FixedRetrofitProvider(EmotionAPI::class.java)), SnapshotType.별로에요)
        )
        val loaded = presenter.output.drawData.test()
        val refused = presenter.output.showErrorToast.test()
        val next = presenter.output.moveToNext.test()

        presenter.input.init.onNext(Unit)
        // The SnapshotType given to the Dependency decides which group loads; here the group id is
        // expected to be bad.
        loaded.awaitCount(1).assertValue { it.data.emotionGroupID == "bad" }
        presenter.input.clickShutter.onNext(Unit)
        // With nothing selected, the shutter produces one error toast and no navigation.
        refused.assertValueCount(1)
        next.assertNoValues()

        // Index 1 of the loaded list is expected to map to emotion 6, with its background resource
        // and caption.
        presenter.input.clickViewHolder.onNext(1)
        presenter.input.clickShutter.onNext(Unit)
        next.assertValue(MoveToSnapshotData(6, "android.resource://com.peldator.trost2/drawable/emo_bg6", "속상한 일이 있었어요"))
        // The count is still one, because the successful shutter adds no toast.
        refused.assertValueCount(1)
    }
}
