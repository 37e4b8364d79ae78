/*
 * Shows the medicine list page from the server's /service/medicine path in a web view and turns
 * its actions into native screens. init sets up the web view, and then openDetailFromIntent may
 * push a detail screen named by the launching intent. "detail/" actions open
 * MentalTherapyDetailActivity, "test/medicine/" actions open MedicineSelfCheckActivity, and a
 * "findPartners" transfer goes through the injected ProfileClientNavigator.
 */
package com.peldator.trost2.feature.mental.therapy.medicine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.MentalTherapyActivityMedicineBinding
import com.peldator.trost2.R
import com.peldator.trost2.shared.feature.base.extended.WebViewBridge
import app.di.AppDependencies
import app.helper.AppUtils
import app.screen.ProfileClientNavigator
import com.peldator.trost2.feature.mental.therapy.detail.MentalTherapyDetailActivity
import com.peldator.trost2.feature.mental.therapy.medicine.selfcheck.MedicineSelfCheckActivity
import javax.inject.Inject

class MentalTherapyMedicineActivity : InjectableMentalTherapyMedicineActivity() {
    private lateinit var binding: MentalTherapyActivityMedicineBinding

    @Inject
    lateinit var profileClientNavigator: ProfileClientNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.mental_therapy_activity_medicine)
        init()
        openDetailFromIntent()
    }

    private fun init() {
        val setting = AppDependencies.setting
        val serviceUrl = setting.serverUrl + "/service/medicine"
        binding.btnBack.setOnClickListener(this::finishOnClick)
        binding.webview.tokenize(setting)
        binding.webview.loadUrl(serviceUrl)
        binding.webview.addActionForBlock("detail/", this::openDetail)
        WebViewBridge.setTransfer(binding.webview, this::handleTransfer)
        binding.webview.addActionForBlock("test/medicine/", this::openSelfCheck)
        binding.webview.addActionInLoading(this::logDebug)
    }

    private fun finishOnClick(view: View) {
        finish()
    }

    private fun openDetailFromIntent() {
        // Both extras are read before the local intent below is declared, because that local
        // shadows the activity's intent property; without an "id" nothing opens.
        val id = intent.getStringExtra("id") ?: return
        val reviewID = intent.getStringExtra("reviewID")
        val intent = Intent(context, MentalTherapyDetailActivity::class.java).apply {
            putExtra("from", "findMedicines")
            putExtra("id", id)
            // reviewID is forwarded only when the launching intent carried one.
            reviewID?.let { putExtra("reviewID", it) }
        }
        startActivity(intent)
    }

    private fun openDetail(url: String) {
        // For a url ending "?title=Sleep" the title is "Sleep"; without that parameter it is null.
        val title = Uri.parse(url).getQueryParameter("title")
        val intent = Intent(context, MentalTherapyDetailActivity::class.java).apply {
            putExtra("URL", url)
            putExtra("title", title)
        }
        startActivity(intent)
    }

    private fun handleTransfer(target: String, option: String, uri: Uri) {
        if (target == "findPartners") {
            // For "options=a/b" the keys are a and b; with no options parameter the list is empty,
            // so only the flags get set.
            val keys = uri.getQueryParameter("options")?.split("/") ?: emptyList()
            // Inside the lambda, this is the Intent given as the lambda's receiver; it is filled
            // and returned to the navigator.
            profileClientNavigator.navigateFrom({
                handleFindPartnersOptions(keys, option, uri, this)
            })
        }
    }

    private fun handleFindPartnersOptions(keys: List<String>, option: String, uri: Uri, intent: Intent): Intent {
        // Each extra holds the query parameter of the same name, or null if it is absent:
        // options=a/b with a=1 gives a="1" and b=null.
        keys.forEach { key ->
            intent.putExtra(key, uri.getQueryParameter(key))
        }
        // setFlags replaces any existing flags, so every option except "removeBeforeDepth" leaves
        // the intent with no flags.
        return intent.setFlags(
            if (option == "removeBeforeDepth") Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP else 0
        )
    }

    private fun openSelfCheck(url: String) {
        val title = getString(R.string.mental_therapy_selfcheck_title)
        val intent = Intent(context, MedicineSelfCheckActivity::class.java).apply {
            putExtra("URL", url)
            putExtra("title", title)
        }
        startActivity(intent)
    }

    private fun logDebug(message: String) {
        AppUtils.debug(message)
    }
}
