/*
 * Has the same single intent property as IntentProvider, yet is a separate type, so implementing
 * one doesn't satisfy the other.
 */
package app.screen

import android.content.Intent

interface IntentSource {
    val intent: Intent
}
