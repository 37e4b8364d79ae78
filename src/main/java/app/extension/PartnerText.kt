/*
 * Builds display text and colours for partner levels: a level name maps to a colour resource, and
 * the styled name helper uses that colour to span the level and its suffix. The plain helpers and
 * the image URL helper produce fixed string patterns.
 */
package app.extension

import android.content.Context
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import app.res2.ColorResources
import app.session.UserDataStore as UserSetting

/**
 * Any level name not listed, including an empty one, falls back to the first level colour.
 */
fun String.toColor(): Int = when (this) {
    "수련" -> ColorResources.trost_partner_level_1
    "전문" -> ColorResources.trost_partner_level_2
    "마스터" -> ColorResources.trost_partner_level_3
    else -> ColorResources.trost_partner_level_1
}

fun String.toFullUrl(setting: UserSetting): String {
        return "https://cdn.example/images/partner/${this}_.png"
}



fun String.toOfficialName(): String = "$this 상담사"
fun String.toOfficialName(context: Context, level: String = "", append: String = ""): SpannableString {
    // With no level there is nothing to colour, so plain text is returned.
    if(level.isEmpty()){
        return SpannableString(
            "$this 상담사"
        )
    }

    var y = level.toColor()
    val ss = SpannableString(
        "$this $level 상담사$append"
    )
    val colorSpan =  ForegroundColorSpan(ContextCompat.getColor(context, y))
    // The span runs from the first match of level to the end of the three-character suffix. For
    // example, "Kim 전문 상담사" spans from 4 to 10, leaving append uncoloured. If the name itself
    // contains level, the span starts inside the name.
    ss.setSpan(colorSpan, ss.indexOf(level), ss.indexOf("상담사") + 3, SPAN_EXCLUSIVE_EXCLUSIVE)

    return ss
}
