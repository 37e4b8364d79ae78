/*
 * Lays out ViewPager2 pages as a carousel. The centred page keeps full size, neighbours shrink
 * toward minScale, and every page is shifted so the shrunken cards close up.
 */
package com.peldator.trost2.newtrost.scene.routine.mivarex.view

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.extension.dpToPx

class CarouselPageTransformer(private val context: Context) : ViewPager2.PageTransformer {
    // 화면 너비
    private val screenWidth = context.resources.displayMetrics.widthPixels
    // 카드 너비
    private val cardWidth = context.dpToPx(160f)
    private val sidePadding = context.dpToPx(16f)
    // 최소 스케일
    private val minScale = 108f / 320f
    private val pageOffset = screenWidth - cardWidth - sidePadding

    override fun transformPage(page: View, position: Float) {
        val scale = if (position == 0f) {
            1f
        } else if (-position <= 0.999f && position <= 0.999f) {
            val tempScale = if (position < 0) position + 1f else 1f - position
            minScale + tempScale * (1f - minScale)
        } else {
            minScale
        }

        // Half the width lost to scaling, based on cardWidth.
        val vertMargin = (cardWidth - cardWidth * scale) / 2

        page.scaleX = scale
        page.scaleY = scale

        // The vertMargin factor is position in (-1, 1], 2p−1 up to 10, and 2p+1 otherwise. For
        // example, position 2 gives 3 and position -2 gives -3.
        page.translationX = -pageOffset * position -  vertMargin * when {
            -1 < position && position <= 1 -> position
            1 < position && position <= 10 -> 2 * position - 1
            else -> 2 * position + 1
        }
    }
}
