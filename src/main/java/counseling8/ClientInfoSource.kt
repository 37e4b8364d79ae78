/*
 * Fetches counseling and my-page data from the remote API and returns it through listener
 * callbacks or an RxJava Single. Each load asks ApiClient for the old remote API and builds a
 * Retrofit call on the Request it supplies. It enqueues that call inside an
 * ApiClient.AuthRetryCallback, which routes to a paired response handler and failure handler. The
 * callback handlers report a non-successful status or a failure through onDataNotAvail, while the
 * my-page path uses the emitter instead. The only shared state is the single instance held by the
 * companion object.
 */
package counseling8

import app.api.ApiClient
import app.client.CounselingHistory
import com.google.gson.JsonObject
import com.peldator.trost2.data.mypage.model.CounselingReservationResponse
import com.peldator.trost2.data.mypage.model.MypageResponse
import com.peldator.trost2.data.mypage.model.MypageResult
import com.peldator.trost2.data.retrofit.Request
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import retrofit2.Call
import retrofit2.Response

/**
 * The constructor is private, so getInstance is the only way to get an object, and it returns the
 * same one each time.
 */
class ClientInfoSource private constructor() : CounselingRepository {

    override fun loadCounselingDateHistory(
        counselingNo: Int,
        callback: CounselingRepository.HistoryCallback
    ) {
        // Inside the block, it is the Request the call is built on, passed on as api.
        ApiClient.getInstance().withRemoteOldApi {
            requestCounselingDateHistory(counselingNo, callback, it)
        }
    }

    override fun loadCounselingHistory(
        userId: String,
        status: String,
        callback: CounselingRepository.ClientInfoCallback
    ) {
        // History goes through the newMyPage endpoint as a JSON body, where type selects the
        // query; userId "u1" with status "s" gives {"type":"history","id":"u1","status":"s"}.
        val json = JsonObject().apply {
            addProperty("type", "history")
            addProperty("id", userId)
            addProperty("status", status)
        }

        ApiClient.getInstance().withRemoteOldApi {
            requestCounselingHistory(json, callback, it)
        }
    }

    override fun loadCounselingReservations(
        counselingNo: Int,
        callback: CounselingRepository.ReservationCallback
    ) {
        ApiClient.getInstance().withRemoteOldApi {
            requestCounselingReservations(counselingNo, callback, it)
        }
    }

    /**
     * Single.create runs fetchMypageInfo once per subscriber, so nothing is sent before subscribe
     * and each subscription sends its own request.
     */
    override fun loadData(): Single<MypageResult> {
        return Single.create { emitter ->
            fetchMypageInfo(emitter)
        }
    }

    private fun requestCounselingDateHistory(
        counselingNo: Int,
        callback: CounselingRepository.HistoryCallback,
        api: Request
    ) {
        val userCall = api.getCounselingHistoryDate(counselingNo)

        // The two lambdas adapt Retrofit's response and failure to this class's handlers, carrying
        // the caller's callback along.
        val retry = ApiClient.AuthRetryCallback<JsonObject>(
            { call, response -> onHistoryResponse(callback, call, response) },
            { call, t -> onHistoryFailure(callback, call, t) }
        )

        userCall.enqueue(retry)
    }

    private fun onHistoryResponse(
        callback: CounselingRepository.HistoryCallback,
        call: Call<*>,
        response: Response<*>
    ) {
        if (!response.isSuccessful) {
            callback.onDataNotAvail()
            return
        }
        // A successful response with a null body calls neither callback method. Otherwise the data
        // field must be a JSON array of strings, so {"data":["a","b"]} yields ["a","b"]; a missing
        // field or a non-string element makes the Gson accessors throw.
        val json = response.body() as JsonObject?
        json?.let {
            callback.onDataLoaded(
                json["data"].asJsonArray.map { element ->
                    element.asString
                }
            )
        }
    }

    private fun onHistoryFailure(
        callback: CounselingRepository.HistoryCallback,
        call: Call<*>,
        throwable: Throwable
    ) {
        // A failure is reported the same way as a non-successful status, so the caller cannot tell
        // the two apart.
        callback.onDataNotAvail()
    }

    private fun requestCounselingHistory(
        json: JsonObject,
        callback: CounselingRepository.ClientInfoCallback,
        api: Request
    ) {
        val userCall = api.newMyPage(json)

        val retry = ApiClient.AuthRetryCallback<CounselingHistory>(
            { call, response -> onClientInfoResponse(callback, call, response) },
            { call, throwable -> onClientInfoFailure(callback, call, throwable) }
        )
        userCall.enqueue(retry)
    }

    private fun onClientInfoResponse(
        callback: CounselingRepository.ClientInfoCallback,
        call: Call<*>,
        response: Response<*>
    ) {
        if (!response.isSuccessful) {
            callback.onDataNotAvail()
            return
        }
        // A successful response must carry a body; a null body throws here instead of reaching
        // onDataNotAvail.
        val body = response.body()!!
        val json = body as CounselingHistory

        callback.onDataLoaded(json)
    }

    private fun onClientInfoFailure(
        callback: CounselingRepository.ClientInfoCallback,
        call: Call<*>,
        throwable: Throwable
    ) {
        callback.onDataNotAvail()
    }

    private fun requestCounselingReservations(
        counselingNo: Int,
        callback: CounselingRepository.ReservationCallback,
        api: Request
    ) {
        val userCall = api.getReservationRecords(counselingNo)

        val retry = ApiClient.AuthRetryCallback<CounselingReservationResponse>(
            { call, response -> onReservationsResponse(callback, call, response) },
            { call, t -> onReservationsFailure(callback, call, t) }
        )
        userCall.enqueue(retry)
    }

    private fun onReservationsResponse(
        callback: CounselingRepository.ReservationCallback,
        call: Call<*>,
        response: Response<*>
    ) {
        if (!response.isSuccessful) {
            callback.onDataNotAvail()
            return
        }
        // Only the data list is passed on, and as in onHistoryResponse, a null body notifies
        // nothing.
        val body = response.body() as CounselingReservationResponse?
        body?.let {
            callback.onDataLoaded(it.data)
        }
    }

    private fun onReservationsFailure(
        callback: CounselingRepository.ReservationCallback,
        call: Call<*>,
        t: Throwable
    ) {
        // Unlike the other failure handlers, this one prints the stack trace before notifying.
        t.printStackTrace()
        callback.onDataNotAvail()
    }

    companion object {
        /**
         * getInstance fills this on its first call, and it then lives as long as the class stays
         * loaded.
         */
        private var instance: ClientInfoSource? = null

        fun getInstance(): ClientInfoSource {
            if (instance == null)
                instance = ClientInfoSource()

            return instance!!
        }
    }

    private fun fetchMypageInfo(emitter: SingleEmitter<MypageResult>) {
        ApiClient.getInstance().withRemoteOldApi {
            requestMypageInfo(emitter, it)
        }
    }

    private fun requestMypageInfo(
        emitter: SingleEmitter<MypageResult>,
        api: Request
    ) {
        val userCall = api.getMypageInfo()

        val retry = ApiClient.AuthRetryCallback<MypageResponse<MypageResult>>(
            { call, response ->
                onMypageResponse(api, emitter, call, response)
            },
            { call, throwable -> onMypageFailure(emitter, call, throwable) }
        )

        userCall.enqueue(retry)
    }

    private fun onMypageResponse(
        api: Request,
        emitter: SingleEmitter<MypageResult>,
        call: Call<*>,
        response: Response<*>
    ) {
        // isSuccessful is not checked here: for a non-2xx status Retrofit's body() is null, so a
        // 500 ends in onError with an IllegalStateException rather than the HTTP error.
        val body = response.body() as MypageResponse<MypageResult>?
        body?.let {
            emitter.onSuccess(it.data)
        } ?: emitter.onError(IllegalStateException("데이터를 찾을 수 없습니다."))
    }

    private fun onMypageFailure(
        emitter: SingleEmitter<MypageResult>,
        call: Call<*>,
        throwable: Throwable
    ) {
        // The subscriber receives the failure's own throwable unchanged.
        emitter.onError(throwable)
    }
}
