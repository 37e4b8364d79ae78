package com.peldator.trost2.newtrost.scene.register_nickname

import android.os.Looper
import app.remote.user.UserRemoteDataSource
import com.peldator.trost2.newtrost.client.rest.api.UserAPI
import network.api.FixedRetrofitProvider
import nickname.NicknameCheckResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The sign-up nickname check, as RegisterNicknameActivity builds it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RegisterNicknameViewModelTest {

    private fun check(nickname: String): NicknameCheckResult? {
        StandInServer.start()
        val viewModel = RegisterNicknameViewModel(UserRemoteDataSource(FixedRetrofitProvider(UserAPI::class.java)), null)
        viewModel.submit(nickname)
        // The call runs on OkHttp's thread and its answer is posted to the main looper.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.nicknameResult.value?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun aNameThatAnAccountHoldsIsDuplicatedAndANewOnePasses() {
        assertEquals(NicknameCheckResult.Duplicated, check("마음이"))
        assertEquals(NicknameCheckResult.Pass, check("새로운이름"))
    }
}
