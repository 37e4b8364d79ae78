/*
 * Calls postWiseSayingShare on a view model that is wired to the real repository, share API and
 * Retrofit service, all built by the DI module's providers. It then checks the sync state the view
 * model publishes against the count StandInServer held before.
 */
package com.peldator.trost2.feature.main.word.share

import app.di4.ApiServiceModule
import app.di4.NetworkModule
import app.lorsanex.ShareType
import app.lorsanex.SyncQuateRexState
import app.quaterex.QuateRexRepositoryImpl
import app.share.ShareApiImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testsupport.idleUntil

/** Sharing a word (the word-share screen): the server counts one more share, which goes out to the pages that show it. */
@RunWith(RobolectricTestRunner::class)
class MindKeyQuateRexViewModelTest {

    @Test
    fun sharingAWiseSayingCountsOneMoreShareAndPassesItOn() {
        StandInServer.start()
        val held = StandInServer.store.answer("", "POST /wise-quotes/1/share")!!.body.asJsonObject.get("shareCount").asInt
        // This is the same provider chain the modules use: the interceptor goes into the OkHttp
        // client, which goes into Retrofit, which builds the service.
        val api = ApiServiceModule.provideMindkeyService(
            NetworkModule.provideMindkeyRetrofit(NetworkModule.provideOkHttpClient(NetworkModule.provideInterceptor())))
        val viewModel = MindKeyQuateRexViewModel(QuateRexRepositoryImpl(ShareApiImpl(api)))

        viewModel.postWiseSayingShare(1)
        // The state is set asynchronously, so the test waits for it; it then carries the type,
        // quote id 1 and the new count.
        idleUntil { viewModel.sendBroadcastSyncQuateRexCount.value != null }

        assertEquals(SyncQuateRexState(ShareType.WISE_SAYING, 1, held + 1), viewModel.sendBroadcastSyncQuateRexCount.value)
    }
}
