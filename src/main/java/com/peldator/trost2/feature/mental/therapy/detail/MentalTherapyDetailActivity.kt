/*
 * Shows a mental therapy detail page in a web view and turns certain page links into native
 * actions. onCreate inflates the layout, then setupWebView loads either a URL passed in the intent
 * or one built from the "from", "id" and "reviewID" extras, and setupWebActions registers handlers
 * for link patterns and page transfers. The binding field is shared: onActivityResult uses it to
 * run a script returned by a review screen inside the same page, and onDestroy clears the web view
 * cache.
 */
package com.peldator.trost2.feature.mental.therapy.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.screen.ClientMainNavigator
import app.screen.SupportWebNavigator
import app.di.AppDependencies
import app.helper.AppUtils
import app.headbar.HeadBarScroller
import app.extension.onClick
import app.extension.getStringOrNull
import app.binding.MentalTherapyDetailActivityBinding
import com.peldator.trost2.R
import com.peldator.trost2.feature.counseling.eap.DalneFenViewIds as IdResources
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalReviewActivity
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalWebviewLinkActivity
import com.peldator.trost2.feature.mental.therapy.medicine.MentalTherapyMedicineReviewActivity
import com.peldator.trost2.shared.feature.base.extended.setTransfer

class MentalTherapyDetailActivity : MentalTherapyDetailActivityBase() {
    companion object {
        /**
         * Both request codes get the same handling in onActivityResult; they only tell the two
         * review screens apart.
         */
        const val REQUESTCODE_MEDICINE_REVIEW = 1001
        const val REQUESTCODE_HOSPITAL_REVIEW = 1002
    }
    /**
     * Assigned in onCreate, so onActivityResult and onDestroy depend on onCreate having run first.
     */
    private lateinit var binding: MentalTherapyDetailActivityBinding
    /**
     * Both navigators are read only inside the transfer callback, so they must be assigned before
     * the page triggers a transfer.
     */
    lateinit var clientMainNavigator: ClientMainNavigator
    lateinit var supportWebNavigator: SupportWebNavigator

    private fun dial(tel: String) {
        // The string from the "tel" block handler is parsed unchanged, so it must already carry
        // its own URI scheme.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(tel)))
    }

    private fun setupWebView(binding: MentalTherapyDetailActivityBinding) {
        binding.btnBack.onClick { finish() }

        val setting = AppDependencies.setting
        binding.webview.tokenize(setting)

        val title = intent.getStringOrNull("title")
        binding.tvTitle.text = title

        // An explicit "URL" extra wins; the built URL is used only when it is absent.
        val url = intent.getStringOrNull("URL")
        if (url != null) {
            binding.webview.loadUrl(url)
        } else {
            val id = intent.getStringOrNull("id")
            val reviewId = intent.getStringOrNull("reviewID")
            AppUtils.debug("id: $id, reviewId: $reviewId")

            val serverUrl = setting.serverUrl
            val from = intent.getStringOrNull("from")
            // Only "findHospitals" and "findMedicines" give a base URL; any other or missing value
            // returns from setupWebView, so nothing loads and the finish and loading actions below
            // are never registered.
            val urlBuilder = when(from) {
                "findHospitals" -> Uri.parse("$serverUrl/service/offline/mobile/detail/").buildUpon()
                "findMedicines" -> Uri.parse("$serverUrl/service/medicine/detail/").buildUpon()
                else -> null
            } ?: return

            // appendQueryParameter changes the builder itself, so the chain's result can be
            // dropped; e.g. findMedicines with id 7 and no reviewID gives
            // "<serverUrl>/service/medicine/detail/?id=7".
            urlBuilder
                .let {
                    if (id != null) it.appendQueryParameter("id", id)
                    else it
                }.let {
                    if (reviewId != null) it.appendQueryParameter("reviewID", reviewId)
                    else it
                }

            binding.webview.loadUrl(urlBuilder.toString())
        }

        binding.webview.addActionAfterFinish {
            binding.webview.useJavascript("getName()")
        }
        // Links leaving the own server open in a separate web view screen
        binding.webview.addActionInLoading { url ->
            val serverUrl = AppDependencies.setting.serverUrl
            // This is a substring test, so any URL containing the server address anywhere stays in
            // this web view.
            if (url.contains(serverUrl)) return@addActionInLoading
            val intent = Intent(context, MentalTherapyHospitalWebviewLinkActivity::class.java)
            intent.putExtra("URL", url)
            intent.putExtra("title", title)
            startActivity(intent)
        }
    }

    private fun setupWebActions(binding: MentalTherapyDetailActivityBinding) {
        binding.webview.addPopupListener(context)
        binding.webview.addActionForBlock("service/medicine/detail/") { url ->
            if (url.contains("type=")) return@addActionForBlock

            val title = Uri.parse(url).getQueryParameter("title")

            val intent = Intent(context, MentalTherapyDetailActivity::class.java)
            intent.putExtra("URL", url)
            intent.putExtra("title", title)
            startActivity(intent)
        }
        binding.webview.addActionForBlock("offline/review") { url ->
            val intent = Intent(context, MentalTherapyHospitalReviewActivity::class.java)
            intent.putExtra("URL", url)
            startActivityForResult(intent, REQUESTCODE_HOSPITAL_REVIEW)
        }
        binding.webview.addActionForBlock("medicine/review") { url ->
            val intent = Intent(context, MentalTherapyMedicineReviewActivity::class.java)
            intent.putExtra("URL", url)
            startActivityForResult(intent, REQUESTCODE_MEDICINE_REVIEW)
        }
        binding.webview.addActionForBlock("tel") { tel -> dial(tel) }
        binding.webview.addActionForBlock("intent://route") { url ->
            val uri = Uri.parse(url)
            // A missing dlat or dlng ends the handler; dlat=37.5 and dlng=127.0 give
            // "geo:37.5,127.0".
            val dlat = uri.getQueryParameter("dlat")?.toFloat() ?: return@addActionForBlock
            val dlng = uri.getQueryParameter("dlng")?.toFloat() ?: return@addActionForBlock
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$dlat,$dlng"))
            AppUtils.debug("geo:$dlat,$dlng")
            startActivity(intent)
        }
        binding.webview.setTransfer { from, type, data ->
            if (from == "findPartners") {
                clientMainNavigator.navigateFrom {
                    putExtra("from", "findPartners")
                    // The flags make the main screen come back from the back stack instead of
                    // stacking a new copy.
                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            } else if (from == "supportContact") {
                val setting = AppDependencies.setting
                val title = getString(R.string.mental_therapy_support_contact_title)
                supportWebNavigator.navigateFrom {
                    putExtra("URL", "${setting.serverUrl}/mobile/support/contact/")
                    putExtra("title", title)
                }
            }
        }
        // A second loading action, registered after the external-link handler, that logs every
        // loading URL.
        binding.webview.addActionInLoading { url -> AppUtils.debug(url) }
    }

    // Runs the script returned by a review screen in the web view
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked; a missing intent or "script" extra simply does nothing.
        if (requestCode == REQUESTCODE_MEDICINE_REVIEW || requestCode == REQUESTCODE_HOSPITAL_REVIEW) {
            if (data == null) return
            val script = data.getStringExtra("script")?: return
            AppUtils.debug(script)
            binding.webview.useJavascript(script)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.mental_therapy_detail_activity)
        // Runs after setContentView because the header and the web view setup below read views
        // from the inflated layout.
        HeadBarScroller.initHeadBar(this, IdResources.header, HeadBarScroller.ScrollTarget.WebView)
        setupWebView(binding)
        setupWebActions(binding)
    }

    override fun onDestroy() {
        // The cache is cleared before the superclass teardown.
        binding.webview.clearCache(true)
        super.onDestroy()
    }
}
