/*
 * Actions the media viewer screen requests: load the media and choose a photo to open.
 */
package com.peldator.trost2.feature.counseling.chat.mediaviewer

import app.base.BasePresenter

interface MediaViewerPresenter: BasePresenter {
    fun getMedia()
    fun openPhoto(url: String)
}
