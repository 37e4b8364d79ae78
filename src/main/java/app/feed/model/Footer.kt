/*
 * Closed base type for a content card's footer, so a `when` over its variants can be exhaustive.
 */
package app.feed.model

sealed class Footer
