/*
 * Wraps an inflated title view and finds its text child lazily, on first access.
 */
package menu.ui

import android.view.View
import android.widget.TextView
import com.peldator.trost2.ViewIds

class TitleViewHolder(val itemView: View) {
  val tvTitle: TextView by lazy { getTitleView() }

  private fun getTitleView() = itemView.findViewById<TextView>(ViewIds.tv_title)
}
