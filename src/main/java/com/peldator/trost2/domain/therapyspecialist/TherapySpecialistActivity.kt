/*
 * Shows a web page and passes the URLs its web view reports to a presenter, which decides whether
 * to open a payment screen or a partner profile. onCreate builds the presenter, which registers
 * itself through setPresenter, before initWebView installs the callback that uses mPresenter, so
 * that order must hold. The page comes from the "url" extra after UrlPackager.packageToken, and a
 * missing extra closes the screen. A successful payment result moves to the client main screen and
 * closes this one.
 */
package com.peldator.trost2.domain.therapyspecialist

import android.content.Intent
import android.os.Bundle
import com.peldator.trost2.domain.client.main.ClientMainActivity
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity
import com.peldator.trost2.feature.purchase.web.PaymentsWebActivity
import app.databinding2.TherapySpecialistActivityBinding
import app.extension.getQueries
import app.extension.getStringOrNull
import app.extension.onDebounceClick
import app.helper.UrlPackager

class TherapySpecialistActivity : TherapySpecialistInjectingActivity() , TherapySpecialistView {
    private lateinit var mPresenter: TherapySpecialistPresenter
    private var _binding: TherapySpecialistActivityBinding? = null
    /**
     * Valid only between onCreate assigning _binding and teardown; reading it earlier throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var currentUrl : String = ""

    private fun initWebView() {
        // Each reported URL is sent to the presenter along with its parsed query parameters.
        binding.webview.addActionForBlock { url ->
            mPresenter.checkUrl(url, url.getQueries())
        }
    }

    override fun setPresenter(presenter: TherapySpecialistPresenter) {
        this.mPresenter = presenter
    }

    /**
     * Started for a result with REQUEST_CODE_THERAPYSPECIALIST_PAYMENT. Clear-top plus single-top
     * reuse an existing payment screen on the back stack instead of stacking a second one.
     */
    override fun moveToPayment(url: String, id: String) {
        UrlPackager.packageToken(url) {
            Intent(this, PaymentsWebActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("inapp", url)
                startActivityForResult(this, REQUEST_CODE_THERAPYSPECIALIST_PAYMENT)
            }
        }
    }

    override fun moveToProfile(url: String) {
        Intent(this, ProfileClientActivity::class.java).apply {
            putExtra("url", url)
            putExtra("isAvailSelection", false)
            startActivity(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored and leave this screen open.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_THERAPYSPECIALIST_PAYMENT -> {
                Intent(this, ClientMainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("from", "chat")
                    startActivity(this)
                }
                // Finishing keeps Back on the main screen from returning to this page.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = TherapySpecialistActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter's init block calls setPresenter, so mPresenter is set before initWebView
        // needs it.
        TherapySpecialistPresenterImpl(this)

        initWebView()

        binding.header.btnBack.onDebounceClick { onBackPressed() }
        intent.getStringOrNull("url")?.let { url ->
            intent.getStringOrNull("type")
            UrlPackager.packageToken(url) {
                binding.webview.loadUrl(it)
            }
        } ?: finish()
    }

    companion object {
        const val REQUEST_CODE_THERAPYSPECIALIST = 2000
        const val REQUEST_CODE_THERAPYSPECIALIST_PAYMENT = 2001
    }
}
