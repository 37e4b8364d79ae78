package app.share

import kotlinx.coroutines.flow.Flow
import com.peldator.trost2.data.mindkey.quaterex.response.RandomBannerImageResponse
import com.peldator.trost2.data.mindkey.quaterex.response.ShareResponse

/**
 * Ids identify the shared verse or saying; each call returns the Flow wrapper itself.
 */
interface ShareApi {
    fun postBibleVerseShare(bibleVerseId: Int): Flow<Result<ShareResponse>>
    fun postWiseSayingShare(wiseSayingId: Int): Flow<Result<ShareResponse>>
    fun getRandomBannerImage(): Flow<Result<RandomBannerImageResponse>>
}
