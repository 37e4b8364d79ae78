package com.peldator.trost2.domain.selectemotion

/** The two feelings of the record screens; emotion is the server's key ("positive"/"negative"). */
enum class EmotionStatus(val emotion: String, val emojiUrl: String) {
    Good("positive", ""),
    Bad("negative", "");

    companion object {
        /** Any key but "negative" counts as a good feeling. */
        @JvmStatic
        fun of(key: String): EmotionStatus = if (key == Bad.emotion) Bad else Good
    }
}
