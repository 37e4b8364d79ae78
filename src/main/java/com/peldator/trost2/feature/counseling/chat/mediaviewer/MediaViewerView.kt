/*
 * Screen callbacks the presenter uses to deliver loaded media with a start position, or failure.
 */
package com.peldator.trost2.feature.counseling.chat.mediaviewer

import app.base.BaseView
import chat.upload.MessageRecord

interface MediaViewerView: BaseView {
    fun onEmptyPhotos()
    fun onSuccessToLoad(list: List<MessageRecord>, position: Int)
    fun onFailToCommunication()
}
