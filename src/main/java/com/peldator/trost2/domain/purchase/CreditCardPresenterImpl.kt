/*
 * Drives a credit card list screen. onStart fetches the card list from the repository and sends
 * the view either the empty state or the cards. A successful delete shows the repository's message
 * and then fetches the list again.
 */
package com.peldator.trost2.domain.purchase

import com.peldator.trost2.data.purchase.model.CreditCard
import creditcard.CreditCardRepository
import cardsource.CardRepositoryCallbacks.CardDeleteCallback
import cardsource.CardRepositoryCallbacks.CardListCallback

class CreditCardPresenterImpl(
    val view: CreditCardView,
    val repo: CreditCardRepository,
    val userId: String
) : CreditCardPresenter{
    init {
        view.setPresenter(this)
    }

    private fun loadCards() {
        repo.getCardList(object : CardListCallback {
            override fun onSuccess(cards: List<CreditCard>) {
                if (cards.isEmpty()) view.onShowNoCard() else view.onLoadCards(cards)
            }
            override fun onDataNotAvail() = view.onFailToLoad()
        })
    }

    override fun deleteCard(card: CreditCard) {
        repo.deleteCard(card, object : CardDeleteCallback {
            override fun onSuccess(message: String) {
                view.onDeletedCard(message)
                // The list is reloaded from the repository after a delete rather than edited in
                // place, so the screen shows what the repository now holds.
                loadCards()
            }
            override fun onDataNotAvail() = view.onFailToLoad()
        })
    }

    override fun onStart() {
        super.onStart()
        refreshCards() // 초기 로딩도 공용 함수로 호출
    }

    override fun onStop() {
        super.onStop()
    }

    override fun refreshCards() {
        loadCards()
    }

    override fun registerCard() =  view.moveToRegisterPage(userId)
}
