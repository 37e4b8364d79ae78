package views

import android.view.View
import app.helper.ViewVisibility

/** VISIBLE when [visible] is true, else GONE. */
fun View.setVisibleOrGone(visible: Boolean) = ViewVisibility.setVisibleOrGone(this, visible)
