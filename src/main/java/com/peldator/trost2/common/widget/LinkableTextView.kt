/*
 * Each time text is set, this text view passes itself with Linkify.WEB_URLS to a_2.linkify and
 * installs a click listener that opens tapped URLs in one of two in-app web activities. URLs
 * containing the payment path go to PaymentsWebActivity under the "inapp" extra. All other URLs go
 * to ExtendedWebActivity under the "url" extra.
 */
package com.peldator.trost2.common.widget

import android.content.Context
import android.content.Intent
import android.text.util.Linkify
import android.util.AttributeSet
import android.widget.TextView
import com.peldator.trost2.domain.client.PaymentsWebActivity
import com.peldator.trost2.domain.web.ExtendedWebActivity
import com.peldator.trost2.core.android.common.ui.emojize.EmojiTextView
import hr.a_2

open class LinkableTextView(context: Context?, attrs: AttributeSet?) : EmojiTextView(context, attrs) {

    private fun isPaymentUrl(url: String): Boolean {
        // This is a plain substring test, so the path matches anywhere in the URL, including its
        // query string.
        return "service/payment/mobile" in url
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // This runs after super.setText so linkify sees the new text, and it repeats on every
        // setText call.
        a_2.linkify(Linkify.WEB_URLS, this).setOnLinkClickListener(object : a_2.d_2 {
            override fun onClick(view: TextView?, urlString: String): Boolean {
                if (isPaymentUrl(urlString)) {
                    context.startActivity(
                        Intent(context, PaymentsWebActivity::class.java).apply {
                            putExtra("inapp", urlString)
                            addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                            )
                        }
                    )
                } else {
                    context.startActivity(
                        Intent(context, ExtendedWebActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                            putExtra("url", urlString)
                        }
                    )
                }
                // Both branches start an activity and then return true, whatever the URL was.
                return true
            }
        })
    }
}
