/*
 * Builds the filter page URL from stored settings and intent extras, and turns a submitted URL's
 * query string into a JSON object for the view.
 */
package com.peldator.trost2.domain.choicepartner

import android.net.Uri
import android.os.Bundle
import app.session.UserDataStore
import com.google.gson.JsonObject

class FilterPresenter(
    private val setting: UserDataStore,
    private val view: FilterView
) : PartnerSearchPresenter {

    init {
        view.setPresenter(this)
    }

    override fun setFilter(url: String) {
        // Without a '?', indexOf gives -1, so params equals url and the check below skips it.
        // Example: "x?a=1&b=" gives {"a":"1"}, because "b=" splits to just ["b"]; a repeated key
        // keeps its last value.
        val params = url.substring(url.indexOf('?') + 1)

        if (url != params) {
            val jparams = JsonObject()
            params.split("&".toRegex()).dropLastWhile { it.isEmpty() }.forEach { param ->
                param.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                    .takeIf { it.size > 1 }
                    ?.let { jparams.addProperty(it[0], it[1]) }
            }

            view.onCompleteFilter(jparams.toString())
        }
    }

    override fun onStart(extras: Bundle?) {
        var url = "${setting.serverUrl}/mobile/partner/search/filter/?clientID=${setting.userId}"
        val uriBuilder = Uri.parse(url).buildUpon()

        extras?.run {
            keySet()?.forEach {
                // Each extra is appended after clientID as a query parameter, with its value read
                // by getString.
                uriBuilder.appendQueryParameter(it, getString(it))
            }
        }

        url = uriBuilder.build().toString()
        view.onUpdateUrl(url)
    }
}
