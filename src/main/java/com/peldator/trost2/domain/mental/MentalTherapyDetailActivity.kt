/*
 * Shows a hospital or medicine detail page in a web view and sends the links the page opens to
 * other screens. onCreate inflates the binding and sets up the header. initDetail then chooses the
 * page: either a direct "URL" extra, or a server detail path built from the "from", "id" and
 * "reviewID" extras. bindWebActions registers handlers for the URLs the page tries to open. Review
 * links open a review activity for a result, and onActivityResult runs the script that activity
 * returns in this same web view. The binding field is assigned in onCreate and used by
 * onActivityResult and onDestroy.
 */
package com.peldator.trost2.domain.mental

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.domain.client.main.ClientMainActivity
import com.peldator.trost2.domain.support.SupportWebActivity
import ef.ClickUtils
import ef.Logger2
import app.extension.getStringOrNull
import ef.setTransfer
import l7.AnalyticsTracker
import u7.MentalTherapyDetailActivityBinding
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity as BaseActivity
import ve.HeadBar.HeadBarType

class MentalTherapyDetailActivity : BaseActivity() {
    private lateinit var binding: MentalTherapyDetailActivityBinding

    companion object {
        /**
         * These request codes tell the two review screens apart. onActivityResult handles both of
         * them the same way.
         */
        const val REQUESTCODE_MEDICINE_REVIEW = 1001
        const val REQUESTCODE_HOSPITAL_REVIEW = 1002
    }

    /**
     * Opens the dialer with the given URI but does not place the call. The "tel" block handler is
     * what passes the URL in.
     */
    private fun dial(url: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
    }

    private fun initDetail(binding: MentalTherapyDetailActivityBinding) {
        val btnBack = binding.btnBack
        ClickUtils.onClick(btnBack) {
            finish()
        }

        val settingManager = TrostApplication.getSettingManager()
        binding.webview.tokenize(settingManager)
        val title = getStringOrNull(intent, "title")
        binding.tvTitle.text = title

        // A full "URL" extra takes priority. The "id", "reviewID" and "from" extras are only read
        // when it is absent.
        val url = getStringOrNull(intent, "URL")
        if (url != null) {
            binding.webview.loadUrl(url)
        } else {
            val id = getStringOrNull(intent, "id")
            val reviewId = getStringOrNull(intent, "reviewID")
            Logger2.debug("id: $id, reviewId: $reviewId")

            val serverUrl = settingManager.getServerUrl()
            // For example, from="findHospitals" and id="12" with no reviewID gives
            // "<server>/service/offline/mobile/detail/?id=12". Any other or missing "from" returns
            // from initDetail here, so no page loads and the finish, console and loading handlers
            // below are never registered.
            val uriBuilder = when (getStringOrNull(intent, "from")) {
                "findHospitals" -> {
                    binding.tvTitle.text = "병원 정보"
                    Uri.parse("$serverUrl/service/offline/mobile/detail/").buildUpon()
                }
                "findMedicines" -> {
                    binding.tvTitle.text = "약 정보"
                    Uri.parse("$serverUrl/service/medicine/detail/").buildUpon()
                }
                else -> null
            } ?: return
            // Each query parameter is added only when its extra is present, so a null id or
            // reviewID adds nothing.
            id?.let {
                uriBuilder.appendQueryParameter("id", it)
            }
            reviewId?.let {
                uriBuilder.appendQueryParameter("reviewID", it)
            }
            binding.webview.loadUrl(uriBuilder.toString())
        }

        // After a page finishes loading, this calls the page's getName(), which reports the name
        // through a console message.
        binding.webview.addActionAfterFinish {
            binding.webview.useJavascript("getName()")
        }

        // This default name is used until the page reports one. It becomes the title of any
        // external link screen opened below.
        var hospitalName = "병원 이름"
        // A console message that parses as JSON with a name field replaces the header text and
        // hospitalName. A message that fails to parse leaves both unchanged.
        binding.webview.addActionWhenConsole {
            try {
                val data = Gson().fromJson(it, MentalTherapyDetailItemData::class.java)
                val title = getStringOrNull(intent, "title") ?: ""
                setDetailTitle(binding, title, data.name)
                hospitalName = data.name
            } catch (e: JsonSyntaxException) {
            }
            binding.webview.addActionForBlock { }
        }

        // A loading URL that does not contain the server URL opens in
        // MentalTherapyHospitalWebviewLinkActivity. The hospital name reported so far is used as
        // its title.
        binding.webview.addActionInLoading {
            it!!
            // 병원 정보 내 외부 링크
            val serverUrl = TrostApplication.getSettingManager().getServerUrl()
            if (!it.contains(serverUrl)) {
                startActivity(
                    Intent(context, MentalTherapyHospitalWebviewLinkActivity::class.java).also { intent ->
                        intent.putExtra("URL", it)
                        intent.putExtra("title", hospitalName)
                    }
                )
            }
        }
    }

    /**
     * Puts the name reported by the page into the header in place of the initial title.
     */
    private fun setDetailTitle(
        binding: MentalTherapyDetailActivityBinding,
        title: String,
        hospitalName: String,
    ) {
        binding.tvTitle.text = hospitalName
    }

    private fun bindWebActions(binding: MentalTherapyDetailActivityBinding) {
        val webView = binding.webview
        webView.addPopupListener(context)

        // A medicine detail link opens another instance of this activity with the link as its
        // "URL" extra. A link containing "type=" opens nothing here.
        binding.webview.addActionForBlock("service/medicine/detail/") { url ->
            if (url.contains("type=")) {
                return@addActionForBlock
            }
            startActivity(
                Intent(context, MentalTherapyDetailActivity::class.java).also { intent ->
                    intent.putExtra("URL", url)
                    intent.putExtra("title", "약 정보")
                }
            )
        }

        // A review link opens a review screen for a result. The script that screen returns is run
        // in onActivityResult.
        binding.webview.addActionForBlock("offline/review") { url ->
            val intent = Intent(context, MentalTherapyHospitalReviewActivity::class.java).also {
                it.putExtra("URL", url)
            }
            @Suppress("DEPRECATION")
            startActivityForResult(intent, REQUESTCODE_HOSPITAL_REVIEW)
        }
        binding.webview.addActionForBlock("medicine/review") { url ->
            val intent = Intent(context, MentalTherapyMedicineReviewActivity::class.java).also {
                it.putExtra("URL", url)
            }
            @Suppress("DEPRECATION")
            startActivityForResult(intent, REQUESTCODE_MEDICINE_REVIEW)
        }
        // A "tel" link is recorded with the analytics tracker, then handed to the dialer.
        binding.webview.addActionForBlock("tel") { url ->
            AnalyticsTracker.clickMentalTherapyHospitalCall()
            dial(url)
        }
        // A route link is turned into a geo URI from its dlat and dlng query parameters, e.g.
        // dlat=37.5 and dlng=127.0 give "geo:37.5,127.0". If either parameter is missing, nothing
        // opens.
        binding.webview.addActionForBlock("intent://route") {
            AnalyticsTracker.clickMentalTherapyHospitalNavigation()
            val uri = Uri.parse(it)
            val dlatString = uri.getQueryParameter("dlat")
            val dlat = dlatString?.toFloat() ?: return@addActionForBlock
            val dlngString = uri.getQueryParameter("dlng")
            val dlng = dlngString?.toFloat() ?: return@addActionForBlock
            val geoUri = Uri.parse("geo:$dlat,$dlng")
            val intent = Intent(Intent.ACTION_VIEW, geoUri)
            Logger2.debug("geo:$dlat,$dlng")
            startActivity(intent)
        }

        // The "findPartners" and "supportContact" targets each open a screen. Any other target
        // gives a null intent, so nothing starts.
        webView.setTransfer { target, option, url ->
            val intent = when (target) {
                "findPartners" -> Intent(context, ClientMainActivity::class.java).apply {
                    putExtra("from", "findPartners")
                    // If ClientMainActivity is already in the task, these flags close the
                    // activities above it and reuse that instance instead of creating a new one.
                    flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                "supportContact" -> {
                    val settingManager = TrostApplication.getSettingManager()
                    Intent(this, SupportWebActivity::class.java).apply {
                        putExtra("URL", settingManager.getServerUrl() + "/mobile/support/contact/")
                        putExtra("title", "이메일 문의")
                    }
                }
                else -> null
            }
            intent?.let {
                startActivity(it)
            }
        }

        binding.webview.addActionInLoading {
            Logger2.debug(it)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both review codes run the returned script in this web view. A result with no data or no
        // script extra does nothing.
        if ((requestCode == REQUESTCODE_MEDICINE_REVIEW || requestCode == REQUESTCODE_HOSPITAL_REVIEW) && data != null) {
            val script = data.getStringExtra(MentalTherapyHospitalReviewActivity.KEY_SCRIPT)
            script?.let {
                Logger2.debug(it)
                binding.webview.useJavascript(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initDetail and bindWebActions, which both receive
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.mental_therapy_detail_activity)

        HeadBarUtil.initHeadBar(this, R.id.header, HeadBarType.WebView)
        initDetail(binding)
        bindWebActions(binding)
    }

    override fun onDestroy() {
        // Clearing with true removes the web view's disk cache files as well as the in-memory
        // cache.
        binding.webview.clearCache(true)
        super.onDestroy()
    }
}
