package app.text

/** Removes every whitespace character from the string. */
fun String.refine(): String {
    // Spaces, tabs and line breaks all match, so "a b\nc" becomes "abc".
    return Regex("\\s").replace(this, "")
}
