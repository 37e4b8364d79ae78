package share

import je.ApiEntity

interface ShareService {
    suspend fun postBibleVerseShare(bibleVerseId: Int): ApiEntity<Result<Int>>

    suspend fun postWiseSayingShare(wiseSayingId: Int): ApiEntity<Result<Int>>

    suspend fun getRandomBannerImage(): ApiEntity<Result<String>>
}
