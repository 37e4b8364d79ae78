/*
 * Sealed base for RecyclerView view holders, limiting which classes may extend it.
 */
package com.peldator.trost2.domain.corp

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
