/*
 * Corporation row holder that exposes itemView as containerView for synthetic view lookups.
 */
package com.peldator.trost2.domain.corp

import android.view.View
import kotlinx.android.extensions.LayoutContainer

class CorporationViewHolder(itemView: View) : BaseViewHolder(itemView),
    LayoutContainer {
    override val containerView: View?
        get() = itemView
}
