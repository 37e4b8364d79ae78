package counseling.data

import com.peldator.trost2.data.counseling.info.model.CounselingInfoDataResponse
import app.counseling6.CounselingInfoDataSource
import counseling6.toDomain
import app.counseling8.CounselingInfoLoader
import app.counseling8.CounselingInfoRepository

class CounselingRepositoryImpl(private val mRemote: CounselingInfoLoader) :
    CounselingInfoDataSource {
        companion object {
            /**
             * Set only by getInstance and never cleared, so the first instance is kept for the
             * life of the process.
             */
            private var instance: CounselingRepositoryImpl? = null

            /**
             * Only the first call uses its argument; every later call returns the cached instance
             * and ignores the loader passed in.
             */
            fun getInstance(
                mRemote: CounselingInfoRepository,
            ): CounselingRepositoryImpl {
                if (instance == null) {
                    instance = CounselingRepositoryImpl(mRemote)
                }
                return instance!!
            }

        }






    override fun loadCounselingClientInfo(
        partnerId: String,
        userType: String,
        counselingNo: Int,
        callback: CounselingInfoDataSource.LoadCallback
    ) {
        return mRemote.loadCounselingClientInfo(partnerId, userType, counselingNo, object :
            CounselingInfoLoader.LoadCallback {
                override fun onDataLoaded(data: CounselingInfoDataResponse) {
                    callback.onDataLoaded(data.toDomain())
                }

                override fun onDataNotAvailable() {
                    callback.onDataNotAvailable()
                }
            })
    }

    override fun loadCounselingPartnerInfo(
        clientId: String,
        userType: String,
        counselingNo: Int,
        callback: CounselingInfoDataSource.LoadCallback
    ) {
        // Same bridging as the client lookup, keyed by the client id to fetch the partner side.
        return mRemote.loadCounselingPartnerInfo(clientId, userType, counselingNo, object :
            CounselingInfoLoader.LoadCallback {
                override fun onDataLoaded(data: CounselingInfoDataResponse) {
                    callback.onDataLoaded(data.toDomain())
                }

                override fun onDataNotAvailable() {
                    callback.onDataNotAvailable()
                }
            })
    }

}
