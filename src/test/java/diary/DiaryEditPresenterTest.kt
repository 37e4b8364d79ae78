/*
 * Drives a DiaryEditPresenter built on an EmotionRemoteDataSource through its input subjects and
 * watches its outputs, while StandInServer answers the emotion record post. Each test subscribes
 * test observers before pushing input, then checks the emitted values and the server's record of
 * posts.
 */
package diary

import com.google.gson.JsonObject
import com.peldator.trost2.newtrost.client.rest.api.EmotionAPI
import emotion2.EmotionRemoteDataSource
import network.api.FixedRetrofitProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** Saving an emotion snapshot with its diary, as NTSnapshotActivity drives the presenter, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DiaryEditPresenterTest {

    /**
     * This route key serves two purposes: counting posted bodies and swapping the canned answer in
     * StandInServer.store.
     */
    private val route = "POST /emotions/my-records"
    private val presenter = DiaryEditPresenter(
        DiaryEditPresenter.DiaryEditDependency(
            EmotionRemoteDataSource(FixedRetrofitProvider(EmotionAPI::class.java)), 3, "", "오늘의 감정"
        )
    )
    private val image = MultipartBody.Part.createFormData(
        "emotionImage", "emotionImage", "png".toRequestBody("image/png".toMediaType())
    )

    @Before
    fun startStandIn() {
        StandInServer.start()
    }

    @Test
    fun diaryTextSetsTheWriteModeAndIsSavedWithTheImage() {
        // Observers are attached before any input, so the emissions caused by the inputs below are
        // recorded.
        val modes = presenter.output.diaryDataState.test()
        val saved = presenter.output.showSaveBottomSheet.test()

        // Counting first lets the last assertion demand exactly one new post, whatever earlier
        // tests posted.
        val before = StandInServer.store.posted(route).size

        presenter.input.diaryData.onNext("")
        presenter.input.diaryData.onNext("시험이 끝났다")
        presenter.input.requestData.onNext(image)

        // The empty text and then the written text are expected to give the two modes in this
        // order.
        modes.assertValues(WriteMode.쓰기, WriteMode.이어서쓰기)
        saved.awaitCount(1).assertValue("오늘의 감정")
        assertEquals(before + 1, StandInServer.store.posted(route).size)
    }

    @Test
    fun refusedSaveReachesTheErrorOutput() {
        // The current answer is kept so it can be put back at the end, because the store is a
        // shared object.
        val answer = StandInServer.store.answer("api.example", route)!!.body
        // An empty body with status 500 makes the save fail.
        StandInServer.store.put(route, JsonObject(), 500)
        val errors = presenter.output.error.test()
        val saved = presenter.output.showSaveBottomSheet.test()

        presenter.input.requestData.onNext(image)

        assertEquals(1, errors.awaitCount(1).values().size)
        // A failed save must not open the save sheet.
        saved.assertNoValues()
        StandInServer.store.put(route, answer)
    }
}
