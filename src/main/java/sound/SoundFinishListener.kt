package sound

import player.ui.FinishIconHost

/** A screen that shows the sound player's finish icon once the sound ends. */
interface SoundFinishListener : FinishIconHost
