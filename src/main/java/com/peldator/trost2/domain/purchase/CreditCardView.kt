/*
 * Callbacks the card settings presenter drives: list, empty and failure states, register/delete
 * outcomes, registration navigation.
 */
package com.peldator.trost2.domain.purchase

import app.mvp.BaseView
import com.peldator.trost2.data.purchase.model.CreditCard

interface CreditCardView : BaseView<CreditCardPresenter> {
    fun onLoadCards(cards: List<CreditCard>)
    fun onFailToLoad()
    fun onShowNoCard()
    fun onRegisteredCard(message: String)
    fun onDeletedCard(message: String)
    fun moveToRegisterPage(url: String)
}
