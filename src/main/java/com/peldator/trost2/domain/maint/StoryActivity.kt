/*
 * Shows a web page of story content and turns the links it opens into native actions. A link
 * containing "type=" is parsed as a URI and dispatched on its type query value to a popup, a list
 * picker or a screen transfer. Other links open in an extended web screen. Popups and list pickers
 * report the user's choice back to the page by running, as JavaScript, the callback name given in
 * the link. binding is assigned in onCreate before the web view is set up, and the dialog actions
 * read it later.
 */
package com.peldator.trost2.domain.maint

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import org.json.JSONObject
import androidx.databinding.DataBindingUtil
import app.databinding2.StoryActivityBinding
import app.di.AppDependencies
import app.extension.onClick
import app.headbar.HeadBarScroller
import app.helper.AppUtils
import app.helper.DialogHelper
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.domain.coupon.CouponActivity
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.domain.mental.SyveVoPostActivity
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity
import com.peldator.trost2.feature.purchase.purchasenote.NotePurchaseActivity
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivity

internal class StoryActivity : StoryActivityBase() {

    private lateinit var binding: StoryActivityBinding

    override fun getScreenTitle() = "심리이야기"

    private fun setupWebView(binding: StoryActivityBinding) {
        val setting = AppDependencies.setting

        // Runs before loadUrl, so whatever it applies to the web view is in place for the first
        // load.
        binding.webview.tokenize(setting)
        binding.webview.loadUrl("${setting.serverUrl}/mobile/contents/story/")

        // For "type=" links, the type query value picks the action; a link without one does
        // nothing.
        binding.webview.addActionForBlock("type=") {  AppUtils.debug(it)
            val uri = Uri.parse(it)
            val action = uri.getQueryParameter("type") ?: return@addActionForBlock

            dispatchAction(action, uri)
        }

        binding.webview.addActionForBlock {
            // Skips "type=" links, so only plain links open ExtendedWebActivity with the link
            // passed as the url extra.
            if (it.contains("type=")) return@addActionForBlock
            val intent = Intent(context, ExtendedWebActivity::class.java)
            intent.putExtra("url", it)
            startActivity(intent)
        }

        binding.btnBack.onClick {
            finish()
        }
    }

    /**
     * An action value not listed here falls through the when and does nothing.
     */
    private fun dispatchAction(action: String, uri: Uri) {
        when (action) {
            "popup"    -> { showPopup(uri) }
            "list"     -> {
                // Items are split on the literal text "{!@#}", so a{!@#}b gives [a, b]; a missing
                // content value gives an empty list.
                val contents = uri.getQueryParameter("content")?.split("{!@#}") ?: listOf()
                val callback = uri.getQueryParameter("callback") ?: ""

                showListDialog(contents, callback)
            }
            "transfer" -> {
                val location = uri.getQueryParameter("location") ?: ""
                val attribute = uri.getQueryParameter("attribute") ?: ""

                navigateTo(location, attribute, uri)
            }
        }
    }

    private fun showPopup(uri: Uri) {
        // The buttons run callback(true) or callback(false) in the page, and a blank callback runs
        // no script. Missing content, success or fail values become empty strings.
        val callback = uri.getQueryParameter("callback") ?: ""

        DialogHelper.showWebAlertDialog(this) {
            content  = uri.getQueryParameter("content") ?: ""
            positive = uri.getQueryParameter("success") ?: ""
            positiveAction = {
                if (callback.isNotBlank()) {
                    binding.webview.useJavascript("$callback(true)")
                }
            }
            negative = uri.getQueryParameter("fail") ?: ""
            negativeAction = {
                if (callback.isNotBlank()) {
                    binding.webview.useJavascript("$callback(false)")
                }
            }
        }
    }

    private fun showListDialog(items: List<String>, callback: String) {
        // The chosen item is passed JSON-quoted, so choosing hi runs callback("hi") in the page.
        AlertDialog.Builder(context)
            .setItems(items.toTypedArray()) { di, i ->
                binding.webview.useJavascript("$callback(${JSONObject.quote(items[i])})")
                AppUtils.debug("$callback(\"${items[i]}\")")
            }.show()
    }

    /**
     * Scheme targets start SchemeActivity with an app URI and return early. The other targets
     * build an intent that is given its flags and started at the end. searchPartner and unknown
     * targets start nothing.
     */
    private fun navigateTo(target: String, option: String, uri: Uri) {
        AppUtils.debug(target)
        AppUtils.debug(uri.toString())
        val intent: Intent
        when (target) {
            "searchPartner" -> {
                return
            }
            "notice" -> {
                val schemeIntent = Intent(context, SchemeActivity::class.java)
                schemeIntent.data = Uri.parse("hctrost://notificationList")
                startActivity(schemeIntent)

                return
            }
            "coupon" -> {
                // options names query parameters separated by "/"; for example, options=id/tab
                // copies id and tab as string extras of the same names.
                val options = uri.getQueryParameter("options")?.split("/") ?: listOf()
                intent = Intent(context, CouponActivity::class.java)

                for (op in options) {
                    intent.putExtra(op, uri.getQueryParameter(op))
                }
            }
            "realtime" -> {
                val schemeIntent = Intent(context, SchemeActivity::class.java)
                schemeIntent.data = Uri.parse("hctrost://realtimeCounseling")
                startActivity(schemeIntent)

                return
            }
            "syvevo" -> {
                val schemeIntent = Intent(context, SchemeActivity::class.java)
                schemeIntent.data = Uri.parse("hctrost://syveVo")
                startActivity(schemeIntent)

                return
            }
            "recommendFriends" -> {
                val schemeIntent = Intent(context, SchemeActivity::class.java)
                schemeIntent.data = Uri.parse("hctrost://coupon")
                startActivity(schemeIntent)

                return
            }
            "findPartners" -> {
                val options = uri.getQueryParameter("options")?.split("/") ?: listOf()
                intent = Intent(context, ProfileClientActivity::class.java)

                for (op in options) {
                    intent.putExtra(op, uri.getQueryParameter(op))
                }
            }
            "pollResult" -> {
                val options = uri.getQueryParameter("options")?.split("/") ?: listOf()
                intent = Intent(context, SyveVoPostActivity::class.java)

                for (op in options) {
                    intent.putExtra(op, uri.getQueryParameter(op))
                }
            }
            "requestLetter" -> {
                intent = Intent(context, NotePurchaseActivity::class.java)
                intent.putExtra("from", "support")
            }
            else -> return
        }

        // removeBeforeDepth clears the activities above an existing instance of the target and
        // reuses that instance; any other attribute sets no flags.
        intent.flags = if (option == "removeBeforeDepth") Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                       else 0

        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be assigned before setupWebView, because the dialog and list actions read
        // this field.
        binding = DataBindingUtil.setContentView<StoryActivityBinding>(
                this, LayoutResourceIds.activity_story
        )

        setupWebView(binding)

        // Set up after the layout exists, with the header bar tied to the web view's scrolling.
        HeadBarScroller.initHeadBar(this, ViewIds.header_bar, HeadBarScroller.ScrollTarget.WebView)
    }
}
