package app.api.error

/**
 * The text of a refused request's error body, such as {"message":"Expired"}.
 */
class ErrorBody(private val text: String) {
    override fun toString(): String = text
}
