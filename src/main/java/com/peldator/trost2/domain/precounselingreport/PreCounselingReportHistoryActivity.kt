/*
 * Shows report history in a web view loaded from the "url" extra. The stored access and refresh
 * tokens are added as query parameters only when the page is on the configured server's host and
 * scheme. Unlike the list screen, the URL is used as given, with no server prefix, and a missing
 * extra loads nothing instead of finishing the screen. A "loadStatus=" URL from the web view ends
 * the progress indicator, and closing goes through FinishActivityVertical.
 */
package com.peldator.trost2.domain.precounselingreport

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.databinding2.PreCounselingReportHistoryBinding
import app.di.AppDependencies
import app.session.UserDataStore
import com.peldator.trost2.StringResourceIds

class PreCounselingReportHistoryActivity : PreCounselingReportHistoryActivityBase() {

	private var binding: PreCounselingReportHistoryBinding? = null
	private val binding_get: PreCounselingReportHistoryBinding
		get() = this.binding!!

	private fun loadPage(webview: WebView, url: String?) {

		// A missing "url" extra returns here without loading anything, and onCreate still calls
		// startProgress afterwards.
		if (url == null) {
			return
		}
		val setting = AppDependencies.setting
		this.runWithValidToken { loadAuthenticatedUrl(url, webview, setting) }
	}

	private fun loadAuthenticatedUrl(
		url: String, webview: WebView, setting: UserDataStore,
	) {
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

	private fun isServerUrl(url: String, setting: UserDataStore): Boolean {
		val target = Uri.parse(url)
		val server = Uri.parse(setting.serverUrl.toString())
		return target.host != null &&
			target.host.equals(server.host, ignoreCase = true) &&
			target.scheme.equals(server.scheme, ignoreCase = true)
	}


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = PreCounselingReportHistoryBinding.inflate(layoutInflater)
		setContentView(binding_get.root)

		val url = intent.getStringExtra("url")

		loadPage(
			binding_get.webview,
			url
		)

		// Progress starts after the load is requested, and handleLoadStatus is where it ends.
		startProgress()

		binding_get.btnClose.setOnClickListener {
			this.onBackClicked(
				it
			)
		}

		binding_get.webview.addActionForBlock("loadStatus=") {
			this.handleLoadStatus(
				it
			)
		}
	}

	override fun onStart() {
		super.onStart()

		binding_get.webview.refreshPage()
	}

	override fun onBackPressed() = this.FinishActivityVertical()

	private fun onBackClicked(view: View) = onBackPressed()

	/**
	 * Only "fail" shows the no-connection message; other values, or a missing value, are ignored
	 * once the progress has ended.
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
