package app.screen

import android.content.Intent

/**
 * Gives the intent of a screen without starting it (DeepLinkIntentProvider gives SchemeActivity's).
 */
interface IntentRoute {
    fun getIntent(): Intent
}
