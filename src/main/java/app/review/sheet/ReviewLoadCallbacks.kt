package app.review.sheet

import android.view.View
import app.api.ApiClient
import app.databinding.FragmentNewReviewFirstBinding
import app.extension.toOfficialName
import com.bumptech.glide.Glide
import com.peldator.trost2.R
import com.peldator.trost2.data.review.model.AfterReviewBanner
import com.peldator.trost2.data.review.model.LoadNewReviewResult
import com.peldator.trost2.data.review.model.LoadSelfcareReviewResult
import retrofit2.Call
import retrofit2.Response

/** The counseling review's reasons, in the order of the page's five checkboxes. */
private val COUNSELING_REASONS = listOf("empathy", "advice", "support", "insight", "information")

/** The selfcare review's reasons, in the order of the page's five checkboxes. */
private val SELFCARE_REASONS = listOf("공감과 위로", "나에 대한 이해", "일상 속 환기", "새로운 시각", "심리 관련 정보")

/**
 * Fills the first review page from the counseling review that the server holds: the partner, the
 * review id, the banner shown after the review, and a draft saved earlier.
 */
class CounselingReviewCallback(
    private val fragment: ReviewWriteFragment,
    private val viewBinding: FragmentNewReviewFirstBinding,
) : ApiClient.ApiCallback<LoadNewReviewResult> {

    override fun onResponse(call: Call<LoadNewReviewResult>, response: Response<LoadNewReviewResult>) {
        val data = response.body()?.data?.takeIf { response.isSuccessful } ?: return
        fragment.reviewID = data.reviewID ?: 0
        data.partners?.partnerName?.let { name ->
            fragment.partnerName = name.toOfficialName()
            viewBinding.layoutWrite.textPartnerName.text = fragment.partnerName
            fragment.counselingProps.put("상담사", name)
        }
        showImage(viewBinding, data.partners?.profileImage)
        saveBanner(fragment, data.afterReviewBanner)
        val reasons = data.recommendReason.orEmpty().split(",")
        restoreDraft(fragment, viewBinding, data.reviewPoint, COUNSELING_REASONS.map { it in reasons }, null, data.reviewComment)
    }

    override fun onFailure(call: Call<LoadNewReviewResult>, t: Throwable) {
        fragment.toast(fragment.getString(R.string.info_network_check_internet_and_retry))
    }
}

/**
 * Fills the first review page from the selfcare review that the server holds: the solution, the
 * review and payment ids, the banner shown after the review, and a draft saved earlier.
 */
class SelfcareReviewCallback(
    private val fragment: ReviewWriteFragment,
    private val viewBinding: FragmentNewReviewFirstBinding,
) : ApiClient.ApiCallback<LoadSelfcareReviewResult> {

    override fun onResponse(call: Call<LoadSelfcareReviewResult>, response: Response<LoadSelfcareReviewResult>) {
        val data = response.body()?.data?.takeIf { response.isSuccessful } ?: return
        fragment.reviewID = data.reviewID ?: 0
        fragment.paymentID = data.paymentID
        data.solutionTitle?.let { title ->
            viewBinding.layoutWrite.textPartnerName.text = title
            fragment.selfcareProps.put("솔루션", title)
        }
        showImage(viewBinding, data.solutionThumbnail)
        saveBanner(fragment, data.afterReviewBanner)
        val reasons = data.recommendReason.orEmpty()
        restoreDraft(fragment, viewBinding, data.reviewPoint, SELFCARE_REASONS.map { it in reasons }, data.content, data.hopeSubjectContent)
    }

    override fun onFailure(call: Call<LoadSelfcareReviewResult>, t: Throwable) {
        fragment.toast(fragment.getString(R.string.info_network_check_internet_and_retry))
    }
}

private fun showImage(viewBinding: FragmentNewReviewFirstBinding, url: String?) {
    if (!url.isNullOrEmpty()) Glide.with(viewBinding.root).load(url).into(viewBinding.layoutWrite.imgPartner)
}

private fun saveBanner(fragment: ReviewWriteFragment, banner: AfterReviewBanner?) {
    if (banner != null) fragment.bannerSaveListener?.saveBanner(banner.imageURL, banner.action)
}

/**
 * A draft that has a rating opens on the write screen with its stars, checked reasons and texts
 * (editText holds the first answer, editText2 the second); without one the page stays on the
 * rating screen.
 */
private fun restoreDraft(
    fragment: ReviewWriteFragment,
    viewBinding: FragmentNewReviewFirstBinding,
    point: Int?,
    checks: List<Boolean>,
    text: String?,
    text2: String?,
) {
    if (point == null || point !in 1..5) return
    val write = viewBinding.layoutWrite
    listOf(write.checkbox1, write.checkbox2, write.checkbox3, write.checkbox4, write.checkbox5)
        .forEachIndexed { index, checkBox -> checkBox.isChecked = checks[index] }
    text?.let { write.editText.setText(it) }
    text2?.let { write.editText2.setText(it) }
    fragment.starRatingPoint = point
    fragment.updateStars()
    fragment.updateQuestionTexts()
    fragment.updateRadioVisibility()
    fragment.switchRatingLayout(R.layout.fragment_new_review_first_write)
    viewBinding.layoutRating.layoutContent.visibility = View.GONE
    write.layout.visibility = View.VISIBLE
    fragment.isopen = true
}
