/*
 * Shows a counseling check report in a web view and closes it on request. onCreate reads the
 * "counselingNo" and "reviewID" string extras as ints, with -1 marking a missing extra. It then
 * builds the report URL from the server setting. UrlPackager.packageTokenWithClient hands the
 * final URL back to a callback, which loads it. Web view URLs matched by "type=" go to
 * handleActionUrl, where type "previous" closes the screen, as the confirm button also does.
 */
package com.peldator.trost2.domain.counselingcheck

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.common.Logger
import app.databinding2.CounselingCheckResultBinding
import app.di.AppDependencies
import app.extension.getStringOrNull
import app.extension.onDebounceClick
import app.helper.UrlPackager
import com.peldator.trost2.LayoutResourceIds

class CounselingCheckResultActivity : BaseCounselingCheckResultActivity() {
    private lateinit var binding: CounselingCheckResultBinding
    private var counselingNo = -1
    private var reviewId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, LayoutResourceIds.counseling_check_result_activity
        )

        val rawCounselingNo = intent.getStringOrNull("counselingNo")
        // An absent extra gives -1, while "12" gives 12. A non-numeric string makes toInt throw,
        // so -1 only stands for a missing extra.
        counselingNo = rawCounselingNo?.toInt() ?: -1

        // A missing value is only logged, and -1 still goes into the report query.
        if (counselingNo == -1) {
            Logger.e("Non-available counseling number")
        }

        val rawReviewID = intent.getStringOrNull("reviewID")
        reviewId = rawReviewID?.toInt() ?: -1

        if (reviewId == -1) {
            Logger.e("Non-available review ID")
        }
        setupViews(binding)
        setupActionListener(binding)
    }

    private fun setupViews(binding: CounselingCheckResultBinding) {
        binding.btnConfirm.onDebounceClick { view -> onConfirmClick(this, view) }
        // With counselingNo 12 and reviewId 5, the query ends in "?counselingNo=12&reviewID=5".
        UrlPackager.packageTokenWithClient(
            AppDependencies.setting.serverUrl + "/mobile/counselingCheck/report/?counselingNo=$counselingNo&reviewID=$reviewId"
        ) { loadReportUrl(binding, it!!) }
    }

    private fun setupActionListener(binding: CounselingCheckResultBinding) {
        binding.webView.addActionForBlock("type=") { url -> handleActionUrl(this, url) }
    }

    private fun onConfirmClick(activity: CounselingCheckResultActivity, view: View) {
        activity.finish()
    }

    private fun loadReportUrl(binding: CounselingCheckResultBinding, url: String) {
        binding.webView.loadUrl(url)
    }

    private fun handleActionUrl(activity: CounselingCheckResultActivity, it: String) {
        val uri = Uri.parse(it)
        val data = uri.getQueryParameter("type")

        // URLs without a type parameter are ignored.
        if (data == null) return
        activity.handleAction(data, uri)
    }

    /**
     * Only "previous" is acted on, and any other type value does nothing.
     */
    private fun handleAction(action: String, uri: Uri) {
        when (action) {
            "previous" -> this.finish()
        }
    }
}
