/*
 * Walks the user through picking an emotion in order. setEmotion shows the good or bad layout and
 * the detail emotion list from emotionData. selectDetailEmotion opens the strength dialog, and
 * selectStrength opens the keyword dialog with lists from situation. selectEmotionKeywords then
 * hands everything to moveToJaldeVelBot. Choices are kept in private fields between these calls,
 * and the two cancel methods step back one stage.
 */
package com.peldator.trost2.domain.selectemotion

import app.emotion.EmotionSituationKeywords
import com.peldator.trost2.domain.selectfeeling.FeelingEmotionVO as FeelingData

class EmotionPresenterImpl(private val view: EmotionView,
                           private val emotionData: FeelingData,
                           private val situation: EmotionSituationKeywords?
) : EmotionPresenter {
    private var selectedEmotion: DetailEmotion? = null
    /**
     * Sent to moveToJaldeVelBot as is if selectStrength never ran.
     */
    private var strength: Int = 5
    private var emotionStatus: EmotionStatus? = null
    private var keywords: List<String> = listOf()
    private var deletedKeywords: List<String> = listOf()

    init {
        view.setPresenter(this)
    }

    private fun showDetailEmotionKeywords() {
        val emotions = emotionData.detailEmotions
        view.initKeywords(emotions)
    }

    override fun setEmotion(status: EmotionStatus) {
        emotionStatus = status
        when (status) {
            EmotionStatus.Good -> view.showOnGoodFeeling()
            EmotionStatus.Bad -> view.showOnBadFeeling()
        }

        showDetailEmotionKeywords()
    }

    override fun reselectFeeling() {
        view.moveToSelectFeeling()
    }

    override fun selectDetailEmotion(emotion: DetailEmotion) {
        selectedEmotion = emotion
        view.showStrengthDialog()
    }

    override fun submitSelectedEmotion() {
        // Without a detail emotion the flow stops with a toast, and no dialog opens.
        if (selectedEmotion == null) {
            view.toast("선택한 세부감정이 없습니다.")
            return
        }

        val keywordInfo = situation!!

        // If either keyword list is missing, the method returns without showing the dialog.
        val defaults = keywordInfo.default ?: return
        val personal = keywordInfo.personal ?: return

        view.showEmotionKeywordsDialog(defaults, personal)
    }

    override fun cancelSelectedEmotion() {
        selectedEmotion = null
        showDetailEmotionKeywords()
    }

    override fun selectStrength(strength: Int) {
        // The range is inclusive: 0 and 100 are accepted, while 101 or -1 throws before anything
        // is stored or shown.
        this.strength = when (strength) {
            in 0..100 -> strength
            else -> throw IllegalArgumentException("강도의 범위는 0 보다 크고 100 보다 작아야 합니다.")
        }

        submitSelectedEmotion()
    }

    override fun cancelEmotionKeywords() {
        // Clears chosen keywords and returns to the strength step, keeping the selected detail
        // emotion.
        keywords = listOf()
        view.showStrengthDialog()
    }

    override fun selectEmotionKeywords(keywords: List<String>, deleted: List<String>) {
        this.keywords = when {
            keywords.isNotEmpty() -> keywords
            else -> throw IllegalArgumentException("키워드는 무조건 하나 이상 선택되어야 합니다.")
        }
        deletedKeywords = deleted

        // Missing state falls back to empty values instead of stopping: no status gives "", and no
        // detail emotion gives DetailEmotion("").
        val emotion = emotionStatus?.emotion ?: ""

        view.moveToJaldeVelBot(emotion, selectedEmotion ?: DetailEmotion(""), strength, this.keywords, deletedKeywords)
    }
}
