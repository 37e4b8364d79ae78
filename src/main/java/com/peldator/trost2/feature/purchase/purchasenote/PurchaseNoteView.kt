/*
 * Callbacks the note purchase presenter uses to update the form, report errors and move to the
 * payment screen for the chosen method.
 */
package com.peldator.trost2.feature.purchase.purchasenote

import com.peldator.trost2.data.purchase.model.CreditCard
import app.base.BaseView

interface PurchaseNoteView : BaseView {
    fun onChangedAgree(isAgree: Boolean)
    fun onAvailToPurchase()
    fun onNotAvailToPurchase()
    fun initBaseInformation(name: String)
    fun showEmptyCard()
    fun showRegistersCards(cards: List<CreditCard>)
    fun setNotePrice(price: Int)
    fun onFailToLoad(message: String)
    /**
     * The presenter sends information-load and letter-post failures here with the server message;
     * a failed card deletion goes to onFailToLoad instead.
     */
    fun onFailToUpload(message: String)
    fun onShowInvalidInput(message: String)
    fun onShowPurposeSelector(purposes: List<String>)
    fun onShowPartnersSelector(partners: List<String>)
    fun onDeleteCard(message: String)
    fun onMoveToKakaoPay(letterId: Int, partner: String, counselingNo: String)
    fun onMoveToMobilePayment(letterId: Int, partner: String, counselingNo: String)
    fun onMoveToPurchase(letterId: Int, partner: String, counselingNo: String)
    fun onMoveToPaypal(name: String, email:String, letterId: Int, partner: String, counselingNo: String)
    /**
     * billingId is the id of the chosen registered card.
     */
    fun onMoveToRegisteredCard(billingId:String, installmentPlan: String, letterId: Int, partner: String, counselingNo: String)
    fun onMoveToRegisterCard(letterId: Int, partner: String, counselingNo: String)
    /**
     * This overload carries the payment method's value string for the KakaoPay, NaverPay and Toss
     * methods, while the overload without it serves CardMethod.
     */
    fun onMoveToPurchase(method: String, letterId: Int, partner: String, counselingNo: String)
    fun onMoveToDeposit(type: String, number: String, letterId: Int, partner: String, counselingNo: String)
}
