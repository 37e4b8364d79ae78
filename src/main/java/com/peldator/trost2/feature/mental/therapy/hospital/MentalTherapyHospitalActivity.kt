/*
 * Shows the hospital-finder web page in a WebView and turns actions from that page into native
 * screens. onCreate binds the layout and then checks location permission. If permission is already
 * granted, setupWebView runs at once; otherwise it runs from onRequestPermissionsResult, whatever
 * the user chose. On a fresh start, an "id" extra is forwarded straight to the detail screen. Page
 * actions with the "search/" and "keyword/" prefixes start screens for a result, and an OK result
 * returns through a launcher that injects a script into the current page.
 */
package com.peldator.trost2.feature.mental.therapy.hospital

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import center.AddressSearch
import center.SearchOptions
import com.peldator.trost2.R
import com.peldator.trost2.feature.mental.therapy.detail.MentalTherapyDetailActivity
import app.binding.MentalTherapyActivityHospitalBinding
import app.di.AppDependencies
import app.helper.AppUtils
import javax.inject.Inject
import app.screen.ProfileClientNavigator
import app.screen.SearchRoute
import app.screen.ServiceRoute
import com.peldator.trost2.shared.feature.base.extended.setTransfer

class MentalTherapyHospitalActivity : InjectableMentalTherapyHospitalActivity() {
    private lateinit var binding: MentalTherapyActivityHospitalBinding

    /**
     * Matches the permission result callback to this request; results that carry any other code
     * are ignored there.
     */
    private val permissionRequestCode = 1001
    private val requiredPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Runs block immediately only when every location permission is already granted. Otherwise it
     * only asks for them, and the web view is then set up from onRequestPermissionsResult rather
     * than by block.
     */
    private fun requestPermissionsThen(block: () -> Unit) {
        if (hasAllPermissions(*requiredPermissions)) {
            block()
        } else {
            requestPermissions(requiredPermissions, permissionRequestCode)
        }
    }

    /**
     * Returns false at the first permission that is not granted; an empty argument list returns
     * true.
     */
    private fun hasAllPermissions(vararg permissions: String): Boolean {
        for (permission in permissions)
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false
        return true
    }

    private fun setupAfterPermission() {
        setupWebView(binding)
    }

    /**
     * Does nothing unless the activity was started with an "id" extra; "reviewID" is optional and
     * is copied only when present.
     */
    private fun handleIntentExtras() {
        val id = intent.getStringExtra("id") ?: return
        val reviewID = intent.getStringExtra("reviewID")

        // This local intent shadows the activity's own intent, so the following lines fill in the
        // new one for the detail screen.
        val intent = Intent(context, MentalTherapyDetailActivity::class.java)
        intent.putExtra("from", "findHospitals")
        intent.putExtra("id", id)
        if (reviewID != null) {
            intent.putExtra("reviewID", reviewID)
        }
        startActivity(intent)
    }

    override fun getTitleText(): String? {
        return "병원찾기"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.mental_therapy_activity_hospital)
        requestPermissionsThen { setupAfterPermission() }

        // Forwarding happens only on first creation, so recreating the activity after a
        // configuration change does not open the detail screen a second time.
        if (savedInstanceState == null) {
            handleIntentExtras()
        }
    }

    // ==================================== Permission ====================================

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // index walks permissions in step with grantResults, so each logged result is paired
            // with its permission name.
            var index = 0
            for (result in grantResults) {
                AppUtils.debug("Permission[${permissions[index]}] = ${if(result == PackageManager.PERMISSION_GRANTED) "GRANTED" else "DENIAL"}")
                index++
            }
            // The web view is set up after a denial as well as after a grant.
            setupWebView(binding)
        }
    }

    // ==================================== Navigators ===================================

    @Inject lateinit var searchNavigator: SearchRoute
    @Inject lateinit var clientWebKeywordFilterNavigator: ServiceRoute
    @Inject lateinit var profileClientNavigator: ProfileClientNavigator

    // ==================================== WebView & JavaScript SetUp ====================================

    private val keywordLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // A result without data is ignored; otherwise the returned extras become a script that
        // runs in the page already loaded.
        result.data?.let { data ->
            val script = SearchOptions.of(data).toScript()
            binding.webview.useJavascript(script)
        }
    }

    /**
     * Like keywordLauncher, both launchers are property initializers, so they are registered
     * during construction, before the activity starts, as the Activity Result API requires.
     */
    private val searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // The returned address data is turned into a script and run in the loaded page.
        result.data?.let { data ->
            val script = AddressSearch.of(data).toScript()
            binding.webview.useJavascript(script)
        }
    }

    /**
     * Builds the page URL from the configured server URL, for example
     * "<serverUrl>/service/offline/mobile". tokenize runs before loadUrl, and the action handlers
     * are attached after it.
     */
    private fun setupWebView(binding: MentalTherapyActivityHospitalBinding) {
        val setting = AppDependencies.setting
        val url = "${setting.serverUrl}/service/offline/mobile"
        binding.title.text = getString(R.string.mental_therapy_find_hospital_title)

        binding.btnBack.setOnClickListener { v ->
            closeActivity(v)
        }

        binding.webview.tokenize(setting)
        binding.webview.loadUrl(url)
        // URL prefixes route page actions: "detail/" opens the detail screen, "search/" opens the
        // address search, and "keyword/" opens the keyword filter.
        binding.webview.addActionForBlock("detail/", callback = ::openDetail)
        binding.webview.addActionForBlock("search/", callback = ::openSearchFromWebView)
        binding.webview.addPopupListener(this)
        binding.webview.addActionForBlock("keyword/", callback = ::openKeywordFilter)
        binding.webview.setTransfer(::handleWebAction)
    }

    /**
     * Only the "findPartners" target is acted on; any other target is ignored. For example,
     * options=age/gender&age=30 gives the extras age="30" and gender, which is null when that
     * query parameter is missing. When option is "removeBeforeDepth", the flags become
     * CLEAR_TOP|SINGLE_TOP; otherwise they are 0.
     */
    private fun handleWebAction(target: String, option: String, extraUri: Uri) {
        when (target) {
            "findPartners" -> {
                profileClientNavigator.navigateFrom({ intent ->
                    val values = extraUri.getQueryParameter("options")?.split("/") ?: emptyList()
                    for (value in values) {
                        intent.putExtra(value, extraUri.getQueryParameter(value))
                    }
                    intent.setFlags(if (option == "removeBeforeDepth") Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP else 0)
                })
            }
        }
    }

    private fun closeActivity(v: View) {
        finish()
    }

    /**
     * The detail screen receives the full action string as "URL" and its "title" query parameter,
     * which is null when that parameter is absent.
     */
    private fun openDetail(str: String) {
        val uri = Uri.parse(str)
        val title = uri.getQueryParameter("title")
        val intent = Intent(context, MentalTherapyDetailActivity::class.java)
        intent.putExtra("URL", str)
        intent.putExtra("title", title)
        startActivity(intent)
    }

    /**
     * Opens the keyword filter for the "mentalHospital" service; its OK result comes back through
     * keywordLauncher.
     */
    private fun openKeywordFilter(it: String) {
        clientWebKeywordFilterNavigator.navigateFromWithLauncher({ intent ->
            intent.putExtra("service", "mentalHospital")
            intent.putExtra("URL", it)
            intent.putExtra("title", "키워드로 찾기")
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }, launcher = keywordLauncher)
    }

    /**
     * Opens the address search for the "centerLocation" service; its OK result comes back through
     * searchLauncher.
     */
    private fun openSearchFromWebView(str: String) {
        AppUtils.debug(str)
        searchNavigator.navigateFromWithLauncher({ intent ->
            intent.putExtra("service", "centerLocation")
            intent.putExtra("URL", str)
            intent.putExtra("title", getString(R.string.mental_therapy_search_hospital_address_title))
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }, launcher = searchLauncher)
    }
}
