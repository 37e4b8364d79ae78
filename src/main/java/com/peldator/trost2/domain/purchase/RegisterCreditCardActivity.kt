/*
 * Hosts the card-registration web page given in the URL extra and turns its confirm redirect into
 * an activity result. The success marker sets RESULT_OK and the fail marker RESULT_CANCELED, and
 * either one closes the screen. The back button closes without setting a result, which the caller
 * receives as RESULT_CANCELED.
 */
package com.peldator.trost2.domain.purchase

import android.os.Bundle
import app.databinding2.RegisterCreditCardBinding
import app.extension.onClick

class RegisterCreditCardActivity : RegisterCreditCardActivityBase() {
    private val successUrl = "confirm?registerResult=success"
    private val failUrl = "confirm?registerResult=fail"
    private var _binding: RegisterCreditCardBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = RegisterCreditCardBinding.inflate(layoutInflater)
        setContentView(_binding!!.root)

        // Without a URL extra there is no page to load.
        if(!intent.hasExtra("URL")) {
            finish()
            return
        }

        init()
        setupWebHandlers()
        intent.getStringExtra("URL")?.let { binding.webview.loadUrl(it) }
    }

    private fun setupWebHandlers() = with(binding.webview) {
        addActionForBlock(failUrl) {
            setResult(RESULT_CANCELED)
            finish()
        }
        addActionForBlock(successUrl) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun init() = with(binding) {
        btnBack.onClick { finish() }
    }
}
