/*
 * Loads the page from the "url" extra after UrlPackager.packageToken and checks each URL reported
 * during loading for a "result" query value. "success" sets RESULT_OK and closes the screen, so
 * the caller's onActivityResult can continue. "fail" and any other value keep the page open. A
 * missing "url" extra closes the screen at once.
 */
package com.peldator.trost2.domain.therapyspecialist

import android.os.Bundle
import app.databinding2.TherapySpecialistPaymentBinding
import app.extension.getQuery
import app.extension.getStringOrNull
import app.extension.onDebounceClick
import app.helper.UrlPackager

class TherapySpecialistPaymentActivity : TherapySpecialistPaymentInjectingActivity() {
    private var _binding: TherapySpecialistPaymentBinding? = null
    private val binding get() = _binding!!


    private fun initWebView() {
        binding.webview.addActionInLoading { url ->
            url?.getQuery(KEY_PAYMENT_RESULT)?.let { result ->
                when (result) {
                    VALUE_PAYMENT_RESULT_SUCCESS -> {
                        setResult(RESULT_OK)
                        finish()
                    }
                    VALUE_PAYMENT_RESULT_FAILURE -> {
                        // do nothing
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = TherapySpecialistPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Closing here sets no result, so the caller receives RESULT_CANCELED.
        binding.header.btnBack.onDebounceClick { finish() }

        initWebView()

        intent.getStringOrNull("url")?.let { url ->
            UrlPackager.packageToken(url) {
                binding.webview.loadUrl(it)
            }
        } ?: finish()
    }

    companion object {
        const val KEY_PAYMENT_RESULT = "result"
        const val VALUE_PAYMENT_RESULT_SUCCESS = "success"
        const val VALUE_PAYMENT_RESULT_FAILURE = "fail"
    }
}
