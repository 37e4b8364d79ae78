/*
 * Shows a web page whose title and URL come from the launching intent, and keeps the native header
 * title in step with it. While a counselor profile with loadStatus=success loads, handleLoadingUrl
 * runs JavaScript to read a JSON value from the page. parsePartnerName stores that value's name in
 * partnerName, which updateTitleOnScroll then reads to switch the title. Payment URLs hand off to
 * PaymentsWebActivity and close this screen.
 */
package com.peldator.trost2.domain.instant

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding2.InstantCounselingBinding
import app.di.AppDependencies
import app.extension.onClick
import app.extension.getStringOrNull
import com.google.gson.Gson
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.feature.purchase.web.PaymentsWebActivity
import org.json.JSONObject

class InstantCounselingActivity : InstantCounselingInjectingActivity() {
    private lateinit var binding: InstantCounselingBinding
    /**
     * Null until parsePartnerName succeeds. It stays null if the script result cannot be parsed,
     * and the scroll title then keeps the generic profile text.
     */
    private var partnerName: String? = null

    override fun getScreenTitle(): String? {
        return "바로상담사목록"

    }

    override fun onBackPressed() {
        // Back first walks the WebView's own history; the activity closes only when there is no
        // earlier page.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.instant_counseling_activity)
        setupWebView(binding)
        registerUrlActions(binding)
        setupListeners(binding)
    }

    private fun setupWebView(binding: InstantCounselingBinding) {
        val setting = AppDependencies.setting
        binding.webview.tokenize(setting)
        val title = intent.getStringOrNull("title")
        binding.tvTitle.text = title
        // Without a URL extra the screen keeps the title but loads nothing.
        if (!intent.hasExtra("URL")) {
            return
        }

        val url = intent.getStringExtra("URL")
        binding.webview.loadUrl(url!!)
    }

    private fun setupListeners(binding: InstantCounselingBinding) {
        // Unlike the system back key, this button closes the screen without walking the WebView
        // history.
        binding.btnBack.onClick { closeActivity(this, it!!) }
        binding.webview.setOnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldscrollY: Int ->
            updateTitleOnScroll(binding, this, v, scrollX, scrollY, oldScrollX, oldscrollY)
        }

    }

    private fun closeActivity(activity: InstantCounselingActivity, view: View) {
        activity.finish()
    }

    private fun updateTitleOnScroll(
        binding: InstantCounselingBinding,
        activity: InstantCounselingActivity,
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldscrollY: Int
    ) {
        // Past 251 px of vertical scroll the title shows the partner name, once it is known. For
        // example, scrollY 252 gives partnerName + " 상담사", and 251 or less, or no known name,
        // gives "상담사 프로필".
        if (scrollY > 251 && activity.partnerName != null) {
            binding.tvTitle.text = activity.partnerName + " 상담사"
        } else {
            binding.tvTitle.text = "상담사 프로필"
        }
    }

    private fun registerUrlActions(binding: InstantCounselingBinding) {
        binding.webview.addActionAfterFinish("new/realtime/search") { show -> showListTitle(binding, show) }
        binding.webview.addActionAfterFinish("new/realtime/profile") { url -> checkSuccessUrl(url) }
        binding.webview.addActionInLoading("paymethod=beta_realtime") { url -> ignoreLoadingUrl(url) }
        binding.webview.addActionInLoading { url -> handleLoadingUrl(binding, this, url) }
        binding.webview.addActionForBlock("service/payment/mobile") { url -> openPayment(this, url) }
    }

    private fun showListTitle(binding: InstantCounselingBinding, it: String) {
        binding.tvTitle.text = "바로상담 상담사 목록"
    }

    private fun checkSuccessUrl(url: String) {
        if (url.contains("success")) {
        }
    }

    private fun ignoreLoadingUrl(it: String) {
        // Do nothing
    }

    private fun handleLoadingUrl(
        binding: InstantCounselingBinding,
        activity: InstantCounselingActivity,
        url: String?
    ) {
        var url = url
        if (url == null) return
        // Any profile load resets the title to the generic text; only a URL that also carries
        // loadStatus=success goes on to fetch the name.
        if (url.contains("new/realtime/profile/?")) {
            binding.tvTitle.text = "상담사 프로필"
            val isLoadStatusSuccess = url.contains("loadStatus=success")
            if (isLoadStatusSuccess) {
                val uri = Uri.parse(url)
                // Without a partnerID parameter this is null and the id becomes
                // partnerProfileDetail-null. The script then yields no usable JSON, and
                // partnerName keeps its value.
                val partnerId = uri.getQueryParameter("partnerID")
                // The element id is passed as a quoted JS string literal so the query value cannot add script.
                url = "javascript:document.getElementById(${JSONObject.quote("partnerProfileDetail-$partnerId")}).value"
                // WebView hands the callback the script result JSON-encoded, so a string value
                // arrives wrapped in quotes with its inner quotes escaped.
                binding.webview.evaluateJavascript(url) { data -> parsePartnerName(activity, data) }
            }
        }
    }

    private fun parsePartnerName(activity: InstantCounselingActivity, data: String?) {
        var data = data
        try {
            // Undoes that encoding by text replacement: a result "{\"name\":\"A\"}" loses its
            // escapes and the quotes around the braces, leaving {"name":"A"} for Gson.
            data = data!!.replace("\\\"", "\"")
                .replace("\"{", "{").replace("}\"", "}")
            val paraMap =
                Gson().fromJson(data, HashMap::class.java) as HashMap<String, Any>
            assert(paraMap != null)
            // A missing name key stores the text null, because toString is called on the null
            // value. Any parse or cast failure is swallowed and leaves partnerName unchanged.
            activity.partnerName = paraMap["name"].toString()
        } catch (e: Exception) {
            // do nothing
        }
    }

    private fun openPayment(activity: InstantCounselingActivity, url: String) {
        val intent = Intent(activity.context, PaymentsWebActivity::class.java)
        intent.putExtra("inapp", url)
        // CLEAR_TOP with SINGLE_TOP reuses a PaymentsWebActivity already in the task and clears
        // what sits above it, instead of stacking a second one.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        activity.context.startActivity(intent)
        activity.finish()
    }
}
