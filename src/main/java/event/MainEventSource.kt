package event

import androidx.lifecycle.LiveData

/**
 * Events for the legacy client main screen, which observes this while it is open.
 */
object MainEventSource : LiveData<MainEventSource.Event>() {
    class Event
}
