/*
 * Implements CounselingInfoLoader with Retrofit calls made through ApiClient's old remote API.
 * Each public load method receives a Request from withRemoteOldApi and passes it to a private
 * request method, which enqueues the call with an AuthRetryCallback. The response handler passes
 * the body's data to onDataLoaded only on an HTTP success that has a body. A non-success code, a
 * null body and a transport failure all end in onDataNotAvailable. The client and partner paths
 * run in parallel and share no state besides the companion instance.
 */
package app.counseling8

import com.peldator.trost2.data.counseling.info.model.CounselingInfoResponse
import com.peldator.trost2.data.retrofit.Request
import app.api.ApiClient
import retrofit2.Response

class CounselingInfoRepository : CounselingInfoLoader {
    companion object {
        private var instance: CounselingInfoRepository? = null

        /**
         * The first call creates the repository, and later calls return that same object.
         */
        fun getInstance(): CounselingInfoRepository {
            if(instance == null) instance = CounselingInfoRepository()
            return instance!!
        }
    }

    override fun loadCounselingClientInfo(
        partnerId: String,
        userType: String,
        counselingNo: Int,
        callback: CounselingInfoLoader.LoadCallback
    ) {
        // withRemoteOldApi supplies the Request as it, and the call is built from it inside this
        // block.
        ApiClient.getInstance().withRemoteOldApi {
            requestClientInfo(userType, partnerId, counselingNo, callback, it)
        }
    }

    override fun loadCounselingPartnerInfo(
        clientId: String,
        userType: String,
        counselingNo: Int,
        callback: CounselingInfoLoader.LoadCallback
    ) {
        ApiClient.getInstance().withRemoteOldApi {
            requestPartnerInfo(userType, clientId, counselingNo, callback, it)
        }
    }

    private fun requestClientInfo(
        userType: String,
        partnerId: String,
        counselingNo: Int,
        callback: CounselingInfoLoader.LoadCallback,
        it: Request
    ) {
        // 상담 의뢰인 정보 조회 API 호출
        val call = it.getCounselingClientInfo(userType, partnerId, counselingNo)
        // enqueue runs the call asynchronously, so the callback fires later rather than before the
        // load method returns.
        call.enqueue(ApiClient.AuthRetryCallback<CounselingInfoResponse>(
            onResponse = { _, response ->
                handleClientInfoResponse(it, callback, response)
            },
            onFailure = { _, caught ->
                handleClientInfoFailure(callback, caught)
            }
        ))
    }

    private fun handleClientInfoResponse(
        it: Request,
        callback: CounselingInfoLoader.LoadCallback,
        response: Response<CounselingInfoResponse>
    ) {
        // isSuccessful covers HTTP codes 200 to 299, so a 404 or a 500 goes to onDataNotAvailable.
        if (response.isSuccessful) {
            val body = response.body()
            // A successful response can still have a null body, such as an empty 204, so the body
            // is checked before its data is read.
            if (body != null) {
                val data = body.data
                callback.onDataLoaded(data)
            } else {
                callback.onDataNotAvailable()
            }
        } else {
            callback.onDataNotAvailable()
        }
    }

    /**
     * The Throwable is dropped, so the caller cannot tell a network error from an empty response.
     */
    private fun handleClientInfoFailure(callback: CounselingInfoLoader.LoadCallback, caught: Throwable) {
        callback.onDataNotAvailable()
    }

    private fun requestPartnerInfo(
        userType: String,
        clientId: String,
        counselingNo: Int,
        callback: CounselingInfoLoader.LoadCallback,
        it: Request
    ) {
        // 상담 파트너 정보 조회 API 호출
        val call = it.getCounselingPartnerInfo(userType, clientId, counselingNo)
        // This follows the same flow as the client request, with getCounselingPartnerInfo and its
        // own handlers.
        call.enqueue(ApiClient.AuthRetryCallback<CounselingInfoResponse>(
            onResponse = { _, response ->
                handlePartnerInfoResponse(it, callback, response)
            },
            onFailure = { _, caught ->
                handlePartnerInfoFailure(callback, caught)
            }
        ))
    }

    private fun handlePartnerInfoResponse(
        it: Request,
        callback: CounselingInfoLoader.LoadCallback,
        response: Response<CounselingInfoResponse>
    ) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                val data = body.data
                callback.onDataLoaded(data)
            } else {
                callback.onDataNotAvailable()
            }
        } else {
            callback.onDataNotAvailable()
        }
    }

    /**
     * As in the client failure handler, the cause is not passed on.
     */
    private fun handlePartnerInfoFailure(callback: CounselingInfoLoader.LoadCallback, caught: Throwable) {
        callback.onDataNotAvailable()
    }
}
