package app.share

import kotlinx.coroutines.flow.Flow as ApiEntity
import com.peldator.trost2.data.mindkey.quaterex.response.RandomBannerImageResponse
import com.peldator.trost2.data.mindkey.quaterex.response.ShareResponse

/**
 * Ids identify the shared verse or saying; each call returns the ApiEntity wrapper itself.
 */
interface ShareApi {
    fun postBibleVerseShare(bibleVerseId: Int): ApiEntity<Result<ShareResponse>>
    fun postWiseSayingShare(wiseSayingId: Int): ApiEntity<Result<ShareResponse>>
    fun getRandomBannerImage(): ApiEntity<Result<RandomBannerImageResponse>>
}
