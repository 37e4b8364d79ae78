/*
 * Counts non-overlapping occurrences of word: "abab" split on "b" gives three parts, so the result
 * is two.
 */
package app.core

fun StringBuilder.count(word: String) = split(word).size - 1
