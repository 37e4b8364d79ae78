/*
 * Shows a pre-counseling report result page in a web view loaded from the "url" extra and sends
 * links clicked there to other screens. onCreate loads the page, stores any clientID query value
 * and registers URL handlers. "closePage=success" closes the screen, "/detail" opens the history
 * screen, "mobile/partner/profile/" opens the client profile with the link's query parameters as
 * extras, and "loadStatus=" ends the progress indicator. The list button reopens the report list
 * with the clientID carried over and finishes this screen. Stored tokens are appended only to URLs
 * on the configured server.
 */
package com.peldator.trost2.domain.precounselingreport

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.databinding2.PreCounselingReportResultBinding
import app.di.AppDependencies
import app.session.UserDataStore
import com.google.gson.JsonObject
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView

class PreCounselingReportResultActivity : PreCounselingReportResultActivityBase() {

	private var binding: PreCounselingReportResultBinding? = null
	private val binding_get: PreCounselingReportResultBinding
		get() = this.binding!!

	/**
	 * These patterns are handed to addActionForBlock in onCreate.
	 */
	private val closeSuccessPattern = "closePage=success"
	private val detailPattern = "/detail"

	private var hasClientId: Boolean = false

	private var clientId: String = ""

	private fun appendClientId(url: String): String {
		// Only a non-empty id taken from the starting URL is appended; for example, clientID 42
		// adds "&clientID=42".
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

	/**
	 * Unlike the list screen, relative URLs are not prefixed with the server address here.
	 */
	private fun loadPage(webview: ExtendedWebView, url: String?) {

		if (url == null) {
			return
		}
		val setting = AppDependencies.setting
		this.runWithValidToken { loadAuthenticatedUrl(url, webview, setting) }
	}

	private fun loadAuthenticatedUrl(
		url: String, webview: ExtendedWebView, setting: UserDataStore,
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

		binding = PreCounselingReportResultBinding.inflate(layoutInflater)
		setContentView(binding_get.root)

		if (hasNoUrl()) {
			this.finishActivity()
			return
		}

		this.startProgress()

		val url = this.intent.getStringExtra("url")

		this.loadPage(
			binding_get.webview, url
		)

		// The id is kept so that openHistoryPage and openListPage can pass it on.
		hasClientId = url != null && url.contains("clientID")
		if (hasClientId) {
			clientId = Uri.parse(url).getQueryParameter("clientID") ?: ""
		}

		binding_get.webview.addActionForBlock(closeSuccessPattern) {
			this.goBack(
				it
			)
		}

		binding_get.webview.addActionForBlock(detailPattern) {
			this.openHistoryPage(
				it
			)
		}

		binding_get.webview.addActionForBlock("loadStatus=") {
			this.handleLoadStatus(
				it
			)
		}

		binding_get.webview.addActionForBlock("mobile/partner/profile/") {
			this.openProfileClient(
				it
			)
		}

		binding_get.btnList.setOnClickListener {
			this.openListPage(
				it
			)
		}

	}

	override fun onStart() {
		super.onStart()

		binding_get.webview.refreshPage()
	}

	override fun onBackPressed() = finishActivity()

	private fun goBack(url: String) = onBackPressed()

	/**
	 * The history URL gets this screen's clientID and is started with FLAG_ACTIVITY_CLEAR_TOP and
	 * FLAG_ACTIVITY_SINGLE_TOP through StartactivityVertical.
	 */
	private fun openHistoryPage(url: String) {

		val intent = Intent(
			this@PreCounselingReportResultActivity,
			PreCounselingReportHistoryActivity::class.java
		)
		intent.putExtra("url", appendClientId(url))
		val flag = Intent.FLAG_ACTIVITY_CLEAR_TOP or
			Intent.FLAG_ACTIVITY_SINGLE_TOP
		intent.flags = flag

		this.StartactivityVertical(intent)
	}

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

	/**
	 * Turns a URL's query into string properties. For example,
	 * "…/profile/?userId=7&name=J%20K&flag" gives userId "7" and name "J K". Text without "?" is
	 * parsed whole, because indexOf returns -1 and substring then starts at 0. A repeated key
	 * keeps its last value.
	 */
	private fun getJsonObjectFromUrlParameter(url: String): JsonObject {

		val jsonObject = JsonObject()

		val jsonParam = url.substring(url.indexOf("?") + 1)

		val parts = jsonParam.split("&")
		for (part in parts) {
			// The limit of 2 keeps any later "=" signs inside the value, so "k=a=b" gives the
			// value "a=b".
			val pp = part.split("=", limit = 2)

			// parameters without a value are skipped
			if (pp.size > 1) {
				jsonObject.addProperty(pp[0], Uri.decode(pp[1]))
			}
		}

		return jsonObject
	}


	private fun openProfileClient(url: String) {
		val intent = Intent(
			this@PreCounselingReportResultActivity,
			ProfileClientActivity::class.java
		)

		val jsonObject = getJsonObjectFromUrlParameter(url)
		// Each parameter becomes a string extra of the same name for ProfileClientActivity.
		for (key in jsonObject.keySet()) {
			intent.putExtra(key, jsonObject[key].asString)
		}

		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP.or(Intent.FLAG_ACTIVITY_SINGLE_TOP))
		this.startActivity(intent)
	}

	/**
	 * Builds the list address from serverUrl plus "/mobile/preCounselingReport/list/" and adds the
	 * clientID. This screen finishes after the list screen is started.
	 */
	private fun openListPage(view: View) {

		val setting = AppDependencies.setting
		val intent = Intent(
			this@PreCounselingReportResultActivity,
			PreCounselingReportActivity::class.java
		)
		intent.putExtra("url",
			appendClientId(setting.serverUrl + "/mobile/preCounselingReport/list/"))

		intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

		this.startActivity(intent)
		this.finish()
	}
}
