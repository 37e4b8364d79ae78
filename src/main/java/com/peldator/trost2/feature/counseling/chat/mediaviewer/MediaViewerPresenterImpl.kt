/*
 * Loads a counseling room's media for the viewer and picks which item to show first. openPhoto
 * stores the tapped media's URL. getMedia builds a request from the stored session, runs
 * LoadMediaUseCase through the handler, reverses the result and hands the view the list plus a
 * start index. openPhoto therefore has to run before getMedia for the chosen item to be opened.
 */
package com.peldator.trost2.feature.counseling.chat.mediaviewer

import velnelio.LoadMediaUseCase
import scheduler.UseCase
import scheduler.UseCaseHandler
import app.session.UserDataStore
import chat.upload.MessageRecord

class MediaViewerPresenterImpl(
        val mView: MediaViewerView,
        val mSetting: UserDataStore,
        val mUseCaseHandler: UseCaseHandler,
        val mLoadMedia: LoadMediaUseCase
        ): MediaViewerPresenter {

     /**
      * Stays null until openPhoto runs.
      */
     private var selectedUrl: String? = null

    init {
        mView.setPresenter(this)
    }

    override fun getMedia() {

        val clientName: String
        val clientKey: String
        val partnerName: String
        val partnerKey: String

        // For status client, the user's own name and id fill the client side. For status partner,
        // they fill the partner side. Any other status uses them for both sides. Each !! throws if
        // that session value is null.
        if(mSetting.status == "client") {
            clientName = mSetting.userName!!
            clientKey = mSetting.userId!!
            partnerName = mSetting.partnerName!!
            partnerKey = mSetting.partnerId!!
        } else if(mSetting.status == "partner"){
            clientName = mSetting.clientName!!
            clientKey = mSetting.clientID!!
            partnerName = mSetting.userName!!
            partnerKey = mSetting.userId!!
        } else {
            clientName = mSetting.userName!!
            clientKey = mSetting.userId!!
            partnerName = mSetting.userName!!
            partnerKey = mSetting.userId!!
        }

        val request = LoadMediaUseCase.LoadMediaRequest(
                counselingNo = mSetting.roomNum,
                clientName = clientName,
                partnerName = partnerName,
                clientId = clientKey,
                partnerId = partnerKey
        )

        mUseCaseHandler.execute(mLoadMedia, request, object: UseCase.UseCaseCallback<LoadMediaUseCase.LoadMediaResponse>{
            override fun onSuccess(response: LoadMediaUseCase.LoadMediaResponse) {
                val filteredMutableList = ArrayList<MessageRecord>() // in reverse order of the response

                // Response [A, B, C] becomes [C, B, A].
                for(item in response.mediaList) {
                    filteredMutableList.add(0, item)
                }

                val initialPosition = findMediaIndex(filteredMutableList, selectedUrl)

                // findMediaIndex gives -1 only for an empty list (size 0 minus 1), so the view
                // then gets position 0.
                if(initialPosition == -1) { // didn't find
                    mView.onSuccessToLoad(filteredMutableList, 0)
                } else {
                    mView.onSuccessToLoad(filteredMutableList, initialPosition)
                }
            }

            override fun onError(message: String) {
                // The error message is dropped; the view only learns that the request failed.
                mView.onFailToCommunication()
            }
        })
    }

    override fun openPhoto(url: String) {
        selectedUrl = url
    }

    /**
     * With [C, B, A] and B's URL this returns 1. With a null or unmatched URL it returns 2, the
     * last item, which came first in the response.
     */
    private fun findMediaIndex(list: List<MessageRecord>, url: String?): Int {
        return when(url) {
            null -> list.size -1
            else -> {
                for(item in list) {
                    if(item.mediaUrl == url) {
                        return list.indexOf(item)
                    }
                }
                list.size - 1
            }
        }
    }
}
