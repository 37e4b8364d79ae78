package events

import androidx.lifecycle.LiveData

/** Tells the open emotion-scanner screens that a scan has finished. */
object CompletionEvent : LiveData<CompletionEvent.Completion>() {
    class Completion

    fun done(completion: Completion) {
        postValue(completion)
    }
}
