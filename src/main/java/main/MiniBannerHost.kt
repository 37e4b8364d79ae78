package main

import com.peldator.trost2.domain.client.main.MiniBanner

/**
 * A screen or tab that shows the mini banner; every value but the callback may be missing.
 */
interface MiniBannerHost {
    fun setMiniBanner(
        classId: String?,
        bigCategory: String?,
        talentName: String?,
        title: String?,
        imgUrl: String?,
        callback: MiniBanner.Callback
    )
}
