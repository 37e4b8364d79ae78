package share

import kotlinx.coroutines.flow.Flow as ApiEntity

interface ShareService {
    suspend fun postBibleVerseShare(bibleVerseId: Int): ApiEntity<Result<Int>>

    suspend fun postWiseSayingShare(wiseSayingId: Int): ApiEntity<Result<Int>>

    suspend fun getRandomBannerImage(): ApiEntity<Result<String>>
}
