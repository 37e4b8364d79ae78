package sound.data

import app.error.ErrorCallAdapterFactory
import com.peldator.trost2.data.sound.SoundApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServer
import soundsource.SoundDataSourceImpl

/** The sound player's data, through SoundApi and the repositories, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SoundRepositoryImplTest {

    private lateinit var repository: SoundRepositoryImpl

    @Before
    fun startStandIn() {
        StandInServer.start()
        // The same converter and call adapter as NetworkModule.provideFlowRetrofit.
        val soundApi = Retrofit.Builder()
            .baseUrl("https://api.demoapp.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ErrorCallAdapterFactory.create())
            .build()
            .create(SoundApi::class.java)
        repository = SoundRepositoryImpl(SoundDataSourceImpl(soundApi))
    }

    @Test
    fun loadsThePlayerDocumentAndFollowingChangesIt() = runBlocking {
        val meditation = repository.getSound("201").first().getOrThrow().data
        assertEquals("잠들기 전 명상", meditation.title)
        assertEquals(3, meditation.soundItems.size)

        // likeSound changes what the server holds, so the next getSound shows it: isFollowed reads
        // 1 after true and 0 after false.
        assertTrue(repository.likeSound("101", true).first().isSuccess)
        assertEquals(1, repository.getSound("101").first().getOrThrow().data.isFollowed)
        // This result is not asserted; the read below shows whether the unfollow took effect.
        repository.likeSound("101", false).first()
        assertEquals(0, repository.getSound("101").first().getOrThrow().data.isFollowed)
    }

    @Test
    fun unknownSoundFailsAndPlayedTimeIsPosted() = runBlocking {
        // An unknown id comes back as a failed Result inside the flow, so first() returns normally
        // instead of throwing.
        assertTrue(repository.getSound("999").first().isFailure)

        assertTrue(repository.logFinishTime("finish", "101", 42).first().isSuccess)
        val posted = StandInServer.store.posted("POST /selfcare/sounds/player/?type=finish").last()
        assertEquals("101", posted.get("solutionID").asString)
        assertEquals(42, posted.get("finishedAt").asInt)
    }
}
