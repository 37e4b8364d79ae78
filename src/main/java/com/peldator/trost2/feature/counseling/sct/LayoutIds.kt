package com.peldator.trost2.feature.counseling.sct

import com.peldator.trost2.R

/**
 * Layout ids of the sentence-completion screens.
 */
object LayoutIds {
    @JvmField val item_sct = R.layout.item_sct
    @JvmField val sct_activity = R.layout.sct_activity
    @JvmField val sct_info_fragment = R.layout.sct_info_fragment
}
