/*
 * One-off effects for the sound player: a failed sound load or a follow animation.
 */
package com.peldator.trost2.feature.soundplayer

import mvi.base.Effect

sealed interface SoundEvent : Effect {
    data object SoundLoadFailed : SoundEvent
    data object PlayFollowAnimation: SoundEvent
}
