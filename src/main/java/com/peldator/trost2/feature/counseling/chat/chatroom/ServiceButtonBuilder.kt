/*
 * Collects a title, item type, status and click handler, then inflates one service item view from
 * them in build. TEXT items show the title and a status label; BUTTON items show only the title
 * and ignore serviceState.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.databinding.ChatroomRightServicesBinding
import app.databinding.ChatroomRightServicesButtonBinding
import app.extension.onClick

class ServiceButtonBuilder(val context: Context) {

    var title: String = ""
    var type: ItemType = ItemType.TEXT
    var serviceState: StatusUiModel = StatusUiModel.EmptyStatus()

    // 클릭 이벤트 리스너
    var onClick: (() -> Unit)? = null


    fun build(): View {
        val inflater = LayoutInflater.from(context)
        val binding = when(type) {
            ItemType.TEXT -> {
                val v = ChatroomRightServicesBinding.inflate(inflater)
                v.bindStatus(serviceState)
                v.tvTitle.text = title
                // The handler is looked up at click time, so assigning onClick after build still
                // takes effect.
                v.btnItem.onClick { onClick?.invoke() }
                v
            }

            ItemType.BUTTON -> {
                val v = ChatroomRightServicesButtonBinding.inflate(inflater)
                v.tvButton.text = title
                v.tvButton.onClick { onClick?.invoke() }
                v
            }
        }
        return binding.root
    }

    private fun ChatroomRightServicesBinding.bindStatus(state: StatusUiModel) {
        // An empty status title, as with EmptyStatus, hides the label.
        tvSubmitStatus.isVisible = state.title.isNotEmpty()
        tvSubmitStatus.text = state.title
        // state.color must be a color resource id, as the @ColorRes on StatusUiModel marks.
        tvSubmitStatus.setTextColor(ContextCompat.getColor(context, state.color))
    }
}
