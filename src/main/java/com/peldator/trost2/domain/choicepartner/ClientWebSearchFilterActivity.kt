/*
 * Hosts a web page where the user picks partner search filters, then returns them to the caller as
 * an activity result. On create it builds a FilterPresenter, which registers itself through
 * setPresenter and then supplies the filter page URL through onUpdateUrl for the web view to load.
 * URL actions caught by the web view go to the presenter, which turns the query into a JSON string
 * and calls onCompleteFilter; back and cancel end with RESULT_CANCELED instead.
 */
package com.peldator.trost2.domain.choicepartner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.core.ProviderModule
import app.databinding2.ActivityClientWebSearchFilterBinding
import app.headbar.HeadBarScroller
import com.peldator.trost2.ViewIds

class ClientWebSearchFilterActivity : ClientWebSearchFilterActivityBase(), FilterView {

    private var binding: ActivityClientWebSearchFilterBinding? = null
    lateinit var mPresenter: PartnerSearchPresenter

    override fun setPresenter(presenter: PartnerSearchPresenter) {
        mPresenter = presenter
    }

    /**
     * Throws if read before onCreate has inflated the layout.
     */
    private val currentBinding get() = binding!!

    companion object {
        private fun openPartnerLevel(activity: ClientWebSearchFilterActivity, url: String) {
            val intent = Intent(activity.context, ClientWebPartnerLevelActivity::class.java)
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }

        private fun applyFilter(activity: ClientWebSearchFilterActivity, url: String) {
            activity.mPresenter.setFilter(url)
        }

        private fun onCancelClick(activity: ClientWebSearchFilterActivity, view: View) {
            activity.onCancelFilter()
        }
    }

    /**
     * Does not call super, so back always goes through the cancel path and a result code is set
     * before finishing.
     */
    override fun onBackPressed() {
        onCancelFilter()
    }

    override fun onCancelFilter() {
        // No "filter" extra is returned on cancel.
        setResult(Activity.RESULT_CANCELED)
        FinishActivityVertical()
    }

    override fun onCompleteFilter(filters: String) {
        val intent = Intent()
        intent.putExtra("filter", filters)
        // The caller reads the JSON object string under "filter".
        setResult(Activity.RESULT_OK, intent)
        FinishActivityVertical()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityClientWebSearchFilterBinding.inflate(layoutInflater)
        setContentView(currentBinding.root)

        val setting = ProviderModule.provideSettingManager()

        // The constructor's setPresenter call fills mPresenter, so this must run before onStart,
        // or the lateinit property throws.
        FilterPresenter(setting, this)
        mPresenter.onStart(intent.extras)

        bindListeners()
        initHeaderBar()
    }

    override fun onUpdateUrl(url: String) {
        currentBinding.webviewSearch.loadUrl(url)
    }

    private fun initHeaderBar() {
        HeadBarScroller.initHeadBar(
            this,
            ViewIds.header_bar,
            HeadBarScroller.ScrollTarget.WebView
        )
    }

    private fun bindListeners() {
        val activity = this

        currentBinding.webviewSearch.addActionInLoading("filter/levelInfo") { openPartnerLevel(activity, it) }
        // URLs passed to this action go to setFilter, which finishes with RESULT_OK only when they
        // carry a query string.
        currentBinding.webviewSearch.addActionForBlock("/") { applyFilter(activity, it) }
        currentBinding.btnBack.setOnClickListener { onCancelClick(activity, it) }
    }
}
