/*
 * Wraps a menu button view and looks up its image and label children lazily, so each findViewById
 * runs once, on first access, and is then cached.
 */
package menu.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.peldator.trost2.ViewIds

class MenuButtonViewHolder(val itemView: View) {
  val ivMenu: ImageView by lazy { findIvMenu() }

  private fun findIvMenu() = itemView.findViewById<ImageView>(ViewIds.iv_menu)
  val tvMenu: TextView by lazy { findTvMenu() }

  private fun findTvMenu() = itemView.findViewById<TextView>(ViewIds.tv_menu)
}
