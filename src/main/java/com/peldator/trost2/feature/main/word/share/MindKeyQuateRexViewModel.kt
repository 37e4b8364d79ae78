/*
 * Backs the quote-share screen: it fetches a random banner image URL, reports verse and
 * wise-saying shares to ShareService, and uploads a local image to Kakao. Each result goes out
 * through its own LiveData pair, a private mutable field exposed as a read-only getter. Each
 * service Flow runs upstream on Dispatchers.IO and is collected with collectResult. The view
 * writes LiveData values from the success and failure lambdas. Most failures are only logged. The
 * image URL and the Kakao upload also publish an error value that observers can react to.
 */
package com.peldator.trost2.feature.main.word.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kakao.sdk.share.ShareClient
import app.common.Logger
import errors.toLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import mvi.base.BaseViewModel
import mvi.base.Effect
import share.ShareService
import app.flow.collectResult
import app.lorsanex.ShareType
import app.lorsanex.SyncQuateRexState
import java.io.File

class MindKeyQuateRexViewModel(
    private val quateRexRepository: ShareService,
) : BaseViewModel<ShareLoggable>() {

    /**
     * Returning null means a default exception never turns into a ShareLoggable effect for this
     * screen.
     */
    override fun mapDefaultExceptionToEffect(effect: Effect.DefaultException): ShareLoggable? = null

    private val mutableBackgroundImageUrl = MutableLiveData<String?>()
    val backgroundImageUrl: LiveData<String?> get() = mutableBackgroundImageUrl

    private val mutableKakaoShareReady = MutableLiveData<Pair<String, String>>()
    val kakaoShareReady: LiveData<Pair<String, String>> get() = mutableKakaoShareReady

    private val mutableKakaoShareError = MutableLiveData<Unit>()
    val kakaoShareError: LiveData<Unit> get() = mutableKakaoShareError

    /**
     * One stream serves both share kinds, so observers tell them apart by the type and id in
     * SyncQuateRexState.
     */
    private val mutableSendBroadcastSyncQuateRexCount = MutableLiveData<SyncQuateRexState>()
    val sendBroadcastSyncQuateRexCount: LiveData<SyncQuateRexState> get() = mutableSendBroadcastSyncQuateRexCount

    fun getRandomImageUrl() {
        launchWithLoading {
            quateRexRepository.getRandomBannerImage()
                .flowOn(Dispatchers.IO)
                .collectResult(
                    onSuccess = { url ->
                        mutableBackgroundImageUrl.value = url
                    },
                    onFailure = { t ->
                        mutableBackgroundImageUrl.value = ""
                        Logger.e(t.toLog())
                    }
                )
        }
    }

    /**
     * Only a successful post changes state, publishing the returned count with the BIBLE_VERSE
     * type and the id passed in; a failure is just logged.
     */
    fun postBibleVerseShare(bibleRandomId: Int) {
        launch {
            quateRexRepository.postBibleVerseShare(bibleRandomId)
                .flowOn(Dispatchers.IO)
                .collectResult(
                    onSuccess = {
                        Logger.i("bible verse share count = $it")
                        mutableSendBroadcastSyncQuateRexCount.value = SyncQuateRexState(
                            type = ShareType.BIBLE_VERSE,
                            id = bibleRandomId,
                            shareCount = it
                        )
                    },
                    onFailure = {
                        Logger.e(it.toLog())
                    }
                )
        }
    }

    /**
     * Same flow as postBibleVerseShare, but tagged WISE_SAYING, so the two kinds differ only in
     * the service call and the type.
     */
    fun postWiseSayingShare(wiseSayingRandomId: Int) {
        launch {
            quateRexRepository.postWiseSayingShare(wiseSayingRandomId)
                .flowOn(Dispatchers.IO)
                .collectResult(
                    onSuccess = {
                        Logger.i("wise saying share count = $it")
                        mutableSendBroadcastSyncQuateRexCount.value = SyncQuateRexState(
                            type = ShareType.WISE_SAYING,
                            id = wiseSayingRandomId,
                            shareCount = it
                        )
                    },
                    onFailure = {
                        Logger.e(it.toLog())
                    }
                )
        }
    }

    fun uploadImageToKakao(imagePath: String, oneLink: String?) {
        // Once this check passes, oneLink is smart-cast to non-null, which lets it fill the
        // Pair<String, String> below without a null check.
        if (imagePath.isBlank() || oneLink.isNullOrBlank()) {
            Logger.e("Image path or oneLink is null or empty")
            mutableKakaoShareError.value = Unit
            return
        }

        val imageFile = File(imagePath)
        // The result comes back through a callback instead of a Flow. It counts as success only
        // when a result is present and the error is null.
        ShareClient.instance.uploadImage(imageFile) { uploadResult, error ->
            if (uploadResult != null && error == null) {
                Logger.d("Kakao image upload success: ${uploadResult.infos}")
                // Pair order is the uploaded original image URL first and the link second, so
                // observers must read them in that order.
                mutableKakaoShareReady.value = uploadResult.infos.original.url to oneLink
            } else {
                Logger.e("Kakao image upload failed: $error")
                mutableKakaoShareError.value = Unit
            }
        }
    }

}
