/*
 * Shows a support web page in a WebView and turns the links the page opens into native actions.
 * onCreate binds the layout and header, then loads the page and registers the link handlers.
 * setupWebActions maps URL fragments to handlers. Those handlers dial a number, show popups or
 * list dialogs whose result goes back to a JavaScript callback, close the screen, jump to other
 * screens, or open another instance of this activity with a fixed title.
 */
package com.peldator.trost2.domain.support

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import org.json.JSONObject
import androidx.databinding.DataBindingUtil
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.feature.purchase.purchasenote.NotePurchaseActivity
import app.databinding2.SupportWebActivityBinding
import app.di.AppDependencies
import app.extension.getStringOrNull
import app.extension.onClick
import app.headbar.HeadBarScroller
import app.helper.AppUtils
import app.helper.DialogHelper

class SupportWebActivity : SupportWebInjectingActivity() {

    /**
     * Assigned in onCreate. The popup and list dialog handlers read it later to run JavaScript in
     * the web view.
     */
    private lateinit var binding: SupportWebActivityBinding

    override fun getScreenName(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.support_web_activity)
        HeadBarScroller.initHeadBar(this, ViewIds.header, HeadBarScroller.ScrollTarget.WebView)
        setupWebView(binding)
        setupBackButton(binding)
        setupWebActions(binding)
    }

    private fun setupWebView(binding: SupportWebActivityBinding) {
        val setting = AppDependencies.setting
        val notNeedToken = intent.getBooleanExtra("notNeedToken", false)
        // A missing notNeedToken extra counts as false, so the web view is tokenized unless a
        // caller opts out. Tokenizing happens before the page is loaded below.
        if (notNeedToken.not()) binding.webview.tokenize(setting)

        val title = intent.getStringOrNull("title")
        binding.tvTitle.text = title

        // Without a URL extra the screen shows only the title and never loads a page, though the
        // link handlers are still registered.
        if (!intent.hasExtra("URL")) return

        // every intent extra is passed on to the page as a query parameter
        val uriBuilder = Uri.parse(intent.getStringExtra("URL")).buildUpon()
        // The URL extra is itself one of the keys, so it is appended as a parameter too, next to
        // title and any other extras.
        intent.extras?.run {
            keySet()?.forEach {
                uriBuilder.appendQueryParameter(it, intent.getStringExtra(it))
            }
        }
        binding.webview.loadUrl(uriBuilder.toString())
    }

    private fun setupBackButton(binding: SupportWebActivityBinding) {
        binding.btnBack.onClick {
            finish()
        }
    }

    // URLs the page navigates to are intercepted and handled natively
    private fun setupWebActions(binding: SupportWebActivityBinding) {
        binding.webview.apply {
            addActionInLoading {
                AppUtils.debug(it)
            }

            addActionForBlock("tel:") {
                dialNumber(it)
            }
            addActionForBlock("type=") {
                handleTypedLink(it)
            }
            addActionForBlock("support/faq/") {
                openFaq(it)
            }
            addActionForBlock("support/contact/") {
                openEmailInquiry(it)
            }
            addActionForBlock("terms/service/") {
                openServiceTerms(it)
            }
            addActionForBlock("terms/customer/") {
                openPrivacyPolicy(it)
            }
            addActionForBlock("terms/refund/") {
                openRefundPolicy(it)
            }
            addActionForBlock("support/crisis/") {
                openCrisisGuide(it)
            }
            addActionForBlock("/terms/counselingAgree/") {
                openCounselingAgreement(it)
            }
        }
    }

    private fun dialNumber(it: String) {
        startActivity(Intent(Intent.ACTION_DIAL, it.toUri()))
    }

    private fun handleTypedLink(it: String) {
        val uri = it.toUri()
        // A link with no type parameter, or with a type not matched below, is ignored.
        val type = uri.getQueryParameter("type") ?: return

        when (type) {
            "popup" -> {
                showPopup(uri)
            }
            "list" -> {
                // list items arrive joined by a "{!@#}" separator
                val items = uri.getQueryParameter("content")?.split("{!@#}").orEmpty()
                val callback = uri.getQueryParameter("callback").orEmpty()
                showListDialog(items, callback)
            }
            "previous" -> {
                finish()
            }
            "transfer" -> {
                val location = uri.getQueryParameter("location").orEmpty()
                val attribute = uri.getQueryParameter("attribute").orEmpty()
                navigateTarget(location, attribute)
            }
        }
    }

    private fun showPopup(uri: Uri) {
        val callback = uri.getQueryParameter("callback").orEmpty()
        DialogHelper.showWebAlertDialog(context) {
            content = uri.getQueryParameter("content") ?: ""
            positive = uri.getQueryParameter("success") ?: ""
            // A blank callback skips the script. Otherwise the success button runs callback(true)
            // and the fail button runs callback(false). Missing content, success or fail
            // parameters become empty strings.
            positiveAction = { if (callback.isNotBlank()) binding.webview.useJavascript("$callback(true)") }
            negative = uri.getQueryParameter("fail") ?: ""
            negativeAction = { if (callback.isNotBlank()) binding.webview.useJavascript("$callback(false)") }
        }
    }

    private fun showListDialog(items: List<String>, callback: String) {
        AlertDialog.Builder(context)
            .setItems(items.toTypedArray()) { _, which ->
                val script = "$callback(${JSONObject.quote(items[which])})"
                binding.webview.useJavascript(script)
                AppUtils.debug(script)
            }
            .show()
    }

    private fun navigateTarget(target: String, attribute: String) {
        when (target) {
            "requestLetter" -> {
                // This screen is finished before the purchase screen starts, so the support page
                // is not kept behind it.
                finish()
                Intent(context, NotePurchaseActivity::class.java).apply {
                    putExtra("from", "support")
                }
            }

            "searchPartner" -> {
                Intent(context, SchemeActivity::class.java).apply {
                    data = "hctrost://findPartners".toUri()
                }
            }

            else -> null
        }?.also { intent ->
            intent.flags = if (attribute == "removeBeforeDepth") {
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            } else {
                0
            }
            startActivity(intent)
        }
    }

    private fun openFaq(it: String) {
        // Returns without navigating when the URL contains type anywhere, for example a FAQ link
        // with type=popup. The same check guards each open method below. Otherwise a new instance
        // of this activity opens the link under a fixed title.
        if (it.contains("type")) return
        Intent(this, SupportWebActivity::class.java).apply {
            putExtra("URL", it)
            putExtra("title", "자주 묻는 질문")
        }.also(this::startActivity)
    }

    private fun openEmailInquiry(it: String) {
        if (it.contains("type")) return
        Intent(this, SupportWebActivity::class.java).apply {
            putExtra("URL", it)
            putExtra("title", "이메일 문의")
        }.also(this::startActivity)
    }

    private fun openServiceTerms(it: String) {
        if (it.contains("type")) return
        Intent(this, SupportWebActivity::class.java).apply {
            putExtra("URL", it)
            putExtra("title", "서비스 이용 약관")
        }.also(this::startActivity)
    }

    private fun openPrivacyPolicy(it: String) {
        if (it.contains("type")) return
        Intent(this, SupportWebActivity::class.java).apply {
            putExtra("URL", it)
            putExtra("title", "개인정보 처리방침")
        }.also(this::startActivity)
    }

    private fun openRefundPolicy(it: String) {
        if (it.contains("type")) return
        Intent(this, SupportWebActivity::class.java).apply {
            putExtra("URL", it)
            putExtra("title", "환불규정")
        }.also(this::startActivity)
    }

    private fun openCrisisGuide(it: String) {
        if (it.contains("type")) return
        Intent(this, SupportWebActivity::class.java).apply {
            putExtra("URL", it)
            putExtra("title", "위기상담 안내")
        }.also(this::startActivity)
    }

    private fun openCounselingAgreement(it: String) {
        if (it.contains("type")) return
        Intent(this, SupportWebActivity::class.java).apply {
            putExtra("URL", it)
            putExtra("title", "상담 동의서")
        }.also(this::startActivity)
    }
}
