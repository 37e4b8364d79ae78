package notification2

import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/** Receives push messages and hands their data on to NotificationHandler. */
class PushMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val bundle = Bundle().apply { message.data.forEach { (key, value) -> putString(key, value) } }
        NotificationHandler().onMessageReceive(this, bundle)
    }
}
