/*
 * Lists the four review kinds and gives each one the fixed texts the review screens show for it.
 */
package app.review

/**
 * None of the when blocks below has an else branch, so adding a constant makes each method fail to
 * compile until it handles the new one.
 */
enum class ReviewType {
    CounselingReview,
    CounselingSurvey,
    SelfcareReview,
    SelfcareSurvey;

    /**
     * Survey kinds return an empty string, and each review text holds two bullet lines split by a
     * newline.
     */
    fun guideText(): String {
        return when (this) {
            CounselingReview -> {
                " • 리뷰를 작성해 주시면 심리상담 10% 할인 쿠폰을 드려요.\n • 운영 정책을 준수하지 않는 리뷰는 검토 후 미노출 될 수 있어요."
            }
            CounselingSurvey -> {
                ""
            }
            ReviewType.SelfcareReview -> {
                " • 리뷰 작성 시 심리상담/셀프케어 10% 할인 쿠폰이 지급됩니다.\n • 허위 리뷰, 비방 등 샘플케어 리뷰 정책에 어긋나는 게시물은 서비스 이용약관이나 관련 법률에 따라 숨김처리 될 수 있습니다."
            }
            ReviewType.SelfcareSurvey -> {
                ""
            }
        }
    }

    /**
     * Only the two review kinds get a question, and both survey kinds return an empty string.
     */
    fun question1(): String {
        return when (this) {
            CounselingReview -> "이번 상담이 어디에 가장 도움되었나요?"
            CounselingSurvey -> ""
            SelfcareReview -> "이번 워크샵이 어디에 가장 도움되었나요?"
            SelfcareSurvey -> ""
        }
    }

    /**
     * Counseling kinds share one text and selfcare kinds share another, so for this text review
     * and survey kinds do not differ.
     */
    fun question2(): String {
        return when (this) {
            CounselingReview -> {
                "상담을 받는 과정에서 느낀점 또는 건의사항을 자유롭게 적어주세요."
            }
            CounselingSurvey -> {
                "상담을 받는 과정에서 느낀점 또는 건의사항을 자유롭게 적어주세요."
            }
            SelfcareReview -> {
                "워크샵에 참여하면서 느낀점 또는 하고 싶은 이야기가 있다면 편하게 남겨주세요."
            }
            SelfcareSurvey -> {
                "워크샵에 참여하면서 느낀점 또는 하고 싶은 이야기가 있다면 편하게 남겨주세요."
            }
        }
    }

    /**
     * Paired the same way as question2, so each hint depends only on counseling versus selfcare.
     */
    fun questionHint(): String {
        return when (this) {
            CounselingReview -> {
                "상담사님에 대한 의견 또는 피드백, 상담 진행 과정 중에 느낀 개선사항이 있다면 들려주세요."
            }
            CounselingSurvey -> {
                "상담사님에 대한 의견 또는 피드백, 상담 진행 과정 중에 느낀 개선사항이 있다면 들려주세요."
            }
            SelfcareReview -> {
                "워크샵 신청ㆍ참여 과정에서의 느낀 점, 진행 시간과 가격, 멘토에 대한 피드백 등 어떠한 것도 좋아요 :)"
            }
            SelfcareSurvey -> {
                "워크샵 신청ㆍ참여 과정에서의 느낀 점, 진행 시간과 가격, 멘토에 대한 피드백 등 어떠한 것도 좋아요 :)"
            }
        }
    }

    /**
     * As in question1, only review kinds have a title, and survey kinds give an empty string.
     */
    fun ratingTitle(): String {
        return when (this) {
            CounselingReview -> "상담은 만족스러웠나요?"
            CounselingSurvey -> ""
            SelfcareReview -> "워크샵은 만족스러웠나요?"
            SelfcareSurvey -> ""
        }
    }
}
