/*
 * Tests EmotionPresenterImpl without Android. A recording View implements EmotionView, writes each
 * call into shown as a short string, and keeps the chat-bot hand-off whole in handedOn. The
 * presenter is built with a negative feeling, its two emotions, and base and custom situation
 * keywords. The first test calls setEmotion, selectDetailEmotion, selectStrength and
 * selectEmotionKeywords in that order and compares the whole recorded sequence, so any extra or
 * reordered view call fails it.
 */
package com.peldator.trost2.domain.selectemotion

import app.base.BasePresenter
import app.emotion.EmotionSituationKeywords
import com.peldator.trost2.domain.selectfeeling.FeelingEmotionVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The detail-emotion step of recording a feeling: emotion, strength, keywords, then back to the chat bot. */
class EmotionPresenterImplTest {

    /**
     * Methods outside the flow do nothing, and of the toast overloads only the String one records,
     * so only the listed events appear.
     */
    private class View : EmotionView {
        val shown = mutableListOf<String>()
        /**
         * This stays null until moveToJaldeVelBot is called, which lets the second test show that
         * no hand-off happened.
         */
        var handedOn: List<Any>? = null
        override fun showOnGoodFeeling() { shown += "good" }
        override fun showOnBadFeeling() { shown += "bad" }
        override fun moveToSelectFeeling() { shown += "reselect" }
        override fun moveToJaldeVelBot(feeling: String, emotion: DetailEmotion, strength: Int, keywords: List<String>, deleted: List<String>) {
            handedOn = listOf(feeling, emotion, strength, keywords, deleted)
        }
        override fun showStrengthDialog() { shown += "strength" }
        override fun initKeywords(emotions: List<String>) { shown += "emotions $emotions" }
        override fun showEmotionKeywordsDialog(base: List<String>, custom: List<String>) { shown += "keywords $base $custom" }
        override fun startProgress() {}
        override fun endProgress() {}
        override fun setPresenter(presenter: BasePresenter) {}
        override fun toast(resId: Int) {}
        override fun toast(resId: Int, message: String) {}
        override fun toast(message: String?) { shown += "toast $message" }
    }

    private val view = View()
    /**
     * JUnit creates a new test instance for each method, so each test gets a fresh presenter and
     * view.
     */
    private val presenter = EmotionPresenterImpl(
        view,
        FeelingEmotionVO.of("negative", listOf("불안", "슬픔")),
        EmotionSituationKeywords(arrayListOf("학교", "가족"), arrayListOf("알바"))
    )

    @Test
    fun chosenEmotionStrengthAndKeywordsReachTheChatBot() {
        presenter.setEmotion(EmotionStatus.of("negative"))
        presenter.selectDetailEmotion(DetailEmotion("불안"))
        presenter.selectStrength(70)
        presenter.selectEmotionKeywords(listOf("학교"), listOf("알바"))

        // The trace is compared in full order, including the dialog that receives base [학교, 가족]
        // and custom [알바].
        assertEquals(listOf("bad", "emotions [불안, 슬픔]", "strength", "keywords [학교, 가족] [알바]"), view.shown)
        // selectEmotionKeywords(listOf("학교"), listOf("알바")) arrives as keywords [학교] and deleted
        // [알바], after feeling, emotion and strength 70.
        assertEquals(listOf("negative", DetailEmotion("불안"), 70, listOf("학교"), listOf("알바")), view.handedOn)
    }

    @Test
    fun outOfRangeStrengthEmptyKeywordsAndNoEmotionAreRefused() {
        // Strength 101 and two empty keyword lists are refused by exception, not by a toast, so
        // shown stays empty after them.
        assertThrows(IllegalArgumentException::class.java) { presenter.selectStrength(101) }
        assertThrows(IllegalArgumentException::class.java) { presenter.selectEmotionKeywords(emptyList(), emptyList()) }

        // Submitting with no detail emotion chosen records only the toast, and handedOn stays
        // null.
        presenter.submitSelectedEmotion()

        assertEquals(listOf("toast 선택한 세부감정이 없습니다."), view.shown)
        assertEquals(null, view.handedOn)
    }
}
