package com.peldator.trost2.domain.choicepartner

import android.os.Bundle
import app.base.BasePresenter

/**
 * Builds the filter page URL on start, and turns a picked filter URL into the result.
 */
interface PartnerSearchPresenter : BasePresenter {

    /**
     * intent param onStart
     * @param extra dependency from intent
     */
    fun onStart(extra: Bundle?)

    /**
     * complete filter set
     */
    fun setFilter(url: String)
}
