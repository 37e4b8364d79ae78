/*
 * Declares the operations the purchase screen calls on its presenter: loading item data, handling
 * item clicks by object or by key, checking coupons, switching pages and getting or setting the
 * partner data.
 */
package com.peldator.trost2.feature.purchase.selectpurchase

import android.content.Intent
import app.counseling3.PartnerInfoData
import app.counseling4.CounselingItem
import app.base.BasePresenter

interface PurchasePresenter : BasePresenter {
    fun setInitCounselingType(initCounselingType: String?)
    fun getData()
    fun clickItem(item: CounselingItem)
    fun clickItemAsKey(itemKey: String): Boolean
    fun checkCoupon(data: Intent?)
    fun checkNewCoupon()
    fun reloadAllPage()

    fun isProgramCoupon(): Boolean

    fun changePage(page: Int)

    fun getPartnerData(): PartnerInfoData?

    fun getTypes(): MutableList<String>
    fun setPartnerData(partnerData: PartnerInfoData)
}
