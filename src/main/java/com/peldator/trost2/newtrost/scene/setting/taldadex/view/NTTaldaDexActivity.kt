/*
 * Screen for the user's energy balance and its history, split into all, earned and used tabs.
 * createIntent stores a presenter in a registry, and onCreate resolves it from the intent extra
 * before wiring the tabs and list. User clicks and presenter outputs are bound in bindInputs,
 * while bindOutputs sends the first tab selection and the init signal. Presenter emissions update
 * the animated balance ticker, replace the adapter's list, or reveal the empty message. When the
 * adapter reaches its last row, it calls paging(), which requests the next page for the selected
 * tab.
 */
package com.peldator.trost2.newtrost.scene.setting.taldadex.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.sheet.ViewModelActivity
import app.databinding2.TaldaDexBinding
import com.google.android.material.tabs.TabLayout
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.newtrost.client.rest.api.PointAPI
import com.peldator.trost2.newtrost.scene.setting.taldadex.model.ClickTabData
import com.peldator.trost2.newtrost.scene.setting.taldadex.model.TotalHistory
import com.robinhood.ticker.TickerView
import app.extension.throttleClicks
import java.text.DecimalFormat
import app.taldadex.TaldaDexPresenter
import app.taldadex.PointTab
import network.api.SettingsRetrofitProvider
import app.point.PointDataSourceImpl
import com.robinhood.ticker.TickerUtils
import app.navigation.ViewModelRegistry

class NTTaldaDexActivity: TaldaDexActivityBase<TaldaDexPresenter>(), EnergyHistoryAdapter.Paging {

    companion object {
        /**
         * Builds the presenter with its point data source right here and keeps it in
         * ViewModelRegistry. Only the registry key travels in the intent extra, and onCreate turns
         * it back into the view model.
         */
        fun createIntent(from: Context): Intent {
            return Intent(from, NTTaldaDexActivity::class.java).apply {
                val presenter = TaldaDexPresenter(TaldaDexPresenter.Dependency(PointDataSourceImpl(SettingsRetrofitProvider(PointAPI::class.java))))
                putExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE, ViewModelRegistry.registerViewModel(presenter))
            }
        }
    }

    lateinit var bnd: TaldaDexBinding
    val testModel: List<TotalHistory> = listOf()
    /**
     * The list starts empty. The adapter gets this activity as both its context and its Paging
     * listener, so each bind of its last row calls paging() below.
     */
    val adapter = EnergyHistoryAdapter(this, testModel)

    override fun getToolbarTitle(): String = "내 에너지"

    override fun bindInputs() {
        disposeBag.add(bnd.btnBack.throttleClicks().subscribe {
            finish()
        })

        // The info button and the illustration both open the same in-app webview deep link through
        // SchemeActivity.
        disposeBag.add(bnd.btnEnergyInfo.throttleClicks().subscribe {
            Intent(this, SchemeActivity::class.java).also {
                it.data = Uri.parse("hctrost://webview?title=에너지%20이용안내&url=https://web.app.example/webView/info/energy")
                startActivity(it)
            }
        })

        disposeBag.add(bnd.imageIllust.throttleClicks().subscribe {
            Intent(this, SchemeActivity::class.java).also {
                it.data = Uri.parse("hctrost://webview?title=에너지%20이용안내&url=https://web.app.example/webView/info/energy")
                startActivity(it)
            }
        })

        // Each emission replaces the adapter's whole list. The view work is posted to the main
        // thread whatever thread emits.
        disposeBag.add(viewModel.output.appendEnergyList.subscribe { taldaDex ->
            runOnUiThread{adapter.appendEnergyList(taldaDex)}
        })

        disposeBag.add(viewModel.output.setTaldaDexValue.subscribe { taldaDex ->
            DecimalFormat("###,###").apply {
                runOnUiThread{
                    bnd.tickerView.setCharacterLists(TickerUtils.provideNumberList())
                    bnd.tickerView.animationDuration = 750
                    bnd.tickerView.animationInterpolator = OvershootInterpolator()
                    bnd.tickerView.setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN)
                    bnd.tickerView.setText(format(taldaDex), true)
                }
            }
        })

        // This only shows the empty text; selecting a tab hides it again.
        disposeBag.add(viewModel.output.showEmptyView.subscribe {
            runOnUiThread {
                bnd.textEmptyEnergy.visibility = View.VISIBLE
            }
        })
    }

    override fun bindOutputs() {
        // Requests page 0 of the all-history tab before sending init, the same request that
        // selecting tab 0 sends.
        viewModel.input.clickTab.onNext(ClickTabData(PointTab.전체, 0))
        viewModel.input.init.onNext(Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bnd = DataBindingUtil.setContentView(this, LayoutResourceIds.activity_my_energy)

        // Stops setup when the extra does not resolve to a view model. The tab listener and the
        // list are then never attached.
        if (!safeInitViewModel(intent.getStringExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE))) return

        bnd.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Each tab hides the empty text, sets that tab's message and requests page 0 of its
            // history. A null tab, or a position outside 0 to 2, does nothing.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        //전체탭
                        bnd.textEmptyEnergy.visibility = View.GONE
                        bnd.textEmptyEnergy.text = "에너지 적립 및 사용내역이 없어요."
                        viewModel.input.clickTab.onNext(ClickTabData(PointTab.전체, 0))
                    }

                    1 -> {
                        bnd.textEmptyEnergy.visibility = View.GONE
                        bnd.textEmptyEnergy.text = "에너지 적립내역이 없어요."
                        viewModel.input.clickTab.onNext(ClickTabData(PointTab.적립, 0))
                    }

                    2 -> {
                        bnd.textEmptyEnergy.visibility = View.GONE
                        bnd.textEmptyEnergy.text = "에너지 사용내역이 없어요."
                        viewModel.input.clickTab.onNext(ClickTabData(PointTab.사용, 0))
                    }
                }
            }
        })

        bnd.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        bnd.rv.adapter = adapter
    }

    /**
     * Called by the adapter when its last row binds. It asks for the next page of whichever tab is
     * selected, and any other position sends nothing.
     */
    override fun paging() {
        when (bnd.tabLayout.selectedTabPosition) {
            0 -> viewModel.input.loadPaging.onNext(PointTab.전체)
            1 -> viewModel.input.loadPaging.onNext(PointTab.적립)
            2 -> viewModel.input.loadPaging.onNext(PointTab.사용)
        }
    }
}
