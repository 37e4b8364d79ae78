/*
 * Reads the registered credit cards from the remote API and removes them. Both calls run through
 * ApiClient's withRemoteOldApi and enqueue an AuthRetryCallback. Every failure, whether transport
 * or HTTP, is reported as onDataNotAvail.
 */
package appcontext

import app.api.ApiClient
import cardsource.CardRepositoryCallbacks
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.peldator.trost2.data.purchase.model.CreditCard

/**
 * The remote card source that the purchase screens hand to CreditCardRepository: reads the
 * registered cards (GET payment/, "data") and deletes one by its billing id (POST payment/).
 */
object AppContextHolder : CardRepositoryCallbacks {

    /**
     * Succeeds only when the response is successful and its body holds a JSON array under data.
     * Each element becomes a CreditCard through Gson, and an empty array gives an empty list.
     */
    override fun getCards(callback: CardRepositoryCallbacks.CardListCallback) {
        ApiClient.getInstance().withRemoteOldApi { request ->
            request.getCreditCards().enqueue(ApiClient.AuthRetryCallback(
                onResponse = { _, response ->
                    val data = response.body()?.get("data")?.takeIf { response.isSuccessful && it.isJsonArray }
                    if (data == null) callback.onDataNotAvail()
                    else callback.onSuccess(data.asJsonArray.map { Gson().fromJson(it, CreditCard::class.java) })
                },
                onFailure = { _, _ -> callback.onDataNotAvail() }
            ))
        }
    }

    /**
     * On success the callback gets the body's message, or an empty string when there is none.
     */
    override fun deleteCard(card: CreditCard, callback: CardRepositoryCallbacks.CardDeleteCallback) {
        // The server identifies the card by its id, sent under the key billingID.
        val body = JsonObject().apply { addProperty("billingID", card.id) }
        ApiClient.getInstance().withRemoteOldApi { request ->
            request.removeCreditCards(body).enqueue(ApiClient.AuthRetryCallback(
                onResponse = { _, response ->
                    if (response.isSuccessful) callback.onSuccess(response.body()?.get("message")?.asString ?: "")
                    else callback.onDataNotAvail()
                },
                onFailure = { _, _ -> callback.onDataNotAvail() }
            ))
        }
    }
}
