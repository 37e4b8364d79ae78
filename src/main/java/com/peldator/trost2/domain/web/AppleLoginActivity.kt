/*
 * Runs Sign in with Apple inside a web view. It loads the Apple authorize page, whose redirect
 * points at the server's auth path, and acts when loading reaches that path. A fail result cancels
 * the screen. Otherwise it logs a login event, returns the token as an extra, passes the token to
 * AppleLoginProvider's callback and finishes.
 */
package com.peldator.trost2.domain.web

import app.di.AppDependencies
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.core.ProviderModule
import app.databinding2.AppleLoginBinding
import login.phone.AppleLoginProvider
import org.json.JSONException
import org.json.JSONObject

class AppleLoginActivity: AppleLoginActivityBase() {

    private val authPath: String = "/auth/sign/apple/"
    /**
     * Built during construction from the settings server URL, so authPath must stay declared above
     * this property or it is still null when the string is built.
     */
    private val authorizeUrl: String = "https://appleid.apple.com/auth/authorize?scope=email" +
            "&response_type=code%20id_token" +
            "&redirect_uri=${buildRedirectUri()}" +
            "&state=state" +
            "&client_id=YOUR_APPLE_CLIENT_ID" +
            "&response_mode=form_post"

    private lateinit var binding: AppleLoginBinding

    private fun buildRedirectUri(): String = ProviderModule.provideSettingManager().serverUrl + authPath

    private fun loadAuthPage() {
        binding.webview.addActionInLoading(authPath) { url ->
            val uri = Uri.parse(url)
            // Only the result query parameter is checked for failure; any other value, or no
            // value, is treated as success.
            if (uri.getQueryParameter("result") == "fail") {
                setResult(Activity.RESULT_CANCELED)
                finish()
                return@addActionInLoading
            }
            // 로그인 유형, 플랫폼 삽입
            val eventParams = JSONObject().apply {
                try {
                    put("가입로그인유형", "애플")
                    put("플랫폼", "App")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            AppDependencies.mixpanelAPI.track("로그인완료", eventParams)
            // The token extra is set even when the parameter is absent, so a caller can get
            // RESULT_OK with a null token.
            val token = uri.getQueryParameter("token")
            Intent().apply { putExtra("token", token) }
                .also { setResult(Activity.RESULT_OK, it) }
            if (token != null) {
                AppleLoginProvider.helperCallBack?.onNext(token)
            }
            finish()
        }
        binding.webview.loadUrl(authorizeUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AppleLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadAuthPage()
    }
}
