package cardsource

import com.peldator.trost2.data.purchase.model.CreditCard

/**
 * The source of the client's registered payment cards that CreditCardRepository reads and deletes
 * through, with the callbacks each request answers.
 */
interface CardRepositoryCallbacks {
    fun getCards(callback: CardListCallback)
    fun deleteCard(card: CreditCard, callback: CardDeleteCallback)

    interface CardListCallback {
        fun onSuccess(cards: List<CreditCard>)
        fun onDataNotAvail()
    }

    interface CardDeleteCallback {
        fun onSuccess(message: String)
        fun onDataNotAvail()
    }
}
