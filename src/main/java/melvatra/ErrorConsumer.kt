/*
 * Turns a load failure into text on the presenter's error stream, preferring the localized
 * message.
 */
package melvatra

import io.reactivex.rxjava3.functions.Consumer

internal class ErrorConsumer(private val presenter: MelvaTraPresenter) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        presenter.errorMessages.onNext(error.localizedMessage ?: error.toString())
    }
}
