/*
 * Caches the child views of one compact purchase item row, looked up once from itemView by
 * generated ids so binding code can set texts and visibility without repeated lookups. Each lookup
 * returns null when the inflated layout lacks that id.
 */
package com.peldator.trost2.feature.purchase.selectpurchase

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.purchase.generated.ViewIds

class CompactPurchaseItemHolder(val itemView: View) {
    val txtTitle = itemView.findViewById<TextView>(ViewIds.txt_title)
    val containerContents = itemView.findViewById<LinearLayout>(ViewIds.container_items)
    /**
     * Same id as txtDiscountTitle, so both fields refer to one view.
     */
    val txtTitleCoupon = itemView.findViewById<TextView>(ViewIds.txt_title_discount)
    val txtCanceledPrice = itemView.findViewById<TextView>(ViewIds.txt_canceled_price)
    val txtPrice = itemView.findViewById<TextView>(ViewIds.txt_price)
    val txtItemDesc = itemView.findViewById<TextView>(ViewIds.txt_guide)
    val txtDiscountRate = itemView.findViewById<TextView>(ViewIds.txt_price_discount_rate)
    val txtDiscountTitle = itemView.findViewById<TextView>(ViewIds.txt_title_discount)
    val btnChoicePurchase = itemView.findViewById<TextView>(ViewIds.btn_choice_purchase)
    val blackcover = itemView.findViewById<View>(ViewIds.black_cover)
}
