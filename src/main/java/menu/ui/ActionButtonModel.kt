/*
 * Data for a menu button whose tap runs a local callback.
 */
package menu.ui

import androidx.annotation.DrawableRes

class ActionButtonModel(
  @DrawableRes
  val imageRes: Int,
  val name: String,
  val action: () -> Unit
)
