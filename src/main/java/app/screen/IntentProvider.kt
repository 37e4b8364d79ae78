/*
 * Exposes one read-only intent property; implementers choose whether it is stored or recomputed.
 */
package app.screen

import android.content.Intent

interface IntentProvider {
    val intent: Intent
}
