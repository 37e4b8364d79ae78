/*
 * Makes web URLs in the text clickable each time text is set, and sends each tapped link to one of
 * two navigators looked up from the hosting activity through a Hilt entry point. Links whose URL
 * contains "payments" go to the payments navigator with an "inapp" extra. All other links go to
 * the extended navigator with a "url" extra. If no activity context can be found, the navigator is
 * null and the tap does nothing, but it still counts as handled.
 */
package com.peldator.trost2.shared.feature.message

import android.content.Context
import android.content.Intent
import android.text.util.Linkify
import android.util.AttributeSet
import com.peldator.trost2.core.android.common.ui.emojize.EmojiTextView
import dagger.hilt.android.EntryPointAccessors
import entrypoint.WebNavigatorEntryPoint
import app.extension.ActivityUtils
import me.saket.bettermovementmethod.BetterLinkMovementMethod

open class LinkableTextView(
    context: Context?,
    attrs: AttributeSet?
) : EmojiTextView(context, attrs) {

    /**
     * Lazy, so the entry point is looked up on the first tap, once the view sits in an activity,
     * and never again after that.
     */
    private val paymentsWebNavigator by lazy { createPaymentsNavigator(context) }
    private val extendedWebNavigator by lazy { createExtendedNavigator(context) }

    private fun createExtendedNavigator(context: Context?) =
        ActivityUtils.getActivityContext(context)
            ?.let { EntryPointAccessors.fromActivity(it, WebNavigatorEntryPoint::class.java) }
            ?.let { it.extendedWebNavigator() }

    private fun isPaymentsUrl(url: String): Boolean {
        return url.contains("payments")
    }

    private fun createPaymentsNavigator(context: Context?) =
        ActivityUtils.getActivityContext(context)
            ?.let { EntryPointAccessors.fromActivity(it, WebNavigatorEntryPoint::class.java) }
            ?.let { it.paymentsWebNavigator() }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // Runs again on every setText, so links are rebuilt for the new text each time.
        BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, this)
            .setOnLinkClickListener { tv, url ->
                when {
                    this.isPaymentsUrl(url) -> {
                        // The lambda's receiver is the Intent the navigator builds, and
                        // applyInAppFlags adjusts it.
                        paymentsWebNavigator?.navigateFrom({ applyInAppFlags(url, this) })
                    }
                    else -> {
                        extendedWebNavigator?.navigateFrom({ applyUrlFlags(url, this) })
                    }
                }
                // Returning true tells the movement method the click is consumed, so the default
                // link handling is skipped.
                true
            }
    }

    private fun applyInAppFlags(url: String, intent: Intent): Intent {
        intent.putExtra("inapp", url)
        // addFlags keeps any flags already on the intent. applyUrlFlags instead replaces them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return intent
    }

    private fun applyUrlFlags(url: String, intent: Intent): Intent {
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("url", url)
        return intent
    }
}
