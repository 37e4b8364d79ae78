/*
 * Binds one corporation row: it loads the row image with Glide, shows the row's alert when it is
 * selected, and sets a selected or unselected border.
 */
package com.peldator.trost2.domain.corp

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.ViewIds
import com.peldator.trost2.data.corp.model.ActionAlert
import kotlinx.android.extensions.LayoutContainer

class CorporationItemViewHolder(itemView: View) : BaseViewHolder(itemView),
    LayoutContainer {

    private var alertListener: AlertListener? = null

    override val containerView: View? get() = itemView

    fun bindView(imageUrl: String, clicked: Boolean, actionAlert: ActionAlert?) {
        val iv_corp = itemView.findViewById<ImageView>(ViewIds.iv_corp)
        Glide.with(itemView)
            .load(imageUrl)
            .into(iv_corp)

        // The hosting context must implement AlertListener, or this cast throws.
        alertListener = itemView.context as AlertListener

        // This runs on every bind of a selected item that has an alert, so rebinding that row
        // shows the alert again.
        if (clicked && actionAlert != null) alertListener!!.showAlert(actionAlert)

        val id = when {
            clicked -> DrawableResources.border_yellow_white_round_8dp
            else -> DrawableResources.border_listdivider_white_round_8dp
        }

        itemView.background =
            ContextCompat.getDrawable(itemView.context, id)
    }
}
