/*
 * Defines three snapshot moods, each mapped to a lowercase code by emotion(), and stringToEmotion
 * maps those codes back.
 */
package com.peldator.trost2.newtrost.scene.snapshot.melvatra.view

enum class SnapshotType {
    별로에요,
    좋아요,
    그냥그래요;

    fun emotion(): String {
        return when(this) {
            별로에요 -> "bad"
            좋아요 -> "good"
            그냥그래요 -> "soso"
        }
    }

    companion object {
        /**
         * Any string other than the three codes, for example "happy", yields 좋아요 rather than an
         * error.
         */
        fun stringToEmotion(type: String): SnapshotType {
            return when(type) {
                "bad" -> 별로에요
                "good" -> 좋아요
                "soso" -> 그냥그래요
                else -> 좋아요
            }
        }
    }

}
