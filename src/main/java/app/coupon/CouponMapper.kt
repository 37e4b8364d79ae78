/*
 * Converts deserialized coupon data into the app's coupon items and coupon model. convertToModel
 * passes each entry of a result through convertDataToItem, then bundles the list with the result's
 * dates, friend invitations and count. convertDataToItem copies fields, clears the display flags,
 * keeps subType and partnerID only for certain types, and rebuilds the discount prices as integer
 * tables keyed by counseling mode.
 */
package app.coupon

import app.helper.AppUtils
import com.google.gson.internal.LinkedTreeMap

class CouponMapper{
    companion object{
        fun convertDataToItem(coupon: CouponItemData): CouponItem {
            val mapped = CouponItem()
            // New items start with isNew, usable and noShow all false, whatever the input holds.
            mapped.isNew = false
            mapped.usable = false
            mapped.noShow = false
            mapped.refererTitle = coupon.refererTitle
            mapped.couponItem = coupon.couponItem
            mapped.refererContent = coupon.refererContent
            mapped.refererContent_ = coupon.refererContent_
            mapped.finishDate = coupon.finishDate
            mapped.generateDate = coupon.generateDate
            mapped.couponContent = coupon.couponContent
            mapped.item = coupon.item
            // A null referer becomes an empty string, so the mapped item holds a non-null value
            // here.
            mapped.referer = coupon.referer ?: ""
            mapped.couponPercent = coupon.couponPercent.toString()
            mapped.counselingMode = coupon.counselingMode
            mapped.type = coupon.type
            // subType is kept only for "Payment" coupons with a non-empty subType; for example,
            // type "Gift" always gets "".
            mapped.subType = if ("Payment" == mapped.type) {
                if (coupon.subType.isNotEmpty()) {
                    coupon.subType
                } else {
                    ""
                }
            } else {
                ""
            }
            // partnerID is kept only for the "partnerCoupon" subType, which by the rule above also
            // requires type "Payment".
            mapped.partnerID = if ("partnerCoupon" == mapped.subType) {
                coupon.partnerID
            } else {
                ""
            }
            mapped.isActive = coupon.isActive
            mapped.isPointPaymentCoupon = coupon.isPointPaymentCoupon
            mapped.availableSolutions = coupon.availableSolutions

            // With no discount prices, discountPricesMap is left as CouponItem created it.
            if (!coupon.discountPrice.isEmpty()) {
                if (coupon.counselingMode == "ALL") {
                    val atlasMap = HashMap<String, Any>()
                    for (v in coupon.discountPrice.keys) {
                        if (coupon.discountPrice.containsKey(v)) {
                            // Values are expected as Double and are truncated, so 1500.0 becomes
                            // 1500; any other type throws ClassCastException.
                            atlasMap[v] = (coupon.discountPrice[v] as Double).toInt()
                        }
                    }
                    mapped.discountPricesMap.put("ALL", atlasMap)
                } else {
                    // Each mode has its own price table; its "target" entry lists the price keys
                    val fields = coupon.counselingMode.split(",")
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    // dropLastWhile removes trailing empty pieces, so "CHAT,CALL," gives two
                    // modes.
                    for (field in fields) {
                        val m = coupon.discountPrice[field] as LinkedTreeMap<String, Any>?
                        val atlasMap: MutableMap<String, Any> = HashMap()
                        // Every listed mode needs a table with a string "target" entry; otherwise
                        // m!! or the cast throws.
                        val subFields = (m!!["target"] as String).split(",")
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (subField in subFields) {
                            AppUtils.debug(subField)
                            var price: Int
                            try {
                                // A formatted string such as "1,500" falls into a catch, loses its
                                // commas and becomes 1500; a missing or non-numeric string throws
                                // from inside the catch, uncaught.
                                price = (m[subField] as Double).toInt()
                            } catch (e: NumberFormatException) {
                                price = (m[subField] as String?)!!.replace(",", "").toInt()
                            } catch (e: ClassCastException) {
                                price = (m[subField] as String?)!!.replace(",", "").toInt()
                            }
                            atlasMap[subField] = price
                        }
                        // The target list is copied back, so each rebuilt table still names its
                        // own price keys.
                        atlasMap["target"] = m["target"] as String
                        mapped.discountPricesMap.put(field, atlasMap)
                    }
                }
            }

            return mapped
        }

        fun convertToModel(result:CouponDataResult): CouponModel {
            val couponItems = ArrayList<CouponItem>()
            // Items keep the order of result.couponItems.
            for (data in result.couponItems) {
                couponItems.add(convertDataToItem(data))
            }

            // Arguments are positional and must follow CouponModel's parameter order.
            val couponModel = CouponModel(
                result.latestCouponCheckDate,
                result.latestCouponGenerateDate,
                couponItems,
                result.friendInvitations,
                result.couponCount
            )
            return couponModel
        }
    }
}
