/*
 * Supplies the route's Intent as an explicit Intent that opens SchemeActivity from the stored
 * context.
 */
package com.peldator.trost2.domain.deeplink

import android.content.Context
import android.content.Intent
import app.screen.IntentRoute

class DeepLinkIntentProvider(
    private val context: Context
) : IntentRoute {
    override fun getIntent(): Intent {
        return Intent(context, SchemeActivity::class.java)
    }
}
