/*
 * Contract the filter activity fulfils for FilterPresenter: it receives the page URL to load and
 * finishes with either a filter JSON string or a cancel.
 */
package com.peldator.trost2.domain.choicepartner

import app.mvp.BaseView

interface FilterView : BaseView<PartnerSearchPresenter> {

    override fun setPresenter(presenter: PartnerSearchPresenter)
    override fun startProgress()
    override fun endProgress()
    override fun toast(message: String?)
    override fun toast(resId: Int)
    override fun toast(resId: Int, format: String)

    fun onCompleteFilter(filters: String)
    fun onCancelFilter()

    fun onUpdateUrl(url: String)
}
