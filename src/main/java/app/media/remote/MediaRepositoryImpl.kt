package app.media.remote

import counseling.media.MediaDataSource
import model.MediaItem
import app.media.mapper.MediaItemMapper
import app.media.MediaRemoteDataSource
import app.media.MediaDataSource as RemoteMediaSource
import chat.upload.MessageRecord

class MediaRepositoryImpl(
    private val mRemote: RemoteMediaSource
) : MediaDataSource {
    override fun loadMedia(
        counselingNo: String,
        callback: MediaDataSource.LoadCallback
    ) {
        // Each remote outcome is forwarded to the matching callback method, so the caller sees
        // exactly one of loaded or not available per remote report.
        mRemote.loadMedia(counselingNo, object : RemoteMediaSource.MediaLoadCallback {
            override fun onDataLoaded(media: List<MessageRecord>) {
                callback.onDataLoaded(media)
            }

            override fun onDataNotAvailable() {
                callback.onDataNotAvailable()
            }
        })
    }

    override fun uploadImage(
        counselingNo: String,
        paths: List<String>,
        callback: MediaDataSource.SaveCallback
    ) {
        mRemote.uploadImage(counselingNo, paths, object : RemoteMediaSource.MediaSaveCallback {
            override fun onDataNotAvailable() {
                callback.onDataNotAvailable()
            }

            override fun onDataSaved(media: List<MediaItem>) {
                // Maps item by item in list order, so two uploaded items yield two domain items in
                // the same order.
                callback.onDataSaved(media.map {
                    MediaItemMapper.toDomain(it)
                })
            }
        })
    }

    override fun uploadVideo(
        counselingNo: String,
        paths: List<String>,
        callback: MediaDataSource.SaveCallback
    ) {
        mRemote.uploadVideo(counselingNo, paths, object : RemoteMediaSource.MediaSaveCallback {
            override fun onDataNotAvailable() {
                callback.onDataNotAvailable()
            }

            override fun onDataSaved(media: List<MediaItem>) {
                callback.onDataSaved(media.map {
                    MediaItemMapper.toDomain(it)
                })
            }
        })
    }

    companion object {
        private var instance: MediaRepositoryImpl? = null

        /**
         * Not synchronized; the first remote passed in wins, and later arguments are ignored once
         * the instance exists.
         */
        fun getInstance(mRemote: MediaRemoteDataSource): MediaRepositoryImpl {
            if (instance == null) {
                instance = MediaRepositoryImpl(mRemote)
            }

            return instance!!
        }
    }
}
