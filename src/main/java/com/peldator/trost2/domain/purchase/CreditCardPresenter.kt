/*
 * Actions the card settings screen forwards: reload cards, start registration, delete a card.
 */
package com.peldator.trost2.domain.purchase

import app.base.BasePresenter
import com.peldator.trost2.data.purchase.model.CreditCard

interface CreditCardPresenter : BasePresenter {
    fun refreshCards()
    fun registerCard()
    fun deleteCard(card: CreditCard)
}
