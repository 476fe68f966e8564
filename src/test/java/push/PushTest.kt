package push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.session.SessionSetupCoroutine
import app.webscreen.MainViewModel
import com.google.firebase.messaging.RemoteMessage
import com.welvitra.come.services.MyFirebaseMessagingService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend

/** Push notifications and the FCM token. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val backend = Backend.reset()
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun pushShowsNotificationThatOpensMainActivityWithTheRoute() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "m-1")
            putString("google.sent_time", "1700000000000")
            putString("gcm.notification.title", "Hello")
            putString("gcm.notification.body", "New episode")
            putString("url", "/play/42")
        }))

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("default_channel", shown.channelId)
        assertEquals("Hello", shown.extras.getString("android.title"))
        assertEquals("New episode", shown.extras.getCharSequence("android.text").toString())
        val intent = shadowOf(shown.contentIntent).savedIntent
        assertEquals("com.welvitra.dynamicdisk.MainActivity", intent.component!!.className)
        assertEquals("/play/42", intent.getStringExtra("url"))
        assertEquals("m-1", intent.getStringExtra("push_message_id"))
        assertEquals(1700000000000L, intent.getLongExtra("push_sent_time", 0))
    }

    @Test
    fun newTokenIsStoredAndBoundAfterGuestLogin() = runBlocking {
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token-1")

        val vm = MainViewModel(context)
        val accessToken = vm.awaitStartupGate(1)
        MainViewModel.handleGuestToken(vm, accessToken)
        SessionSetupCoroutine(7).invoke()

        assertEquals("fcm-token-1", backend.fcmTokens[backend.accessTokens[accessToken]])
    }
}
