/*
 * Bundles review text, an integer score, the checked satisfaction type and an optional review
 * image.
 */
package com.peldator.trost2.newtrost.scene.marketreview.model

import io.realm.internal.Keep
import request.EmotionRequestContainer

@Keep
data class SubmitParam(
    val content: String,
    val satisfactionScore: Int,
    val checkedSatisfactionType: String,
    val reviewImage: EmotionRequestContainer.EmotionRecordRequest?
)
