/*
 * Tests two steps of the chat media album. The first is LoadMediaUseCase, run synchronously over a
 * fake source; the second is the Retrofit callback that turns the server's list into records. The
 * use case reports through the callback set before run(), and load() captures whichever result
 * arrives.
 */
package velnelio

import app.media.MediaDataSource as AlbumSource
import app.media.MediaRemoteDataSource
import chat.upload.MessageRecord
import counseling.media.MediaDataSource
import model.MediaItem
import model.MediaListResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Response
import scheduler.UseCase

/** The chat media viewer's album: what the server's list becomes, and how senders are named. */
class ChatMediaLoadingTest {

    /**
     * In this fake, a null list reports onDataNotAvailable, and any other list is handed back as
     * loaded; uploads do nothing.
     */
    private class Album(private val records: List<MessageRecord>?) : MediaDataSource {
        override fun loadMedia(counselingNo: String, callback: MediaDataSource.LoadCallback) {
            if (records == null) callback.onDataNotAvailable() else callback.onDataLoaded(records)
        }
        override fun uploadImage(counselingNo: String, paths: List<String>, callback: MediaDataSource.SaveCallback) = Unit
        override fun uploadVideo(counselingNo: String, paths: List<String>, callback: MediaDataSource.SaveCallback) = Unit
    }

    /**
     * Every record starts with senderId and name set to old, so any field the use case leaves
     * untouched still reads old.
     */
    private fun record(status: String) = MessageRecord().apply { senderStatus = status; senderId = "old"; name = "old" }

    private fun load(records: List<MessageRecord>?, partnerName: String): Pair<LoadMediaUseCase.LoadMediaResponse?, String?> {
        var answer: LoadMediaUseCase.LoadMediaResponse? = null
        var error: String? = null
        LoadMediaUseCase(Album(records)).apply {
            // The last two ids, together with the two names, are what the use case writes onto
            // client and partner records.
            requestValues = LoadMediaUseCase.LoadMediaRequest("501", "지민", partnerName, "client-1", "partner-1")
            useCaseCallback = object : UseCase.UseCaseCallback<LoadMediaUseCase.LoadMediaResponse> {
                override fun onSuccess(response: LoadMediaUseCase.LoadMediaResponse) { answer = response }
                override fun onError(message: String) { error = message }
            }
        }.run()
        return answer to error
    }

    @Test
    fun eachRecordIsNamedAfterItsSenderAndACounselorCarriesOneSuffix() {
        // The bot record matches neither status and keeps old. A partner name that already ends in
        // the suffix comes back as it was.
        val (answer, _) = load(listOf(record("client"), record("partner"), record("bot")), "김하늘 상담사")
        val media = answer!!.mediaList
        assertEquals(listOf("client-1", "partner-1", "old"), media.map { it.senderId })
        assertEquals(listOf("지민", "김하늘 상담사", "old"), media.map { it.name })

        val (tutorial, _) = load(listOf(record("partner")), "누리마음 튜토리얼")
        assertEquals("누리마음 튜토리얼", tutorial!!.mediaList.single().name)
    }

    @Test
    fun anAlbumThatCannotBeHadEndsInAnError() {
        // A missing album calls onError only, so answer stays null.
        val (answer, error) = load(null, "김하늘")
        assertNull(answer)
        assertEquals("", error)
    }

    @Test
    fun theServersListArrivesNewestFirstAndAFailedAnswerAsNotAvailable() {
        val loaded = mutableListOf<List<MessageRecord>>()
        var unavailable = 0
        val callback = MediaRemoteDataSource.LoadAlbumCallback(object : AlbumSource.MediaLoadCallback {
            override fun onDataLoaded(media: List<MessageRecord>) { loaded += media }
            override fun onDataNotAvailable() { unavailable++ }
        })
        @Suppress("UNCHECKED_CAST")
        val call = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(retrofit2.Call::class.java)) { _, _, _ -> null } as retrofit2.Call<MediaListResponse>
        val items = listOf(MediaItem("client", "2026-01-02", "IMAGE", "a.jpg"), MediaItem("partner", "2026-01-03", "VIDEO", "b.mp4"))
        callback.onResponse(call, Response.success(MediaListResponse(items)))
        // The items go in with a.jpg first and come back with b.mp4 first, each item's status,
        // type and url carried onto a record.
        assertEquals(listOf("b.mp4", "a.jpg"), loaded.single().map { it.mediaUrl })
        assertEquals(listOf("partner", "client"), loaded.single().map { it.senderStatus })
        assertEquals("VIDEO", loaded.single().first().mediaType)

        // A 500 response calls onDataNotAvailable exactly once and adds nothing to loaded.
        callback.onResponse(call, Response.error(500, "".toResponseBody()))
        assertEquals(1, unavailable)
    }
}
