/*
 * An immutable bundle of text and image strings, one main sound, lists of sound items and
 * recommendations, and an integer isFollowed.
 */
package app.player

data class PlayerDataResult(
    val title: String,
    val content: String,
    val contentOutline: String,
    val backgroundImage: String,
    val coverImage: String,
    val soundType: String,
    val soundMain: SoundMainData,
    val soundItems: List<SoundItemData>,
    val recommendSolutions: List<RecommendSolution>,
    val isFollowed: Int
)
