/*
 * Lists the callbacks the presenter uses to drive the writing screen: edit progress, save results
 * and submit outcomes. Every message argument is a string resource id, not literal text.
 */
package com.peldator.trost2.domain.writeworriedstory

import app.mvp.BaseView
import androidx.annotation.StringRes

interface WorriedStoryView : BaseView<WorriedStoryPresenterContract> {
    /** client event */
    fun onUpdateProgressBar(progress: Int)
    fun onCompleteEdit()
    fun onNotCompleteEdit()
    fun onLoadSavedStory(story: String)
    fun onJustFinish()
    fun onSuccessToSave()
    fun onFailToSave()
    fun onSuccessToSaveAutoAndExit()

    /** to submit */
    fun onSuccessToSubmit()
    fun onErrorToSubmit(@StringRes msg: Int)
    fun onFailToSubmit(@StringRes msg: Int)
    fun onFailToCommunication(@StringRes msg: Int)
}
