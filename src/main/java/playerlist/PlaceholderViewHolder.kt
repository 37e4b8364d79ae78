/*
 * Row holder whose bind does nothing, so the given view is left as it is.
 */
package playerlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    fun bind() {
    }
}
