/*
 * Data-binding adapters that turn layout attributes into view updates: tag highlighting in a
 * HighlightTextView, a drawn shadow or plain elevation on view groups, Glide image loading, HTML
 * or integer text, and visibility and background switches. Each is a top-level function with no
 * fields, called by the binding library whenever its bound value changes. addDefaultShadow is
 * shared by the elevation adapter and setDefaultShadow.
 */
@file:JvmName("MallBindingAdaptersKt")

package com.peldator.trost2.domain.mall

import android.graphics.Color
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import app.extension.DimensionUtils
import app.helper.ShadowBackground

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.DimensionIds
import com.peldator.trost2.core.android.common.ui.HighlightTextView
import com.peldator.trost2.data.mental.model.HighlightableHashTag

@BindingAdapter("app:isHighlight")
fun isHighlight(view: HighlightTextView, highlight: Boolean) {
    // True highlights the whole current text, and false passes an empty string, which clears any
    // highlight.
    if (highlight) {
        view.highlight(view.text.toString())
    } else {
        view.highlight("")
    }
    // Asks for a new layout pass after the highlight state changes.
    view.requestLayout()
}

@BindingAdapter("app:submitHighlights")
fun submitHighlight(view: HighlightTextView, highlights: List<HighlightableHashTag>) {
    // The text becomes every tag joined by one space, so tags "a" and "b" give "a b". It is set
    // before the flagged subset is passed to highlight.
    view.text = highlights.joinToString(" ") { it.tag }
    view.highlight(highlights.filter { it.isHighlight }.map { it.tag })
}


@BindingAdapter("android:setElevation")
fun adapterShadow(view: ViewGroup, elevation: Int) {
    // -1 is a sentinel: it draws the default shadow background and sets elevation to 0 so no
    // system shadow is added. Any other value is used directly, so 4 becomes 4f.
    if (elevation == -1) {
        view.addDefaultShadow()
        view.elevation = 0f
    } else {
        view.elevation = elevation.toFloat()
    }
}

fun ViewGroup.addDefaultShadow() {
    val height = DimensionIds.layout_margin_16
    val elevation = DimensionIds.layout_margin_2
    // Replaces any existing background with a white drawable from ShadowBackground, sized by the
    // layout_margin_16 and layout_margin_2 dimension ids.
    background = ShadowBackground.generateBackgroundWithShadow(
        this, ColorResources.white,
        height,
        ColorResources.trost_shadow,
        elevation, Gravity.NO_GRAVITY
    )
}

fun setDefaultShadow(view: ViewGroup) {
    view.addDefaultShadow()
}

// 로드 이미지
@BindingAdapter("app:loadImage")
fun loadImage(imageView: ImageView, url: String?) {
    // A null url is passed to Glide unchanged.
    Glide.with(imageView).load(url).into(imageView)
}


// 로드 라운드 이미지
@BindingAdapter("app:loadRoundImage")
fun loadRoundImage(imageView: ImageView, url: String?) {
    // The corner radius of 16 is converted to pixels by DimensionUtils before cropping.
    Glide.with(imageView).load(url)
        .apply(RequestOptions.bitmapTransform(RoundedCorners(DimensionUtils.toPx(16)))
        )
        .into(imageView)
}

@BindingAdapter("android:textFromHtml")
fun textHtml(view: TextView, text: String) {
    // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
    view.setText(Html.fromHtml(text, 0))
}

@BindingAdapter("android:text")
fun textInt(view: TextView, value: Int) {
    // Sets the number as its decimal string, not as a string resource id.
    view.text = value.toString()
}

@BindingAdapter("android:textIfNotBlank")
fun visibleIfNotEmpty(view: TextView, text: String) {
    view.text = text
    // Whitespace-only text also counts as blank and hides the view with GONE.
    view.visibility = if (text.isNotBlank()) View.VISIBLE else View.GONE
}


@BindingAdapter("android:noReadBackground")
fun noReadBackground(view: View, setColor: Boolean) {
    // True sets a fixed tinted color, and false resets to white.
    if (setColor) {
        view.setBackgroundColor(Color.parseColor("#FFF5EC"))
    } else {
        view.setBackgroundColor(Color.WHITE)
    }
}

@BindingAdapter("android:isInvisible")
fun isInvisible(view: View, visible: Boolean) {
    // A true value hides the view with INVISIBLE, which keeps its space in the layout.
    view.visibility = if (visible) {
        View.INVISIBLE
    } else {
        View.VISIBLE
    }
}

@BindingAdapter("android:isVisible")
fun isVisible(view: View, visible: Boolean) {
    // False uses GONE, so the view takes no space.
    view.visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
