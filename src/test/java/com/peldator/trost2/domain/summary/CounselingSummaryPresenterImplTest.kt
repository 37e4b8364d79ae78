/*
 * Tests CounselingSummaryPresenterImpl with java.lang.reflect.Proxy objects in place of its view,
 * API and user store. Every interface call goes to a lambda that returns null, and the view's
 * calls are logged by method name into events. The expected list then records the enable or
 * disable decision after each field change.
 */
package com.peldator.trost2.domain.summary

import app.session.UserDataStore
import counseling.api.CounselingApi
import counseling.letter.CounselingLetterRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The counselor's session summary: it may be sent only when every field holds 20 characters. */
class CounselingSummaryPresenterImplTest {

    private val events = mutableListOf<String>()

    /**
     * Proxy works only for interfaces, so T must be one, and args is null for methods without
     * parameters.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    /**
     * setPresenter is left out and showInvalidInputInfo is shortened to info, so the list holds
     * only save-state decisions and the validation notice.
     */
    private val view = proxy<CounselingSummaryView> { name, args ->
        if (name != "setPresenter") events += if (name == "showInvalidInputInfo") "info" else name
        null
    }

    private val presenter = CounselingSummaryPresenterImpl(
        view, CounselingLetterRepository(proxy<CounselingApi> { _, _ -> null }),
        proxy<UserDataStore> { _, _ -> null }, 7
    )

    @Test
    fun sendIsEnabledOnlyWhenAllThreeFieldsHoldTwentyCharacters() {
        val twenty = "가".repeat(20)
        presenter.changeLatestCounseling(twenty)
        presenter.changeNextSubject(twenty)
        presenter.changeMessageForClient("가".repeat(19))
        presenter.changeMessageForClient(twenty)
        presenter.changeNextSubject("")
        presenter.validate(true)
        // After each of the first two changes a field is still empty, so save is disabled. 19
        // characters still disables, and 20 in all three fields enables. Clearing the subject
        // disables again, and validate(true) with an empty field shows info and then disables.
        assertEquals(
            listOf("onDisableToSave", "onDisableToSave", "onDisableToSave", "onEnableToSave",
                "onDisableToSave", "info", "onDisableToSave"),
            events
        )
    }
}
