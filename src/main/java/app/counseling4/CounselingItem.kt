package app.counseling4

import java.io.Serializable

/**
 * All fields are var, so edits to a shared instance are seen by every holder. Its list field is an
 * ArrayList, which is itself Serializable.
 */
data class CounselingItem(
    var type: String,
    var paymentItem: String,
    var guide: String,
    var title: String, // 상품명
    var itemGuide: String, // 특징 bullet points
    var contents: ArrayList<String>, // 상세 컨텐츠 이미지별 URL
    var isOnDefaultSale: Boolean = false, // 현재 기본 할인이 적용중인지
    var isOnCouponWithDefaultSale: Boolean = false, // 현재 쿠폰 사용 시 기본 할인과 중복하여 사용 가능 여부 (기본 할인이 적용중일 때만 유의미함)
    var originalPrice: Int = -1, // 할인 전 가격
    var discountPrice: Int = 0, // 쿠폰을 적용한 가격
    var discountPriceGuide: String, // 할인 뱃지 아래의 할인가 안내 문구
    var ctaButtonText: String, // 결제하기 버튼 하단 안내 문구
    var times: Int = 0, // 횟수 e.g. 비대면 채팅 2회 >> 2
    var isAppliedCoupon: Boolean = false, // 쿠폰이 적용된 상태인지
    var expiredAt: String, // 쿠폰 만료 날짜
    var itemDescription: String


) : Serializable {
    companion object {
        /**
         * Empty placeholder. Note that originalPrice is 0 here, not the constructor default of -1.
         */
        fun createDefault(): CounselingItem {
            return CounselingItem(
                type = "",
                paymentItem = "",
                guide = "",
                title = "",
                itemGuide = "",
                contents = ArrayList(),
                isOnDefaultSale = false ,
                isOnCouponWithDefaultSale = false ,
                originalPrice = 0 ,
                discountPrice = 0 ,
                discountPriceGuide = "",
                ctaButtonText = "",
                times = 0 ,
                isAppliedCoupon = false ,
                expiredAt = "",
                itemDescription = ""
            )
        }
    }

    /**
     * A no-argument call resolves to this overload, not the generated copy. contents gets a new
     * list, so adding or removing URLs on one item leaves the other untouched.
     */
    fun copy(): CounselingItem {
        return CounselingItem(
            type = type,
            paymentItem = paymentItem,
            guide = guide,
            title = title,
            itemGuide = itemGuide,
            contents = ArrayList(contents),
            isOnDefaultSale = isOnDefaultSale,
            isOnCouponWithDefaultSale = isOnCouponWithDefaultSale,
            originalPrice = originalPrice,
            discountPrice = discountPrice,
            discountPriceGuide = discountPriceGuide,
            ctaButtonText = ctaButtonText ,
            times = times,
            isAppliedCoupon = isAppliedCoupon,
            expiredAt = expiredAt ,
            itemDescription = itemDescription
        )
    }
}
