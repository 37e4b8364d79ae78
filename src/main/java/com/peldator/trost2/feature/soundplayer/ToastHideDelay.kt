package com.peldator.trost2.feature.soundplayer

import app.extension.gone
import kotlinx.coroutines.delay

// final hide
private suspend fun SoundPlayerActivity.ToastHideDelay() { delay(1000).run { binding.imgToastBack.gone() } }
