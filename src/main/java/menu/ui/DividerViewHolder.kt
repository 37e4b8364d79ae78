/*
 * Wraps an inflated placeholder cell that the fragment hides and sizes.
 */
package menu.ui

import android.view.View

class DividerViewHolder(val itemView: View)
