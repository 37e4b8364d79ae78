/*
 * Declares the loading contract for counseling data: three callback-based loads and one
 * Single-based load of my-page data.
 */
package counseling8

import app.client.CounselingHistory
import com.peldator.trost2.data.mypage.model.CounselingReservation
import com.peldator.trost2.data.mypage.model.MypageResult
import io.reactivex.rxjava3.core.Single

interface CounselingRepository {
    fun loadCounselingDateHistory(counselingNo: Int, callback: HistoryCallback)

    fun loadCounselingHistory(userId: String, status: String, callback: ClientInfoCallback)

    fun loadCounselingReservations(counselingNo: Int, callback: ReservationCallback)

    /**
     * Unlike the other loads, errors come through the Single's error signal rather than an
     * onDataNotAvail method.
     */
    fun loadData(): Single<MypageResult>

    interface ClientInfoCallback {
        fun onDataLoaded(clientInfo: CounselingHistory)
        fun onDataNotAvail()
    }

    /**
     * onDataLoaded receives the history entries as plain strings.
     */
    interface HistoryCallback {
        fun onDataLoaded(historys: List<String>)
        fun onDataNotAvail()
    }

    interface ReservationCallback {
        fun onDataLoaded(reservations: List<CounselingReservation>)
        fun onDataNotAvail()
    }
}
