package com.peldator.trost2.domain.emotionscanner

import app.base.BasePresenter
import app.base.BaseView
import androidx.annotation.StringRes
import com.google.gson.g_2
import com.google.gson.l_2

/**
 * BaseView members are redeclared only to keep the full contract visible here.
 */
interface EmotionScanView : BaseView {
    override fun startProgress()
    override fun endProgress()

    override fun setPresenter(presenter: BasePresenter)

    override fun toast(msg: Int)
    override fun toast(msg: Int, error: String)
    override fun toast(msg: String?)

    fun setDate(date: String)
    fun setContent(content: String)
    fun setWorriedStory(story: String)
    fun setHelp(questions: g_2, guide: String)
    fun setReview(review: l_2)

    fun onSuccessToSendReview()
    fun onFailToSendReview(@StringRes msg: Int)

    /**
     * Eight series share type l_2, so swapped arguments compile and mislabel emotions silently.
     */
    fun setComboGraph(angryJson: l_2, frustrationJson: l_2, happyJson: l_2, loveJson: l_2, sadJson: l_2, scaryJson: l_2, shameJson: l_2, sympathyJson: l_2)

    fun setScatterGraph(points: g_2)

    fun setRepresentativeEmotion(emotion: String)

    fun setRepresentativeWords(words: g_2)

    /**
     * Takes a string resource id, not text.
     */
    fun onErrorCommunication(@StringRes msg: Int)

    fun disableReview()
}
