/*
 * Puts the share API behind ShareService. Each call's response goes through toEntityResult and is
 * mapped to a plain value: an empty URL when imageUrl is null, and 0 when shareCount is null.
 */
package app.quaterex

import app.result.toEntityResult
import app.share.ShareApiImpl
import com.peldator.trost2.data.mindkey.quaterex.response.RandomBannerImageResponse
import com.peldator.trost2.data.mindkey.quaterex.response.ShareResponse
import share.ShareService

class QuateRexRepositoryImpl(quateRexRemoteDataSource: ShareApiImpl) : ShareService {
    private val repository = quateRexRemoteDataSource

    private val RandomBannerImageResponse.imageUrlOf get() = imageUrl ?: ""
    /**
     * Both share-count extensions read the same shareCount field, so bible-verse and wise-saying
     * shares map the same way.
     */
    private val ShareResponse.bibleVerseShareCount get() = shareCount ?: 0
    private val ShareResponse.wiseSayingShareCount get() = shareCount ?: 0

    override suspend fun getRandomBannerImage() =
        repository.getRandomBannerImage().toEntityResult { it.imageUrlOf }

    override suspend fun postBibleVerseShare(bibleVerseId: Int) =
        repository.postBibleVerseShare(bibleVerseId).toEntityResult { it.bibleVerseShareCount }

    override suspend fun postWiseSayingShare(wiseSayingId: Int) =
        repository.postWiseSayingShare(wiseSayingId).toEntityResult { it.wiseSayingShareCount }
}
