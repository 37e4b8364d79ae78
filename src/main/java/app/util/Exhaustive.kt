package app.util

/**
 * Makes a `when` an expression, so the compiler requires it to cover every case.
 */
val <T> T.exhaustive: T
    get() = this
