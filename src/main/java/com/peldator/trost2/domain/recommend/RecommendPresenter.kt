/*
 * Presenter contract for the referral screen; fetchData takes the launch extras.
 */
package com.peldator.trost2.domain.recommend

import app.base.BasePresenter
import android.os.Bundle

interface RecommendPresenter : BasePresenter{

    fun fetchData(extras : Bundle)
}
