/*
 * Shows the pre-counseling report list in a web view whose address comes from the "url" extra, and
 * finishes at once when that extra is absent. onCreate loads the page, records any clientID query
 * value from that address and registers web view handlers. A URL matching
 * "preCounselingReport/?id=" goes to openResultPage, which opens the result screen with the
 * clientID carried over. A "loadStatus=" URL ends the progress indicator. Pages on the configured
 * server get the stored access and refresh tokens as query parameters, while other addresses load
 * unchanged.
 */
package com.peldator.trost2.domain.precounselingreport

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.databinding2.PreCounselingReportBinding
import app.di.AppDependencies
import app.helper.AppUtils
import app.session.UserDataStore
import com.peldator.trost2.StringResourceIds

class PreCounselingReportActivity : PreCounselingReportActivityBase() {

	/**
	 * Set in onCreate only when the starting URL contains "clientID"; appendClientId checks it
	 * before copying the id onto outgoing URLs.
	 */
	private var hasClientId: Boolean = false
	private var binding: PreCounselingReportBinding? = null
	/**
	 * Throws if read before onCreate has inflated the binding.
	 */
	private val binding_get: PreCounselingReportBinding
		get() = this.binding!!

	private var clientId: String = ""

	private fun appendClientId(url: String): String {
		return if (hasClientId && clientId.length > 0) {
			val uri = Uri.parse(url)
			val newUri =
				uri.buildUpon().appendQueryParameter("clientID", clientId).build()
			newUri.toString()
		} else {
			url
		}
	}

	private fun hasNoUrl() = (this.intent.hasExtra("url")).not()

	private fun loadPage(webview: WebView, url: String?) {

		if (url == null) {
			return
		}
		var fullEdUrl = url
		val setting = AppDependencies.setting
		// Any URL without "https" in it is treated as relative, so "/mobile/report" becomes
		// serverUrl + "/mobile/report".
		if (!url.contains("https")) {
			fullEdUrl = setting.serverUrl + url
		}

		this.runWithValidToken { loadAuthenticatedUrl(fullEdUrl, webview, setting) }
	}

	private fun loadAuthenticatedUrl(
		url: String, webview: WebView, setting: UserDataStore,
	) {
		// Tokens are added only when both host and scheme match the configured server; any other
		// address is loaded without them.
		if (!isServerUrl(url, setting)) {
			webview.loadUrl(url)
			return
		}

		val uri = Uri.parse(url)

		val newUri = uri.buildUpon()

		newUri.appendQueryParameter("accessToken", setting.getAccessToken())
		newUri.appendQueryParameter("accessTokenExpiredAt", setting.getAccessTokenExpired())
		newUri.appendQueryParameter("refreshToken", setting.getRefreshToken())
		newUri.appendQueryParameter("refreshTokenExpiredAt", setting.getRefreshTokenExpired())

		val fullServerUrl = newUri.toString()

		webview.loadUrl(fullServerUrl)
	}

	/**
	 * Hosts that differ only in letter case still match, while a URL that parses without a host
	 * never matches.
	 */
	private fun isServerUrl(url: String, setting: UserDataStore): Boolean {
		val target = Uri.parse(url)
		val server = Uri.parse(setting.serverUrl.toString())
		return target.host != null &&
			target.host.equals(server.host, ignoreCase = true) &&
			target.scheme.equals(server.scheme, ignoreCase = true)
	}


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = PreCounselingReportBinding.inflate(layoutInflater)
		setContentView(binding_get.root)

		if (hasNoUrl()) {
			finishActivity()
			return
		}

		startProgress()

		val url = intent.getStringExtra("url")

		loadPage(
			binding_get.webview,
			url
		)

		// This runs after loadPage, which only needs the URL; the id is used later by
		// openResultPage. A URL that contains "clientID" with no value leaves clientId empty, so
		// appendClientId adds nothing.
		hasClientId = url != null && url.contains("clientID")
		if (hasClientId) {
			clientId = Uri.parse(url).getQueryParameter("clientID") ?: ""
		}

		binding_get.webview.addActionInLoading {
			this.logMessage(
				it
			)
		}

		binding_get.webview.addActionForBlock("preCounselingReport/?id=") {
			this.openResultPage(
				it
			)
		}

		binding_get.webview.addActionForBlock("loadStatus=") {
			this.handleLoadStatus(
				it
			)
		}

		binding_get.btnBack.setOnClickListener {
			this.onBackClicked(
				it
			)
		}

	}

	override fun onStart() {
		super.onStart()

		binding_get.webview.refreshPage()
	}

	override fun onBackPressed() = finishActivity()

	private fun onBackClicked(view: View) = onBackPressed()

	private fun logMessage(url: String) {
		AppUtils.debug(url)
	}

	private fun openResultPage(url: String) {

		val intent = Intent(
			this@PreCounselingReportActivity,
			PreCounselingReportResultActivity::class.java
		)
		// Carries this screen's clientID onto the result URL before the result screen opens.
		intent.putExtra("url", appendClientId(url))
		val flag = Intent.FLAG_ACTIVITY_CLEAR_TOP or
			Intent.FLAG_ACTIVITY_SINGLE_TOP
		intent.flags = flag

		this.finishActivity(intent)
	}

	/**
	 * Each "loadStatus=" URL ends the progress started in onCreate. Only the value "fail" shows
	 * the no-connection message; any other value, or none, is ignored.
	 */
	private fun handleLoadStatus(url: String) {

		this.endProgress()

		val loadStatus = Uri.parse(url).getQueryParameter("loadStatus")
		when (loadStatus) {
			"success" -> {
				//do nothing
			}

			"fail" -> {
				this.toast(StringResourceIds.info_network_no_connection)
			}

			else -> {
				//do nothing
			}
		}
	}

}
