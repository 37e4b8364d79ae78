/*
 * View contract for the single emotion scan screen, adding setters for the scan's date, content,
 * story, help questions and guide, review, graphs, and representative emotion and words. Review
 * submission reports back through a success or failure callback, and failures carry a string
 * resource id.
 */
package com.peldator.trost2.domain.emotionscanner

import app.base.BasePresenter
import app.base.BaseView
import androidx.annotation.StringRes
import com.google.gson.JsonArray
import com.google.gson.JsonObject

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
    fun setHelp(questions: JsonArray, guide: String)
    fun setReview(review: JsonObject)

    fun onSuccessToSendReview()
    fun onFailToSendReview(@StringRes msg: Int)

    /**
     * Eight series share type JsonObject, so swapped arguments compile and mislabel emotions silently.
     */
    fun setComboGraph(angryJson: JsonObject, frustrationJson: JsonObject, happyJson: JsonObject, loveJson: JsonObject, sadJson: JsonObject, scaryJson: JsonObject, shameJson: JsonObject, sympathyJson: JsonObject)

    /**
     * All scatter points arrive in one JSON array, unlike the combo graph, which takes one object
     * per emotion.
     */
    fun setScatterGraph(points: JsonArray)

    fun setRepresentativeEmotion(emotion: String)

    fun setRepresentativeWords(words: JsonArray)

    fun onErrorCommunication(@StringRes msg: Int)

    fun disableReview()
}
