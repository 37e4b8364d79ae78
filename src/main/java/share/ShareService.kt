/*
 * Declares suspending share and banner calls, each returning a Flow of Result values.
 */
package share

import kotlinx.coroutines.flow.Flow

interface ShareService {
    suspend fun postBibleVerseShare(bibleVerseId: Int): Flow<Result<Int>>

    suspend fun postWiseSayingShare(wiseSayingId: Int): Flow<Result<Int>>

    suspend fun getRandomBannerImage(): Flow<Result<String>>
}
