/*
 * Shows a small row with an icon and a label that tell whether the user has joined a poll, and
 * stores "joined" as the view's own enabled state. The icon uses a selector drawable and the label
 * uses a colour state list, so changing the enabled flag changes how both look. The overridden
 * setEnabled passes the flag to both children and swaps the label between the joined and
 * not-joined text. The starting value comes from the isJoined XML attribute, which is read once in
 * init.
 */
package com.peldator.trost2.domain.mental.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.R

class PollStateView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
) : LinearLayout(context, attributeSet) {
    private val joinedText = "참여 완료"
    private val notJoinedText = "미참여"
    /**
     * Converts 14dp to whole pixels for the current screen density, dropping any fraction; at
     * density 2.0 this gives 28 px, used for both width and height.
     */
    private val iconSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics
    ).toInt()
    private val iconMargin = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics
    )
    private val icon = ImageView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            iconSize,
            iconSize
        ).apply {
            setMargins(0, 0, iconMargin.toInt(), 0)
        }
        // The icon starts with whatever enabled state the view has while its fields are being set
        // up; the XML attribute read in init later replaces it through setEnabled.
        isEnabled = isJoined()
        setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.ic_compelete_uncompelete_sel))
    }
    private val statusText = TextView(context).apply {
        text = when (isJoined()) {
            true -> joinedText
            false -> notJoinedText
        }
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        setTextColor(
            ContextCompat.getColorStateList(context, ColorResources.color_green_red_enabled_sel)
        )
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(icon)
        addView(statusText)

        // This runs after the children are added, so the setEnabled call below can update the icon
        // and label.
        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.PollStateView,
        ).apply {
            // The current enabled state is the default, so leaving out the attribute keeps that
            // state; assigning isEnabled goes through the override below.
            isEnabled = getBoolean(R.styleable.PollStateView_isJoined, isEnabled)

            recycle()
        }
    }

    /**
     * Every change to enabled, whether from code or from the XML attribute, comes through here so
     * the icon, the label colour and the label text stay in step with the joined state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        icon.isEnabled = enabled
        statusText.isEnabled = enabled
        statusText.text = when (isJoined()) {
            true -> joinedText
            false -> notJoinedText
        }
    }

    // 참여 여부는 enabled 상태로 표현
    private fun isJoined() = isEnabled
}
