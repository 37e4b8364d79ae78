package com.peldator.trost2.feature.counseling.chat.reservation

import app.clientinfo.ClientInfoRepository
import app.session.UserDataStore
import com.peldator.trost2.data.mypage.model.CounselingReservation
import counseling.CounselingReservationUseCase
import counseling8.CounselingRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import reservation.ReservationChanger
import scheduler.UseCaseHandler

/** The change-reservation sheet's presenter: what it shows from the loaded reservations, and a failed load. */
class ReservationChangePresenterTest {

    private val viewCalls = mutableListOf<Pair<String, List<Any?>>>()

    /** What the reservation source answers: a list, or null for "not available". */
    private var loaded: List<CounselingReservation>? = null

    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args?.toList().orEmpty())
        } as T

    @Suppress("UNCHECKED_CAST")
    private val view = fake<ReservationView<ReservationChangePresenter>> { name, args ->
        viewCalls += name to args
        null
    }

    private val source = fake<CounselingRepository> { name, args ->
        if (name == "loadCounselingReservations") {
            val callback = args.last() as CounselingRepository.ReservationCallback
            loaded?.let { callback.onDataLoaded(it) } ?: callback.onDataNotAvail()
        }
        null
    }

    private fun presenter(): ReservationChangePresenter {
        // The repository keeps the first source it is given; this test's source must be that one.
        ClientInfoRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        return ReservationChangePresenter(
        view, 7, "2024-05-01", "", "", fake<UserDataStore> { _, _ -> null },
        CounselingReservationUseCase(ClientInfoRepository.getInstance(source)),
        ReservationChanger(), UseCaseHandler.getInstance()
        )
    }

    private fun called(name: String) = viewCalls.filter { it.first == name }.map { it.second }

    @Test
    fun theSheetRegistersItselfAndShowsAnEmptyHistoryOrTheLoadFailure() {
        loaded = emptyList()
        val presenter = presenter()
        assertEquals(listOf(listOf<Any?>(presenter)), called("setPresenter"))
        presenter.fetchReservations()
        assertEquals(listOf(listOf<Any?>(emptyList<Any>())), called("showReservations"))

        loaded = null
        presenter.fetchReservations()
        // The use case reports no message, so the view gets a blank one and shows its default text.
        assertEquals(listOf(listOf<Any?>("")), called("onFailToLoad"))
    }
}
