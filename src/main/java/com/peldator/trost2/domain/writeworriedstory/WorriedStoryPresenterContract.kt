/*
 * Lists the presenter operations the writing screen calls; all take the current story text except
 * onStart, which takes the launching Intent.
 */
package com.peldator.trost2.domain.writeworriedstory

import android.content.Intent
import app.base.BasePresenter

interface WorriedStoryPresenterContract : BasePresenter {
    fun onStart(intent: Intent)
    fun validateEdit(story: String)
    fun saveTemporary(story: String)
    fun saveAuto(story: String)
    fun submit(stroy: String)
}
