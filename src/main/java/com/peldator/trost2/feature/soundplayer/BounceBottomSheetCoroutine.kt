/*
 * Moves an anchored bottom sheet through a list of states, waiting 250 ms before the first state
 * and after each one.
 */
package com.peldator.trost2.feature.soundplayer

import android.widget.FrameLayout
import com.trafi.anchorbottomsheetbehavior.AnchorBottomSheetBehavior
import kotlinx.coroutines.delay

private suspend fun bounceBottomSheet(
    intList: List<Int>,
    anchoredSheetBehavior: AnchorBottomSheetBehavior<FrameLayout>,
) {
    val delayTime = 250L

    delay(delayTime)

    intList.forEach { anchoredSheetBehavior.state = it; delay(delayTime) }

    // This runs after every state and its wait. With an empty list it comes after a single 250 ms
    // wait.
    anchoredSheetBehavior.setSkipAnchored(true)
}
