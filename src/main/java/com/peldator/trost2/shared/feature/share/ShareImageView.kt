/*
 * Picks a share icon for the image from the XML attribute shareType, an integer from 0 to 9 mapped
 * to a drawable, and by default adds the theme's borderless ripple as its background. Only the two
 * constructors that take attributes call setShareImage. A view created with just a Context gets no
 * icon and no ripple. The backgroundRipple attribute defaults to true, so the ripple is applied
 * unless the XML turns it off.
 */
package com.peldator.trost2.shared.feature.share

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import app.res2.DrawableRes2
import com.peldator.trost2.R

class ShareImageView : AppCompatImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setShareImage(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {

        setShareImage(attrs)
    }

    private fun setShareImage(attrs: AttributeSet?) {
        if (attrs != null) {
            val shareType: Int
            val ta = context.obtainStyledAttributes(attrs, R.styleable.ShareImageView, 0, 0)
            // If shareType is missing it reads as 0, so the view shows ic_sns_etc.
            when (ta.getInt(R.styleable.ShareImageView_shareType, 0)) {
                0 -> {
                    shareType = DrawableRes2.ic_sns_etc
                }

                1 -> {
                    shareType = DrawableRes2.ic_sns_kakao
                }

                2 -> {
                    shareType = DrawableRes2.ic_sns_facebook
                }

                3 -> {
                    shareType = DrawableRes2.ic_sns_band
                }

                4 -> {
                    shareType = DrawableRes2.ic_sns_instagram
                }

                5 -> {
                    shareType = DrawableRes2.ic_trost_link_circle
                }

                6 -> {
                    shareType = DrawableRes2.img_trost_kakao_circle
                }

                7 -> {
                    shareType = DrawableRes2.img_trost_facebook_circle
                }

                8 -> {
                    shareType = DrawableRes2.img_trost_instagram_circle
                }

                9 -> {
                    shareType = DrawableRes2.ic_trost_plus_circle
                }

                else -> {
                    // Any value outside 0 to 9 becomes 0, which is not a valid resource id, so no
                    // icon is shown.
                    shareType = 0
                }
            }

            val ripple: Boolean = ta.getBoolean(R.styleable.ShareImageView_backgroundRipple, true)
            // Both attributes are read before recycle, because the TypedArray must not be used
            // after it is recycled.
            ta.recycle()

            this.setImageResource(shareType)

            //ripple effect
            if (ripple) {
                val value = TypedValue()
                // The final true resolves references, so value.resourceId holds a drawable id that
                // setBackgroundResource can use.
                context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)
                setBackgroundResource(value.resourceId)
            }
        }
    }
}
