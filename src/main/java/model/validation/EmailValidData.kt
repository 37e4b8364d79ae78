/*
 * Immutable value that pairs a uuid with an email address for validation.
 */
package model.validation

data class EmailValidData (
    val uuid: String,
    val email: String
)
