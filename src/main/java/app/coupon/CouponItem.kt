package app.coupon

import com.google.gson.Gson
import java.io.Serializable

/** A coupon as the screens use it; CouponMapper fills it from the server's CouponItemData. */
class CouponItem() : Serializable {
    var isNew = false
    var usable = false
    var noShow = false
    var refererTitle = ""
    var couponItem = ""
    var refererContent = ""
    var refererContent_ = ""
    var finishDate = ""
    var generateDate: String? = null
    var couponContent = ""
    var item = ""
    var referer = ""
    var couponPercent = ""
    var counselingMode = ""
    var type = ""
    var subType = ""
    var partnerID = ""
    var isActive = false
    var isPointPaymentCoupon = false
    var availableSolutions: List<CouponUsableGoodsData> = emptyList()
    var discountPricesMap: HashMap<String, MutableMap<String, Any>> = HashMap()

    /** Reads one coupon from the server's JSON text, as CouponMapper maps it. */
    constructor(json: String) : this() {
        val mapped = CouponMapper.convertDataToItem(Gson().fromJson(json, CouponItemData::class.java))
        for (f in CouponItem::class.java.declaredFields) { f.isAccessible = true; f.set(this, f.get(mapped)) }
    }
}

/** The screens' name for the same coupon. */
typealias Coupon = CouponItem
