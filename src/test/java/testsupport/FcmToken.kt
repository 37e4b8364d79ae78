package testsupport

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for Play services handing the device's FCM token: on a device,
 * FirebaseMessaging.getToken() completes with the token that Play services registered; Robolectric
 * has no Play services, so here it completes at once with a plain device token. Every run uses it
 * (robolectric.properties names it under shadows).
 */
@Implements(FirebaseMessaging::class)
class FcmToken {

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult("device-fcm-token")
}
