/*
 * Maps sound API response objects into player models through extension functions. toPlayerResult
 * calls toPlayerDataResult, which maps the main sound, each sound item and each recommendation
 * with the other three mappers. Values are passed by position, so their order must match the model
 * constructors.
 */
package app.sound3

import app.player.Offset
import app.player.PlayerDataResult
import app.player.PlayerResult
import app.player.RecommendSolution
import app.player.SoundItemData
import app.player.SoundMainData
import com.peldator.trost2.data.sound.response.PlayerDataResultResponse
import com.peldator.trost2.data.sound.response.PlayerResultResponse
import com.peldator.trost2.data.sound.response.RecommendSolutionResponse
import com.peldator.trost2.data.sound.response.SoundItemDataResponse
import com.peldator.trost2.data.sound.response.SoundMainDataResponse

/**
 * A null soundMain becomes a default SoundMainData(), so the player data never lacks a main sound
 * object.
 */
fun PlayerDataResultResponse.toPlayerDataResult(): PlayerDataResult {
    return PlayerDataResult(
        this.title,
        this.content,
        this.contentOutline,
        this.backgroundImage,
        this.coverImage,
        this.soundType,
        this.soundMain?.toSoundMainData() ?: SoundMainData(),
        this.soundItems.map {
            // map keeps the order and size of the list, and an empty list yields an empty list.
            it.toSoundItemData()
        },
        this.recommendSolutions.map {
            it.toRecommendSolution()
        },
        this.isFollowed
    )
}

fun PlayerResultResponse.toPlayerResult(): PlayerResult {
    return PlayerResult(
        this.result,
        this.status,
        this.message,
        this.data.toPlayerDataResult()
    )
}

fun RecommendSolutionResponse.toRecommendSolution(): RecommendSolution {
    // The response offset is copied into a new Offset built from its x and y.
    return RecommendSolution(
        Offset(this.offset.x, this.offset.y),
        this.image,
        this.solutionID,
        this.url,
        this.icon,
        this.title,
        this.description,
        this.badge,
        this.solutionType,
        this.salesStatusText
    )
}

fun SoundItemDataResponse.toSoundItemData(): SoundItemData {
    return SoundItemData(
        this.defaultVolumeSize,
        this.title,
        this.content,
        this.description,
        this.thumbnailImage,
        this.soundSrc,
        this.coverImage,
        this.volumeBackground
    )
}

/**
 * Each null field falls back to 0 or an empty string, so the result holds no nulls. thumbnailImage
 * is passed last here, while toSoundItemData passes it before soundSrc.
 */
fun SoundMainDataResponse.toSoundMainData(): SoundMainData {
    return SoundMainData(
        this.defaultVolumeSize ?: 0,
        this.title ?: "",
        this.content ?: "",
        this.soundSrc ?: "",
        this.coverImage ?: "",
        this.volumeBackground ?: "",
        this.thumbnailImage ?: ""
    )
}
