/*
 * Loads one page of coupons through the repository callback, then sets flags on each Coupon in
 * place before returning the list. On success the list is copied, coupons are marked new against
 * the last check date, usable and noShow are set by the caller's CouponType, corporation users
 * lose all usability, and usable coupons move to the front. The steps share one list and must run
 * in this order, since later steps overwrite or read flags set earlier.
 */
package app.coupon.usecase

import app.coupon.Coupon
import app.coupon.CouponModel
import app.coupon.FriendInvitations
import app.coupon2.CouponRepository
import app.session.UserDataStore
import app.util3.SmartDate
import com.peldator.trost2.domain.coupon.CouponType
import coupon.api.CouponDataSource
import scheduler.UseCase

class CouponListUseCase
constructor(private val mRepository: CouponRepository, private val setting: UserDataStore) :
    UseCase<CouponListUseCase.RequestValues, CouponListUseCase.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues) {
        val clientID = requestValues.clientID
        val partnerID = requestValues.partnerID
        val fromType = requestValues.fromType
        val selectedProgram = requestValues.selectedProgram
        val programType = requestValues.programType
        val offset = requestValues.offset
        val limit = requestValues.limit

        mRepository.loadCoupons(clientID, partnerID, offset, limit, object : CouponDataSource.CouponCallback {
            override fun onDataNotAvail() {
                useCaseCallback.onError()
            }

            override fun onSuccessToLoad(couponModel: CouponModel) {
                // The copy gives sortUsableFirst a list it can clear and refill, but the Coupon
                // objects are shared, so flag changes also show through couponModel.
                val coupons = ArrayList<Coupon>().apply {
                    addAll(couponModel.couponItems)
                }
                val friendInvitations = couponModel.friendInvitations
                val couponCount = couponModel.couponCount
                
                // This is the size of the loaded page, not couponCount; no later step removes
                // items, so it matches the returned list.
                setting.numOfCoupon = coupons.size

                // A missing check date falls back to an empty string so SmartDate always gets a
                // non-null value.
                val latestCouponCheckDate = couponModel.latestCouponCheckDate ?: ""

                val smartDate = SmartDate(latestCouponCheckDate)

                // 새 쿠폰 처리
                markNewCoupons(smartDate.to24, coupons)
                
                // 타입에 따른 필터링 처리
                applyFilter(coupons, partnerID, selectedProgram, programType, fromType)

                // 기업 사용자 처리
                markCorporationUnusable(coupons)
                
                // 사용 가능한 쿠폰을 앞으로 정렬
                sortUsableFirst(coupons)

                useCaseCallback.onSuccess(ResponseValue(coupons, friendInvitations, couponCount))
            }
        })
    }

    // A coupon is marked new when the check date is not after its generateDate, so one generated
    // at exactly that time counts as new; the flag is only ever set to true.
    private fun markNewCoupons(latestCheckDate: String, coupons: List<Coupon>) {
        val latest = SmartDate(latestCheckDate)
        coupons.forEach { coupon ->
            val generateDate = coupon.generateDate
            if (latest.notAfter(SmartDate(generateDate))) {
                coupon.isNew = true
            }
        }
    }

    // Inactive coupons in CHAT and PURCHASE are skipped and keep whatever usable value they were
    // loaded with.
    private fun applyFilter(
        coupons: List<Coupon>,
        partnerId: String,
        selectedProgram: String,
        programType: String,
        type: CouponType
    ) {
        when (type) {
            CouponType.CHAT -> {
                coupons.forEach { coupon ->
                    if (coupon.isActive) {
                        coupon.usable = coupon.isActive
                        // A hidden CHAT coupon keeps usable true from the line above.
                        if (coupon.referer.contains("cop")) {
                            coupon.noShow = true
                        } else {
                            coupon.usable = isCouponUsable(coupon, partnerId)
                        }
                    }
                }
            }
            CouponType.SELECT_PURCHASE -> {
                coupons.forEach { coupon ->
                    if (coupon.referer.contains("cop")) {
                        coupon.noShow = true
                    } else if (coupon.isActive) {
                        coupon.usable = coupon.isActive
                        coupon.usable = isCouponUsable(coupon, partnerId)
                    }
                    
                    // This runs after the branch above, so an "SCT" item is unusable even when
                    // active and partner-matched.
                    if (coupon.item == "SCT") {
                        coupon.usable = false
                    }
                }
            }
            CouponType.PURCHASE -> {
                coupons.forEach { coupon ->
                    if (coupon.isActive) {
                        coupon.usable = coupon.isActive
                        // When counselingMode contains "ALL", hasKey is asked for "ALL" instead of
                        // the caller's programType.
                        val targetProgramType = if (coupon.counselingMode.contains("ALL")) "ALL" else programType
                        coupon.usable = coupon.hasKey(selectedProgram, targetProgramType)
                        
                        // Even when hasKey matches, a partner coupon for another partner is
                        // unusable.
                        if (coupon.subType == "partnerCoupon" && coupon.partnerID != partnerId) {
                            coupon.usable = false
                        }
                    }
                }
            }
            CouponType.MORE -> {
                coupons.forEach { coupon ->
                    coupon.noShow = true
                }
            }
        }
    }

    // Only "partnerCoupon" is restricted: partnerId "p1" against coupon.partnerID "p2" gives
    // false; any other subType gives true.
    private fun isCouponUsable(coupon: Coupon, partnerId: String): Boolean {
        return when (coupon.subType) {
            "partnerCoupon" -> partnerId == coupon.partnerID
            else -> true
        }
    }

    // Must run after applyFilter, or the filter could make coupons usable again.
    private fun markCorporationUnusable(coupons: List<Coupon>) {
        if (setting.userType == "corporation") {
            coupons.forEach { coupon ->
                coupon.usable = false
            }
        }
    }

    // Stable partition in place: [A usable, B not, C usable] becomes [A, C, B]. The temporary copy
    // is needed because mData is cleared before it is refilled.
    private fun sortUsableFirst(mData: ArrayList<Coupon>) {
        val tempCouponList = ArrayList<Coupon>()
        tempCouponList.addAll(mData)
        
        mData.clear()

        // usable 된 쿠폰 먼저 추가
        val canUsed = ArrayList<Coupon>()
        
        tempCouponList.forEach { coupon ->
            if (coupon.usable) {
                canUsed.add(coupon)
            }
        }
        mData.addAll(canUsed)

        // not usable 된 쿠폰 추가
        val cantUsed = ArrayList<Coupon>()
        tempCouponList.forEach { coupon ->
            if (!coupon.usable) {
                cantUsed.add(coupon)
            }
        }
        mData.addAll(cantUsed)
    }

    // Only the PURCHASE branch reads selectedProgram and programType.
    data class RequestValues(
        val clientID: String,
        val partnerID: String,
        val fromType: CouponType,
        val selectedProgram: String = "",
        val programType: String = "",
        val offset: Int,
        val limit: Int
    ) : UseCase.UseCaseRequestValues

    data class ResponseValue(
        val coupons: List<Coupon>,
        val friendInvitations: FriendInvitations?,
        val couponCount: Int
    ) : UseCase.UseCaseResponseValue
}
