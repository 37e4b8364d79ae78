/*
 * Contract for the note purchase presenter: setters for form fields and the payment method, plus
 * actions that list choices, delete a card, validate or start payment.
 */
package com.peldator.trost2.feature.purchase.purchasenote

import app.purchase.generated.PaymentMethod
import com.peldator.trost2.data.purchase.model.CreditCard
import app.base.BasePresenter

interface PurchaseNotePresenter : BasePresenter {
    fun selectPurchaseMethod(method: PaymentMethod)
    fun selectDetailPurchaseMethod(method: PaymentMethod.() -> PaymentMethod)
    fun selectPartner(partnerName: String)
    fun selectPurpose(purpose: String)
    fun selectEmail(email: String)
    fun selectName(name: String)
    fun selectBirth(birth: String)
    fun purchase()
    fun deleteCard(item: CreditCard)
    fun showPartnerList()
    fun showPurposeSelector()
    fun agree(check: Boolean)
    /**
     * showInfo defaults to false, so a plain call only updates purchase availability and shows no
     * message.
     */
    fun validate(showInfo: Boolean = false)
}
