package app.clientinfo

import counseling8.CounselingRepository

/**
 * The client's counseling history and reservations, read through the one source it is built on.
 * Built once through getInstance and then shared; later sources are ignored.
 */
class ClientInfoRepository private constructor(source: CounselingRepository) : CounselingRepository by source {

    companion object {
        private var instance: ClientInfoRepository? = null

        @JvmStatic
        fun getInstance(source: CounselingRepository): ClientInfoRepository =
            instance ?: ClientInfoRepository(source).also { instance = it }
    }
}
