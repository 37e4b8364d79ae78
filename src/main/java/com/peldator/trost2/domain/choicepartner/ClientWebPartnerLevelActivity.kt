/*
 * Displays the web page given in the url extra, with a back button that just finishes. With
 * notNeedToken set, the URL loads unchanged. Otherwise a URL without https is prefixed with the
 * server address and passed to UrlPackager.packageToken, whose callback loads the returned
 * address.
 */
package com.peldator.trost2.domain.choicepartner

import android.os.Bundle
import app.databinding2.ActivityClientWebPartnerLevelBinding
import app.di.AppDependencies
import app.helper.UrlPackager

class ClientWebPartnerLevelActivity : ClientWebPartnerLevelActivityBase() {

    private var binding: ActivityClientWebPartnerLevelBinding? = null
    private val _binding get() = binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClientWebPartnerLevelBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        loadContent()
        _binding.btnBack.setOnClickListener {
            finish()
        }
    }

    private fun loadContent() {
        if (intent.getBooleanExtra("notNeedToken", false)) {
            intent.getStringExtra("url")?.also {
                _binding.webview.loadUrl(it)
            }
        } else {
            val oldUrl = intent.getStringExtra("url")
            // For example, a relative path such as /x becomes serverUrl followed by /x.
            val url = if (!oldUrl?.contains("https")!!) {
                AppDependencies.setting.serverUrl + oldUrl
            } else {
                oldUrl
            }

            UrlPackager.packageToken(url) { packedUrl->
                this._binding.webview.loadUrl(packedUrl!!)
            }
        }
    }
}
