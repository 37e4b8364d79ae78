/*
 * Data for a menu button whose action is a string key for the host.
 */
package menu.ui

import androidx.annotation.DrawableRes

class ButtonModel(
  @DrawableRes
  val imageRes: Int,
  val name: String,
  val action: String
)
