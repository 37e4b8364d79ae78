package com.peldator.trost2.newtrost.scene.register_nickname

import app.remote.user.UserRemoteDataSource
import com.peldator.trost2.newtrost.client.rest.api.UserAPI
import network.api.FixedRetrofitProvider
import nickname.NicknameCheckResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testsupport.idleUntil

/** The sign-up nickname check, as RegisterNicknameActivity builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RegisterNicknameViewModelTest {

    private fun check(nickname: String): NicknameCheckResult? {
        StandInServer.start()
        val viewModel = RegisterNicknameViewModel(UserRemoteDataSource(FixedRetrofitProvider(UserAPI::class.java)), null)
        viewModel.submit(nickname)
        // The call runs on OkHttp's thread and its answer is posted to the main looper.
        idleUntil { viewModel.nicknameResult.value != null }
        return viewModel.nicknameResult.value
    }

    @Test
    fun aNameThatAnAccountHoldsIsDuplicatedAndANewOnePasses() {
        assertEquals(NicknameCheckResult.Duplicated, check("마음이"))
        assertEquals(NicknameCheckResult.Pass, check("새로운이름"))
    }
}
