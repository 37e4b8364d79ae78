package testsupport

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The first view under [root] (itself included) that is a TextView showing exactly [text]. */
fun viewWithText(root: View, text: String): View? = when {
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
    else -> null
}

/** [view], or its nearest parent with a click listener: a row takes the click, not the text in it. */
fun clickTarget(view: View): View {
    var target = view
    while (!target.hasOnClickListeners()) target = target.parent as View
    return target
}
