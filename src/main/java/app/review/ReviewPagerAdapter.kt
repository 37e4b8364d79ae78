/*
 * Supplies the fragments for a three-page review pager and picks what each page shows from the
 * review type given at construction. The IDs passed in go straight to the review and survey
 * fragments. getFragment looks up the held instances by position.
 */
package app.review

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.review.sheet.BannerSheet
import app.review.sheet.ReviewSurveyFragment
import app.review.sheet.ReviewWriteFragment

/**
 * There are always three pages. The review and survey fragments are built once here and reused for
 * the adapter's lifetime; survey-type banner pages are built per page.
 */
class ReviewPagerAdapter(
    private val activity: FragmentActivity,
    val reviewType: ReviewType,
    val paymentID: Int,
    val counselingNo: Int,
    val solutionID: String,
    val seasonID: Int,
    val packageID: Int,
    val sessionID: Int
) :
    FragmentStateAdapter(activity) {

    /**
     * Built for every review type, though createFragment returns it only for CounselingReview and
     * SelfcareReview.
     */
    private val reviewFragment = ReviewWriteFragment(
        paymentID,
        counselingNo,
        solutionID,
        seasonID,
        packageID
    )
    /**
     * The last two arguments follow named ones in their own slots, so sessionID and packageID are
     * passed by position as the fourth and fifth parameters.
     */
    private val surveyFragment = ReviewSurveyFragment(
        counselingNo = counselingNo,
        paymentID = paymentID,
        seasonID = seasonID,
        sessionID,
        packageID
    )

    /**
     * A single instance fills the unused page slot of the review layout.
     */
    private val emptyFragment = BannerSheet(false)

    override fun getItemCount(): Int {
        return 3
    }

    /**
     * For example, SelfcareSurvey at position 2 yields a new BannerSheet(false) on each call,
     * while SelfcareReview at position 2 yields the shared emptyFragment.
     */
    override fun createFragment(position: Int): Fragment {
        // Both survey types put the survey on page 0 and fill pages 1 and 2 with newly built
        // banners.
        return if (reviewType == ReviewType.CounselingSurvey) {
            when (position) {
                0 -> {
                    surveyFragment
                }
                1 -> {
                    BannerSheet(false)
                }
                2 -> {
                    BannerSheet(false)
                }
                else -> BannerSheet(false)
            }
        } else if (reviewType == ReviewType.SelfcareSurvey) {
            when (position) {
                0 -> {
                    surveyFragment
                }
                1 -> {
                    BannerSheet(false)
                }
                2 -> {
                    BannerSheet(false)
                }
                else -> BannerSheet(false)
            }
        } else if (reviewType == ReviewType.SelfcareReview) {
            // Review types put the review form first and the survey second, and the shared
            // emptyFragment covers page 2 and any out-of-range position.
            when (position) {
                0 -> {
                    reviewFragment
                }
                1 -> {
                    surveyFragment
                }
                2 -> {
                    emptyFragment
                }
                else -> emptyFragment
            }
        } else {
            // Reached only for CounselingReview, the one constant the earlier branches leave, and
            // laid out the same as SelfcareReview.
            when (position) {
                0 -> {
                    reviewFragment
                }
                1 -> {
                    surveyFragment
                }
                2 -> {
                    emptyFragment
                }
                else -> emptyFragment
            }

        }
    }

    /**
     * Returns held instances only, never a new banner, whatever the review type, and falls back to
     * reviewFragment for any position outside 0 to 2.
     */
    fun getFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                reviewFragment
            }
            1 -> {
                surveyFragment
            }
            2 -> {
                emptyFragment
            }
            else -> reviewFragment
        }
    }
}
