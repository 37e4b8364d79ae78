/*
 * Combines a local and a remote ReviewRepository behind one ReviewRepository. Loads read from
 * local, while push readiness, organized-mind and review submissions go to remote, and saves go to
 * both. Results reach the caller through delegate callbacks that forward each event unchanged, and
 * local save results are dropped. After a remote review submit completes, an empty submit is sent
 * to the local repository. The companion keeps one shared instance.
 */
package review

import app.counseling10.CounselingReviewData2

class ReviewRepositoryImpl(
        private val localRepository: ReviewRepository,
        private val remoteRepository: ReviewRepository
) : ReviewRepository {

    companion object {

        /**
         * Set by the first getInstance call and returned on every later call.
         */
        private var instance: ReviewRepositoryImpl? = null

        /**
         * Later calls return the stored instance and ignore the repositories passed. A new
         * instance is built when none is stored, so null is never returned here.
         */
        fun getInstance(localRepo: ReviewRepository, remoteRepo: ReviewRepository): ReviewRepositoryImpl? =
                instance ?: ReviewRepositoryImpl(localRepo, remoteRepo).also {
                    instance = it
                }

    }

    // Submits an empty review to the local repository, ignoring the result.
    private fun submitDefaultReview() {
        // Runs only from SubmitAndNotifyDelegate, after the remote submit reports completion.
        localRepository.submitReview("", null, DefaultSubmitCallback())
    }

    override fun loadReview(callback: ReviewRepository.LoadReviewCallback) {
        localRepository.loadReview(LoadReviewDelegate(callback))
    }

    override fun readyToReviewPush(callback: ReviewRepository.ReviewPushCallback) {
        remoteRepository.readyToReviewPush(ReviewPushDelegate(callback))
    }

    override fun saveReview(paymentItem: String, counselingReview: CounselingReviewData2, callback: ReviewRepository.SaveReviewCallback) {
        // The local save is issued first with a no-op callback, so its outcome never reaches the
        // caller; the caller hears only the remote result.
        localRepository.saveReview(paymentItem, counselingReview, DefaultSaveCallback())
        remoteRepository.saveReview(paymentItem, counselingReview, SaveReviewDelegate(callback))
    }

    override fun submitOrganizedMind(callback: ReviewRepository.SubmitReviewCallback) {
        remoteRepository.submitOrganizedMind(SubmitReviewDelegate(callback))
    }

    override fun submitReview(paymentItem: String, counselingReview: CounselingReviewData2?, callback: ReviewRepository.SubmitReviewCallback) {
        // Passes this instance to the delegate so that a successful remote submit can trigger
        // submitDefaultReview on the local side.
        remoteRepository.submitReview(paymentItem, counselingReview, SubmitAndNotifyDelegate(callback, this))
    }

    /**
     * No-op callback for the follow-up local submit, whose outcome is discarded.
     */
    internal class DefaultSubmitCallback : ReviewRepository.SubmitReviewCallback {

        override fun onCompleteToSubmit() {}

        override fun onFailToSubmittedBecause(message: String) {}

        override fun onDataNotAvailable() {}
    }

    /**
     * No-op callback for the local half of saveReview.
     */
    internal class DefaultSaveCallback : ReviewRepository.SaveReviewCallback {
        override fun onDataSaved() {}

        override fun onFailToSavedBecause(message: String) {}

        override fun onDataNotAvailable() {}
    }

    /**
     * This and the next three delegates forward every event to the wrapped callback one-to-one and
     * add no behaviour.
     */
    class LoadReviewDelegate(private val callback: ReviewRepository.LoadReviewCallback) : ReviewRepository.LoadReviewCallback {
        override fun onDataLoaded(partnerName: String, reviewData: CounselingReviewData2) {
            callback.onDataLoaded(partnerName, reviewData)
        }

        override fun onDataNotAvailable() {
            callback.onDataNotAvailable()
        }
    }

    class ReviewPushDelegate(private val callback: ReviewRepository.ReviewPushCallback) : ReviewRepository.ReviewPushCallback {
        override fun onCompleteToPush() {
            callback.onCompleteToPush()
        }

        override fun onDataNotAvailable() {
            callback.onDataNotAvailable()
        }
    }

    class SaveReviewDelegate(private val callback: ReviewRepository.SaveReviewCallback) : ReviewRepository.SaveReviewCallback {

        override fun onDataNotAvailable() {
            callback.onDataNotAvailable()
        }

        override fun onDataSaved() {
            callback.onDataSaved()
        }

        override fun onFailToSavedBecause(message: String) {
            callback.onFailToSavedBecause(message)
        }
    }

    class SubmitReviewDelegate(private val callback: ReviewRepository.SubmitReviewCallback) : ReviewRepository.SubmitReviewCallback {
        override fun onDataNotAvailable() {
            callback.onDataNotAvailable()
        }

        override fun onCompleteToSubmit() {
            callback.onCompleteToSubmit()
        }

        override fun onFailToSubmittedBecause(message: String) {
            callback.onFailToSubmittedBecause(message)
        }
    }
    /**
     * Forwards like SubmitReviewDelegate, but completion also triggers the local empty submit.
     * Failure and unavailable events leave local storage untouched.
     */
    class SubmitAndNotifyDelegate(private val callback: ReviewRepository.SubmitReviewCallback,
                                  private val repository: ReviewRepositoryImpl) : ReviewRepository.SubmitReviewCallback {

        override fun onCompleteToSubmit() {
            callback.onCompleteToSubmit()

            // The caller has already been told of success before this local follow-up submit is
            // issued.
            repository.submitDefaultReview()
        }

        override fun onDataNotAvailable() {
            callback.onDataNotAvailable()
        }

        override fun onFailToSubmittedBecause(message: String) {
            callback.onFailToSubmittedBecause(message)
        }
    }
}
