/*
 * Shows alarm items in rows of one layout and passes each row click, with its item and position,
 * to the action callback.
 */
package com.peldator.trost2.feature.alarm

import android.view.View
import com.peldator.trost2.R
import alarm.ui.model.AlarmItemUiModel as AlarmItem
import app.listener.BaseBindingAdapter
import app.listener.ItemClickHandler

class AlarmAdapter(
    val action: (alarm: AlarmItem, position: Int) -> Unit
) : BaseBindingAdapter<AlarmItem>() {

    override fun getListener(): ItemClickHandler<AlarmItem>? = ItemClickHandler { _: View, position: Int, item: AlarmItem ->
        action(item, position)
    }

    override fun getItemViewType(position: Int): Int = R.layout.syvevo_alarm_item

    fun setRead(position: Int) {
        // The stored item's badge flag is cleared in place and only that row is redrawn, so
        // position must index an existing item.
        items[position].setBadge = false
        notifyItemChanged(position)
    }
}
