package events

import androidx.lifecycle.LiveData

/** Call states that push messages report; Ready means no call is running. */
sealed class Status {
    class Ready : Status()
}

object StatusEvent : LiveData<Status>() {
    /**
     * Observers may see only the latest status if several are posted quickly.
     */
    fun done(status: Status) {
        postValue(status)
    }
}
