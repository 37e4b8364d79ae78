package app.extension

import android.view.View

class DebouncedClickListener(private val listener: (View) -> Unit) :
    View.OnClickListener {

    companion object {
        private val debouncePeriod = 300L
        // Shared by all instances, so one click blocks every debounced listener for the period
        private var lastClickTime: Long = 0L
    }

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // Clicks within 300 ms of the last accepted click are dropped without moving the
        // timestamp, so the window never extends.
        if (now - lastClickTime < debouncePeriod) {
            return
        }
        lastClickTime = now

        // A null view still uses up the debounce window.
        v?.let { listener(it) }
    }
}
