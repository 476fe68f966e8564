/*
 * Handles Firebase Cloud Messaging callbacks: each received message is tracked, shown as a
 * notification, then tracked again, and each refreshed token is stored. Title, body and image URL
 * come from the notification payload first and fall back to the data keys title, content and
 * imageUrl, while the route comes only from the data key url. Any image is downloaded
 * synchronously before the notification is built. The launch intent carries the route and push
 * metadata to the app's launcher activity. Tracking failures are caught and logged, so they do not
 * stop the notification from being posted.
 */
package com.welvitra.come.services

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import cn.thinkingdata.analytics.TDAnalytics

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welvitra.come.R
import api.DeviceIdProvider
import globals.AppGlobals

import notifications.NotificationChannelHelper

import org.json.JSONObject

import java.net.HttpURLConnection
import java.net.URL

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * 收到FCM消息时调用：上报埋点并显示通知。
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from)
        Log.d(TAG, "Message data payload: " + remoteMessage.data)
        // url stays null when the data payload is empty or has no url key; analytics gets an empty
        // string for it, but the intent extra receives the null as is.
        var url: String? = null
        if (remoteMessage.data.isNotEmpty()) {
            url = remoteMessage.data["url"]
        }

        // 通知内容：优先取通知载荷，否则取数据载荷
        val messageTitle = remoteMessage.notification?.title ?: remoteMessage.data["title"] ?: ""
        val messageBody = remoteMessage.notification?.body ?: remoteMessage.data["content"] ?: ""
        // An empty result here means no image download is attempted below.
        val messageImageUrl = remoteMessage.notification?.imageUrl?.toString() ?: remoteMessage.data["imageUrl"] ?: ""
        try {
            TDAnalytics.track(
                "native_push_message_received",
                JSONObject().apply {
                    put("message_id", remoteMessage.messageId.orEmpty())
                    put("from", remoteMessage.from.orEmpty())
                    put("raw_route", url.orEmpty())
                    // has_route is false for both a missing and a blank route, e.g. url = " ".
                    put("has_route", !url.isNullOrBlank())
                    // Only the data keys are joined, e.g. "url,title", never their values.
                    put("data_keys", remoteMessage.data.keys.joinToString(","))
                    put("title_length", messageTitle.length)
                    put("has_image", messageImageUrl.isNotBlank())
                    put("sent_time", remoteMessage.sentTime)
                    put("ttl", remoteMessage.ttl)
                    // Below API 33 POST_NOTIFICATIONS is not a runtime permission, so the value is
                    // true; from 33 on it reflects the user's grant.
                    put(
                        "notification_permission_granted",
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                            ContextCompat.checkSelfPermission(this@MyFirebaseMessagingService, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                    )
                }
            )
            TDAnalytics.flush()
        } catch (e: Exception) {
            Log.e(TAG, "track push message failed", e)
        }

        // image stays null when there is no URL, the download throws, or BitmapFactory cannot
        // decode the bytes; the notification then has no large icon.
        var image: Bitmap? = null
        // 图片地址非空时下载图片
        messageImageUrl.takeIf { it.isNotEmpty() }?.let {
            try {
                // This local url shadows the route variable only inside the let block.
                val url = URL(it)
                // A non-HTTP scheme fails this cast with ClassCastException, which the outer catch
                // absorbs.
                val connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                // Connect and read timeouts of 10000 ms each bound how long this synchronous
                // download can hold up message handling.
                connection.connectTimeout = 10000 // 10 秒超时
                connection.readTimeout = 10000
                connection.connect()
                try {
                    // use closes the stream even if decoding throws, and finally disconnects
                    // afterwards.
                    image = connection.inputStream.use { input -> BitmapFactory.decodeStream(input) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (remoteMessage.notification != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.notification!!.body + " route: $url")
        }

        // 创建PendingIntent
        val notificationId = System.currentTimeMillis().toInt()
        val pushMessageId = remoteMessage.messageId.orEmpty()
        // Falls back to an empty Intent with no component when the package has no launcher
        // activity.
        val launchIntent = packageManager
            .getLaunchIntentForPackage(packageName)
            ?: Intent()
        launchIntent.apply {
            // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK replaces
            // any existing task of the app.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("url", url)
            putExtra("push_message_id", pushMessageId)
            putExtra("push_sent_time", remoteMessage.sentTime)
            // notificationId is the millisecond clock truncated to 32 bits by toInt, so it can be
            // negative, and an equal id makes notify replace the earlier notification.
            putExtra("push_notification_id", notificationId)
        }

        // The request code is the messageId hash when the id is non-blank, else notificationId, so
        // different messages get separate PendingIntents; FLAG_UPDATE_CURRENT refreshes the extras
        // when a code repeats.
        val pendingIntent = PendingIntent.getActivity(
            this,
            pushMessageId.takeIf { it.isNotBlank() }?.hashCode() ?: notificationId,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // 构建通知
        val builder = NotificationCompat.Builder(this, "default_channel")
            .setSmallIcon(R.mipmap.logo)
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .also { builder ->
                if (image != null) {
                    // Set only when a bitmap was decoded.
                    builder.setLargeIcon(image)
                }
            }

        // 通知管理器
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // 确保Android 8.0及以上版本有通知通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from API 26; re-creating an existing channel id keeps the
            // user's settings, so doing this per message is harmless.
            NotificationChannelHelper.initDefaultChannel()
            val channel = NotificationChannelHelper.defaultChannel()
            notificationManager.createNotificationChannel(channel)
        }

        // 显示通知
        notificationManager.notify(notificationId, builder.build())
        try {
            TDAnalytics.track(
                "native_push_notification_shown",
                JSONObject().apply {
                    put("message_id", pushMessageId)
                    put("raw_route", url.orEmpty())
                    put("has_route", !url.isNullOrBlank())
                    // Matches the push_notification_id extra put on the launch intent.
                    put("notification_id", notificationId)
                    put(
                        "notification_permission_granted",
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                            ContextCompat.checkSelfPermission(this@MyFirebaseMessagingService, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                    )
                    put("sent_time", remoteMessage.sentTime)
                }
            )
            TDAnalytics.flush()
        } catch (e: Exception) {
            Log.e(TAG, "track push notification shown failed", e)
        }
    }

    /**
     * 令牌刷新时调用。
     *
     * @param token 应用实例的新令牌。
     */
    override fun onNewToken(token: String) {
        // The token itself is masked in the log.
        Log.d(TAG, "Refreshed token: ***")

        sendRegistrationTokenToServer(token)
    }

    /**
     * 记录令牌上报（目前仅输出日志）。
     *
     *  @param token 应用实例的新令牌。
     */
    private fun sendRegistrationTokenToServer(token: String) {
        Log.d(TAG, "sendRegistrationTokenToServer(***)")
        // The token is kept both in DeviceIdProvider.fcmToken and in AppGlobals.store under the
        // key fcm_token.
        DeviceIdProvider.fcmToken = token
        AppGlobals.store.putString("fcm_token", token)
    }

    @JvmField
    val TAG = "MyFirebaseMessagingService"
}
