package emotion

/** One keyword of the emotion keyword sheet; isMade marks a keyword the user wrote. */
data class EmotionKeyword(val emotion: String, val isMade: Boolean = false) {
    companion object {
        fun of(emotion: String, isMade: Boolean = false): EmotionKeyword = EmotionKeyword(emotion, isMade)
    }
}
