/*
 * Forwards card listing and card deletion to a remote source, relaying each outcome to the
 * caller's callback without changing the data.
 */
package creditcard

import com.peldator.trost2.data.purchase.model.CreditCard
import cardsource.CardRepositoryCallbacks

class CreditCardRepository(private val remote: CardRepositoryCallbacks) {

    fun getCardList(callback : CardRepositoryCallbacks.CardListCallback){
        // Cards are passed through as received, with no caching or filtering.
        remote.getCards(object : CardRepositoryCallbacks.CardListCallback{
            override fun onSuccess(cards: List<CreditCard>) {
                callback.onSuccess(cards)
            }

            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

        })
    }

    fun deleteCard(card : CreditCard,callback : CardRepositoryCallbacks.CardDeleteCallback){
        // Success delivers the remote's message string; any failure arrives as onDataNotAvail with
        // no detail.
        remote.deleteCard(card, object :CardRepositoryCallbacks.CardDeleteCallback{
            override fun onSuccess(message: String) {
                callback.onSuccess(message)
            }

            override fun onDataNotAvail() {
                callback.onDataNotAvail()
            }

        })
    }
}
