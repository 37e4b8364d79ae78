/*
 * Holds the child views of one full purchase item card, resolved once from itemView by generated
 * ids. It carries the same fields as CompactPurchaseItemHolder plus the outer ConstraintLayout
 * container and the txtFeature label, so code filling either holder can set the shared fields the
 * same way.
 */
package com.peldator.trost2.feature.purchase.selectpurchase

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.purchase.generated.ViewIds

class PurchaseItemHolder(val itemView: View) {
    val container = itemView.findViewById<ConstraintLayout>(ViewIds.container)
    val txtTitle = itemView.findViewById<TextView>(ViewIds.txt_title)
    val txtFeature = itemView.findViewById<TextView>(ViewIds.txt_feature)
    val containerContents = itemView.findViewById<LinearLayout>(ViewIds.container_items)
    /**
     * txtTitleCoupon and txtDiscountTitle look up the same id and share one view.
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
