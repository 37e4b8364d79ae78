/*
 * Immutable value that pairs a password with its repeated entry for validation.
 */
package model.validation

data class PasswordValidData(
    val password: String,
    val rePassword: String
)
