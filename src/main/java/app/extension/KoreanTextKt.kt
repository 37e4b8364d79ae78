package app.extension

fun String.hasKorean(): Boolean {
    return toCharArray().any { it in '가'..'힣' }
}

// Resolves the first "X(a/b)" pattern by picking a or b depending on whether X has a final consonant.
fun String.toFormattedSmoothJongsung(): String {
    val prefixRegex = ".\\([\uac00-\ud6a7]+\\/[\uac00-\ud6a7]+\\)"
    Regex(prefixRegex).find(this)?.range?.let {
        val oldText = substring(it)
        val prefix = oldText[0]
        // Skips the prefix character and opening parenthesis and drops the closing one, so
        // "값(이/가)" yields ["이", "가"].
        val parameters = oldText.substring(2, oldText.lastIndex).split('/')
        val newText = prefix.toSmoothByJongsung(
            parameters[0],
            parameters[1]
        )

        // Replaces every occurrence of the matched text, not only the first.
        return this.replace(oldText, newText)
    }

    return this
}

fun String.toSmoothByJongsung(exist: String, none: String): String {
    // Throws on an empty string, since last() needs a character.
    return substring(0, this.lastIndex) + last().toSmoothByJongsung(exist, none)
}

fun Char.toSmoothByJongsung(exist: String, none: String): String {
    return if (code < '가'.code || code > '힣'.code) {
        this.toString()
    } else {
        // Each Hangul syllable block cycles through 28 final-consonant slots; slot 0 means none.
        val jongsungIdx = (code - '가'.code) % 28
        this + if (jongsungIdx > 0) exist else none
    }
}
