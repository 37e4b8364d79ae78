/*
 * Builds CounselingLetterPresenterImpl on java.lang.reflect.Proxy fakes that append each call to
 * one shared events list. The test then drives the presenter through a blank-then-written letter.
 * A single expected list pins down both which view and API calls happen and their exact order.
 */
package letter

import app.session.UserDataStore
import counseling.api.CounselingApi
import counseling.letter.CounselingLetterRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The counselor's letter: a blank letter is never sent, a written one is sent for its counseling after the prompt. */
class CounselingLetterPresenterImplTest {

    private val events = mutableListOf<String>()

    /**
     * A JDK dynamic proxy can only implement interfaces, so T must be an interface. The answer
     * lambda receives the method name and the raw arguments, or null when there are none.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    /**
     * setPresenter is left out of the log. Every other call records its name plus its first
     * argument in parentheses, for example toast(text).
     */
    private val view = proxy<CounselingLetterView> { name, args ->
        if (name != "setPresenter") events += name + (args?.firstOrNull()?.let { "($it)" } ?: "")
        // Returning null works for void methods, but any method returning a primitive would throw
        // when the proxy unboxes it.
        null
    }

    /**
     * Each API call is logged with its first two arguments and answered at once through its last
     * argument, so sending completes synchronously.
     */
    private val remote = proxy<CounselingApi> { name, args ->
        events += "$name(${args!![0]}, ${args[1]})"
        (args.last() as CounselingApi.MessageCallback).onSuccess("상담레터가 전송되었습니다.")
    }

    /**
     * The last argument, 7, is the counseling number that reappears in the logged post.
     */
    private val presenter = CounselingLetterPresenterImpl(
        view, CounselingLetterRepository(remote), proxy<UserDataStore> { name, _ -> if (name == "getClientName") "하늘" else null }, 7
    )

    @Test
    fun aBlankLetterIsRefusedAndAWrittenOneIsSentAfterThePrompt() {
        presenter.initLayout()
        presenter.validateLetter()
        presenter.updateContent("오늘 상담 고마웠어요.")
        presenter.validateLetter()
        presenter.submitLetter()
        assertEquals(
            listOf("onGreetingUser(하늘)", "onDisableToSend", "toast(상담레터 내용을 입력해 주세요.)", "onDisableToSend",
                "onEnableToSend", "showSendPrompt(작성한 상담레터를 보내시겠습니까?)",
                "postCounselingLetter(7, 오늘 상담 고마웠어요.)", "onSendLetter"),
            events
        )
    }
}
