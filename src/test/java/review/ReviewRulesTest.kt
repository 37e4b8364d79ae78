/*
 * Checks the review rules without Android. CounselingReview and CounselingReviewData2 convert into
 * each other, and ReviewRepositoryImpl joins a local and a remote repository. The Recording fakes
 * log every call into one shared list and answer immediately, while answer() runs a UseCase and
 * captures what it reports. The tests then assert the order of that log, which shows which
 * repository each use case touches and when.
 */
package review

import app.counseling10.CounselingReviewData2
import app.feedback.CounselingReview
import app.review.usecase.ReviewLoadUseCase
import app.review.usecase.ReviewSaveUseCase
import app.review.usecase.ReviewSubmitUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import scheduler.UseCase

/** The counseling review's save, submit and load rules: the two review forms and the repository that joins local and remote. */
class ReviewRulesTest {

    /** A repository that records its calls and answers as told. */
    private class Recording(val name: String, val log: MutableList<String>, var submitRefusal: String? = null) : ReviewRepository {
        /**
         * Holds whatever saveReview wrote. loadReview returns it, or reports that no data is
         * available while it is still null.
         */
        var stored: CounselingReviewData2? = null
        override fun loadReview(callback: ReviewRepository.LoadReviewCallback) {
            log += "$name.load"
            // The name handed to onDataLoaded is fixed; only the stored review varies.
            stored?.let { callback.onDataLoaded("김하늘", it) } ?: callback.onDataNotAvailable()
        }
        override fun readyToReviewPush(callback: ReviewRepository.ReviewPushCallback) { log += "$name.push"; callback.onCompleteToPush() }
        override fun saveReview(paymentItem: String, counselingReview: CounselingReviewData2, callback: ReviewRepository.SaveReviewCallback) {
            log += "$name.save:$paymentItem"
            stored = counselingReview
            callback.onDataSaved()
        }
        override fun submitOrganizedMind(callback: ReviewRepository.SubmitReviewCallback) { log += "$name.organized"; callback.onCompleteToSubmit() }
        override fun submitReview(paymentItem: String, counselingReview: CounselingReviewData2?, callback: ReviewRepository.SubmitReviewCallback) {
            log += "$name.submit:$paymentItem:${counselingReview?.comment}"
            // When submitRefusal is set, the submit fails with that reason; otherwise it succeeds.
            submitRefusal?.let { callback.onFailToSubmittedBecause(it) } ?: callback.onCompleteToSubmit()
        }
    }

    /**
     * Installs a callback that stores the response, or the string error on failure, and then runs
     * the use case. The result only reaches the caller if the callback fires before run returns;
     * otherwise the caller gets null.
     */
    private fun <P : UseCase.ResponseValue> answer(useCase: UseCase<*, P>): Any? {
        var result: Any? = null
        useCase.useCaseCallback = object : UseCase.UseCaseCallback<P> {
            override fun onSuccess(response: P) { result = response }
            override fun onError(message: String) { result = "error" }
        }
        useCase.run()
        return result
    }

    /**
     * This model has two list fields and serves as the round-trip sample.
     */
    private val review = CounselingReview("고마웠어요", 4.5f, true, listOf("공감", "조언"), listOf("따뜻한", "명확한"))

    @Test
    fun theTwoFormsJoinAndSplitListsWithCommas() {
        val pojo = review.copyToPOJO()
        // Both lists are joined with plain commas, without spaces, in the POJO.
        assertEquals(CounselingReviewData2("고마웠어요", 4.5f, true, "공감,조언", "따뜻한,명확한"), pojo)
        assertEquals(review, pojo.copyToModel())
        // Keywords drop empty entries and read '.' as '/'; reasons keep an empty one.
        assertEquals(CounselingReview("", 0f, false, listOf(""), listOf("a/b", "c")),
            CounselingReviewData2("", 0f, false, "", "a.b,,c").copyToModel())
        // An empty list turns into an empty keyword string.
        assertEquals("", CounselingReview("", 0f, false, emptyList(), emptyList()).copyToPOJO().keywords)
    }

    @Test
    fun saveGoesToBothRepositoriesAndLoadReadsTheLocalOne() {
        val log = mutableListOf<String>()
        val local = Recording("local", log)
        val remote = Recording("remote", log)
        // The local repository is passed first and the remote one second.
        val repository = ReviewRepositoryImpl(local, remote)

        val saved = answer(ReviewSaveUseCase(repository).apply { requestValues = ReviewSaveUseCase.ReviewSaveRequest("201", review) })
        assertEquals("", (saved as ReviewSaveUseCase.ReviewSaveResponse).message)
        // Saving writes to local first and then to remote, passing the payment item 201 to both.
        assertEquals(listOf("local.save:201", "remote.save:201"), log)

        val loaded = answer(ReviewLoadUseCase(repository).apply { requestValues = ReviewLoadUseCase.ReviewLoadRequest("201") })
        assertEquals(review, (loaded as ReviewLoadUseCase.ReviewLoadResponse).counselingReview)
        // Loading reads only the local store, so the last log entry is local.load.
        assertEquals("local.load", log.last())

        // Nothing held locally: the load reports an error.
        assertEquals("error", answer(ReviewLoadUseCase(ReviewRepositoryImpl(Recording("empty", log), remote))
            .apply { requestValues = ReviewLoadUseCase.ReviewLoadRequest("201") }))
    }

    @Test
    fun aSubmitClearsTheLocalDraftOnlyAfterTheServerTakesIt() {
        val log = mutableListOf<String>()
        val remote = Recording("remote", log)
        val repository = ReviewRepositoryImpl(Recording("local", log), remote)
        // Every call builds a fresh use case with the same request, so any state between calls
        // lives only in the repositories.
        val submit = { answer(ReviewSubmitUseCase(repository).apply { requestValues = ReviewSubmitUseCase.ReviewSubmitRequest("201", review) }) }

        // A successful submit answers with an empty message.
        assertEquals("", (submit() as ReviewSubmitUseCase.ReviewSubmitResponse).message)
        // The remote submit comes first. Only after it succeeds is local submitted, with an empty
        // payment item and a null review.
        assertEquals(listOf("remote.submit:201:고마웠어요", "local.submit::null"), log)

        // A refusal still answers success, with the server's reason, and leaves the draft.
        log.clear()
        remote.submitRefusal = "이미 작성한 리뷰입니다."
        assertEquals("이미 작성한 리뷰입니다.", (submit() as ReviewSubmitUseCase.ReviewSubmitResponse).message)
        // After a refusal only the remote call appears, so the local repository is left untouched.
        assertEquals(listOf("remote.submit:201:고마웠어요"), log)
    }
}
