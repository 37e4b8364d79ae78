/*
 * Builds SignUpPresenter on a UserRemoteDataSource over FixedRetrofitProvider, starts
 * StandInServer and watches the email result and the button with RxJava TestObservers. check
 * returns the first email answer and the last button state. An address the server knows comes back
 * as taken with the button off. A new address comes back as free, and the button turns on only if
 * a matching password was entered first.
 */
package app.signup

import app.remote.user.UserRemoteDataSource
import com.peldator.trost2.newtrost.client.rest.api.UserAPI
import com.peldator.trost2.newtrost.scene.signup.model.ReturnValidData
import java.util.concurrent.TimeUnit
import model.validation.EmailValidData
import model.validation.PasswordValidData
import network.api.FixedRetrofitProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import server.StandInServer

/** The email step of email sign-up (NTEmailSignUpActivity): the address is checked on the stand-in server. */
class SignUpPresenterTest {

    private fun check(email: String, password: String? = null): List<Any> {
        StandInServer.start()
        // A new presenter is built on every call, so no stream state carries over from an earlier
        // check.
        val presenter = SignUpPresenter(SignUpPresenter.SignUpDependency(
            UserRemoteDataSource(FixedRetrofitProvider(UserAPI::class.java)),
            "마음이", "", "", "", "", false, false))
        // Both outputs are observed before any input, so no emission is missed.
        val answers = presenter.output.returnEmailValid.test()
        val button = presenter.output.btnEnable.test()
        // The password and its matching re-entry go in before the email, so the button can reflect
        // both.
        if (password != null) {
            presenter.input.checkPasswordValid.onNext(password)
            presenter.input.checkRePassword.onNext(PasswordValidData(password, password))
        }
        presenter.input.checkEmailValid.onNext(EmailValidData("uuid", email))
        answers.awaitCount(1).assertValueCount(1)
        // With a password the button is expected to emit twice, otherwise once; the last value is
        // the state after the email answer.
        button.awaitCount(if (password != null) 2 else 1)
        return listOf(answers.values().first(), button.values().last())
    }

    @Test
    fun aTakenAddressBlocksTheNextStepAndAFreeOneOpensIt() {
        assertEquals(listOf(ReturnValidData("이미 가입된 이메일이에요.", true), false), check("client@counsel.example"))
        // System.nanoTime makes the address new on every run, so the server has not seen it.
        assertEquals(listOf(ReturnValidData("사용하실 수 있는 이메일이에요", false), true), check("free-${System.nanoTime()}@counsel.example", "maum-1234"))
        // Without a password the free address alone does not open it.
        assertEquals(listOf(ReturnValidData("사용하실 수 있는 이메일이에요", false), false), check("free-${System.nanoTime()}@counsel.example"))
    }
}
