/*
 * Implements ShareApi by forwarding each call unchanged to MindkeyAPI and returning its Flow of
 * Result as is.
 */
package app.share

import com.peldator.trost2.data.mindkey.MindkeyAPI

class ShareApiImpl(
    private val mindkeyAPI: MindkeyAPI,
) : ShareApi {
    override fun postBibleVerseShare(bibleVerseId: Int) = mindkeyAPI.postBibleVerseShare(bibleVerseId)

    override fun postWiseSayingShare(wiseSayingId: Int) = mindkeyAPI.postWiseSayingShare(wiseSayingId)

    override fun getRandomBannerImage() = mindkeyAPI.getRandomBannerImage()
}
