/*
 * Each runs its block only on the matching value and returns the receiver for chaining.
 */
package app.json.ext

@Suppress("NOTHING_TO_INLINE")
inline fun Boolean.ifFalse(block: (Boolean) -> Unit): Boolean {
    if (!this) {
        block(this)
    }
    return this
}

@Suppress("NOTHING_TO_INLINE")
inline fun Boolean.ifTrue(block: (Boolean) -> Unit): Boolean {
    if (this) {
        block(this)
    }
    return this
}
