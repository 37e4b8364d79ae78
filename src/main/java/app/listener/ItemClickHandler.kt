/*
 * Wraps a click lambda and ignores any click whose item is null.
 */
package app.listener

import android.view.View

class ItemClickHandler<T>(private val listener: (View, Int, T) -> Unit) {
  fun onClick(view: View, position: Int, item: T?) {
    item ?: return

    listener.invoke(view, position, item)
  }
}
