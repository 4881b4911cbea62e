/*
 * Builds and posts every notification the app shows: alarm reminders, history-card reminders, deck
 * info, deck expiry with a subscribe action, and an account-hold notice. Each public method builds
 * an intent to HomeActivityImpl whose extras carry "key_notification_type" (1 alarm, 2 deck info,
 * 0 expiry, 3 account hold), wraps it in a PendingIntent, and posts through NotificationManager.
 * All of them share the channel id "zalrenix_channel_id", which is created on demand on Android O
 * and later, just before posting. Icons are loaded through Glide with submit().get(), which blocks
 * the caller, so these methods must not run on the main thread.
 */
package com.zalrenix.android.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zalrenix.android.deck.DeckCatalog
import com.zalrenix.android.history.bookmark.getCardFacePath
import com.zalrenix.android.history.bookmark.splitHistoryCardText
import com.zalrenix.android.platform.ZalrenixApplication
import com.zalrenix.android.platform.GlideApp
import com.zalrenix.android.spread.EncryptedCardStore
import com.zalrenix.android.ui.home.HomeActivityImpl
import com.zalrenix.base.entity.Alarm
import com.zalrenix.base.entity.HistoryCard
import com.mystery.oracles.android.R
import app.util.ui.toCardImage

/**
 * Stateless singleton; every call reads the system NotificationManager afresh, and notification
 * ids act as the only link between posting, replacing and cancelling.
 */
object NotificationHelper {

    /**
     * Blocks until Glide fetches the deck's icon, with memory and disk caching off so each call
     * decodes it again. It then copies the icon onto a square canvas whose side is the icon's
     * height.
     */
    private fun loadLargeIcon(context: Context, deckId: Int): Bitmap {

        val bitmap = GlideApp.with(context)
            .asBitmap()
            .load(DeckCatalog.instance.getDeckIconRef(deckId))
            .apply(RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE))
            .submit()
            .get()


        val matrix = Matrix()
        val paint = Paint()
        paint.isFilterBitmap = true
        // The source is drawn unscaled at the top-left, so a 200x120 icon becomes 120x120 with its
        // right 80 columns cut off. A 100x150 icon becomes 150x150 with a transparent 50-column
        // strip on the right.
        val destinationBitmap = Bitmap.createBitmap(bitmap.height, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(destinationBitmap)
        canvas.drawBitmap(bitmap, matrix, paint)
        return destinationBitmap
    }

    /**
     * Resource id of the small status-bar icon, used by the alarm, deck-info and account-hold
     * notifications.
     */
    private val smallIcon2: Int
        get() {
            val smallIcon: Int
            // This condition never holds, so ic_notification is always used
            if (Build.VERSION.SDK_INT < 21 && Build.VERSION.SDK_INT >= 28) {
                smallIcon = R.drawable.ic_notification_small
            } else {
                smallIcon = R.drawable.ic_notification
            }

            return smallIcon
        }


    /**
     * Shows a notification with specific parameters.
     *
     * @param context           the code execution context.
     * @param notificationId    the notification identifier.
     * @param title             the notification title.
     * @param message           the notification message.
     * @param largeIcon         the large icon bitmap to show.
     * @param smallIcon         the small icon identifier.
     * @param intention         the intent to execute on notification press.
     * @param text              the expanded text; no big text style when empty.
     */
    private fun postNotification(context: Context, notificationId: Int, title: String, message: String, largeIcon: Bitmap, smallIcon: Int, intention: PendingIntent, text: String) {

        // Shared path for alarm and deck-info posts. The builder's priority, sound and vibration
        // take effect below Android O; from O onward the channel's settings govern instead.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = NotificationCompat.Builder(context, "zalrenix_channel_id")
                .setSmallIcon(smallIcon)
                .setColor(ContextCompat.getColor(context, R.color.color_purple))
                .setContentIntent(intention)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .setVibrate(longArrayOf(500, 500, 500, 500, 500))
                .setContentTitle(title)
                .setContentText(message)
                .setLargeIcon(largeIcon)

        // With an empty text only the single-line content text shows; otherwise the notification
        // expands to show the full text.
        if(text.isNotEmpty()){
            val style = NotificationCompat.BigTextStyle().bigText(text)
            builder.setStyle(style)
        }

        // Is Build/Version Oreo or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The channel is rebuilt on every post. Creating a channel that already exists does
            // not change its importance, vibration or lights, so the settings from the first
            // creation stay in force.
            NotificationChannel("zalrenix_channel_id", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT).apply {
                lightColor = context.getColor(R.color.colorAccent)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                enableVibration(true)
                vibrationPattern = longArrayOf(500, 500, 500, 500, 500)
                notificationManager.createNotificationChannel(this)
            }

            builder.setChannelId("zalrenix_channel_id")
        }

        val notification = builder.build()
        // This sets the same flag setAutoCancel(true) requests, so tapping the notification
        // dismisses it.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        // Posting again with an id already on screen replaces that notification rather than adding
        // a second one.
        notificationManager.notify(notificationId, notification)

    }

    /**
     * Routes every alarm-style notification through one intent shape: type 1 plus the Alarm as a
     * parcelable extra.
     */
    private fun showAlarm(context: Context, alarm: Alarm, largeIcon: Bitmap, title: String, description: String, text: String) {
        val alarmBundle = Bundle()
        alarmBundle.putInt("key_notification_type", 1)
        alarmBundle.putParcelable("key_notification_alarm", alarm)

        val notificationIntention = Intent(context, HomeActivityImpl::class.java)
        notificationIntention.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationIntention.putExtras(alarmBundle)
        // The alarm id is both the request code and the notification id, so each alarm keeps its
        // own PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras when the same alarm fires
        // again, and FLAG_ONE_SHOT lets the intent be sent only once.
        val pendingIntent = PendingIntent.getActivity(context, alarm.alarmId, notificationIntention, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)

        postNotification(context, alarm.alarmId, title, description, largeIcon, smallIcon2, pendingIntent, text)
    }

    /**
     * 推送倒计时提醒
     */
    fun notifyAlarm(applicationContext: Context, alarm: Alarm) {
        // A negative deckId means no deck, so the bundled large icon is decoded instead of
        // fetching one through Glide.
        val largeIcon = if (alarm.deckId >= 0) {
            loadLargeIcon(applicationContext, alarm.deckId)
        } else {
            BitmapFactory.decodeResource(applicationContext.resources, R.drawable.ic_notification_large)
        }

        val title = applicationContext.getString(R.string.app_name)
        val description = alarm.name
        // An empty text means the alarm shows only its name, with no expanded style.
        showAlarm(applicationContext, alarm, largeIcon, title, description, "")
    }

    /**
     * 推送历史卡片
     */
    fun showHistoryAlarm(applicationContext: Context, alarm: Alarm, historyCard: HistoryCard) {
        // 图片已加密，先解密再载入
        val cipher = ZalrenixApplication.fromContext(applicationContext).cipher
        // The card face file is stored encrypted. It is decrypted into memory with the
        // application's cipher, and Glide decodes the resulting bytes, with caching off so no
        // decoded copy is kept.
        val cardFile = getCardFacePath(applicationContext, historyCard.deckId, historyCard.position)
        val cardImageData = EncryptedCardStore.readEncryptedFile(cipher, cardFile)

        val bitmap = GlideApp.with(applicationContext)
            .asBitmap()
            .load(cardImageData)
            .apply(RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE))
            .submit()
            .get()
        val destinationBitmap = bitmap.toCardImage()

        // Indexing [0] and [1] requires the split to return at least two parts.
        val text = splitHistoryCardText(ZalrenixApplication.fromContext(applicationContext), historyCard)

        // Line breaks are stripped and the result trimmed, so "Star\r\n" becomes "Star". Only "\n"
        // is removed from the description.
        val title = text[0]
            .replace("\n", "")
            .replace("\r", "")
            .trim()
        val description = text[1].replace("\n", "").trim()

        // The alarm name becomes the title, the card's first part becomes the collapsed line, and
        // the second part becomes the expanded text. If the second part trims to empty, no
        // big-text style is applied.
        showAlarm(applicationContext, alarm, destinationBitmap, alarm.name, title, description)
    }


    /**
     * 推送卡组基本信息
     */
    fun showNotification(applicationContext: Context, title: String, description: String, deckId: Int) {

        // As in notifyAlarm, a negative deckId falls back to the bundled large icon.
        val largeIcon = if (deckId >= 0) {
            loadLargeIcon(applicationContext, deckId)
        } else {
            BitmapFactory.decodeResource(applicationContext.resources, R.drawable.ic_notification_large)
        }

        val notificationBundle = Bundle()
        notificationBundle.putInt("key_notification_type", 2)

        val notificationIntention = Intent(applicationContext, HomeActivityImpl::class.java)
        notificationIntention.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationIntention.putExtras(notificationBundle)
        // The fixed id serves as both request code and notification id, so each deck-info post
        // replaces the previous one and reuses the same PendingIntent slot.
        val pendingIntent = PendingIntent.getActivity(applicationContext, 2703, notificationIntention, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)

        postNotification(applicationContext, 2703, title, description, largeIcon, smallIcon2, pendingIntent, "")
    }

    /**
     * 过期推送
     */
    fun showExpiredNotification(applicationContext: Context, isCategory: Boolean, id: Int) {
        // Non-deck notifications use ids offset by 10000
        val notificationId = if (isCategory) id else id + 10000
        // The subscribe action needs a request code distinct from the tap intent's, because
        // PendingIntents differing only in extras would otherwise merge. For example, deck id 5
        // uses 5 and 100005, while non-deck id 5 uses 10005 and 110005.
        val expiredId = notificationId + 100000

        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Any notification already posted under this id is removed before the expiry notice is
        // posted under the same id.
        notificationManager.cancel(notificationId)

        // pending intent
        val bundle  = Bundle()
        // The tap intent carries type 0 with the raw id and its deck flag. The action intent below
        // carries the same pair plus is_subscribe and no notification type.
        bundle.putBoolean("expired_is_deck",isCategory)
        bundle.putInt("expired_id", id)
        bundle.putInt("key_notification_type", 0)

        val notificationIntent = Intent(applicationContext, HomeActivityImpl::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationIntent.putExtras(bundle)
        // Neither expiry intent uses FLAG_ONE_SHOT, so the tap and the subscribe action can each
        // be sent more than once.
        val pendingIntent = PendingIntent.getActivity(applicationContext, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // pending intent 2
        val bundle2  = Bundle()
        bundle2.putBoolean("expired_is_deck",isCategory)
        bundle2.putInt("expired_id", id)
        bundle2.putBoolean("is_subscribe", true)

        val notificationIntent2 = Intent(applicationContext, HomeActivityImpl::class.java)
        notificationIntent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationIntent2.putExtras(bundle2)
        val pendingIntent2 = PendingIntent.getActivity(applicationContext, expiredId, notificationIntent2, PendingIntent.FLAG_UPDATE_CURRENT)



        // Unlike the other posts, this builder sets no vibration pattern, and its big-text style
        // has no text, so the expanded view shows the content text.
        val mBuilder = NotificationCompat.Builder(applicationContext, "zalrenix_channel_id")

        // builder
        val builder = mBuilder
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigTextStyle())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(false)
                .addAction(0, applicationContext.getString(R.string.notification_action_subscribe), pendingIntent2)
                .setColor(ContextCompat.getColor(applicationContext, R.color.color_purple))


        // The title and large icon are looked up by the raw id, not the offset notification id.
        builder.setContentTitle(DeckCatalog.instance.getDeckTitle(id))
                .setContentText(applicationContext.getString(R.string.notification_message_deck))

        // This blocks on Glide just like the other icon loads.
        val img = loadLargeIcon(applicationContext, id)
        builder.setLargeIcon(img)

        // Is Build/Version Oreo or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel("zalrenix_channel_id", applicationContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT).apply {
                lightColor = applicationContext.getColor(R.color.colorAccent)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                enableVibration(true)
                // This two-step pattern, like the sound below, only takes effect if this call is
                // the one that first creates the channel.
                vibrationPattern = longArrayOf(500, 500)
                // A channel created here uses the default notification sound, but if the channel
                // already exists its earlier sound setting stays.
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT)
                notificationManager.createNotificationChannel(this)
            }

            builder.setChannelId("zalrenix_channel_id")
        }

        val notification = builder.build()
        // Adding the flag after build makes a tap dismiss the notice, even though the builder had
        // auto-cancel turned off.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        notificationManager.notify(notificationId, notification)
    }

    /**
     * This must derive the id exactly as showExpiredNotification does, so non-deck id 7 cancels
     * notification 10007 and deck id 7 cancels 7.
     */
    fun cancelNotification(applicationContext: Context, isDeck: Boolean, id: Int) {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationId = if (isDeck) id else id + 10000
        notificationManager.cancel(notificationId)
    }

    /**
     * Account-hold notice with a fixed id, so repeated calls replace a single notification.
     */
    fun showAccountHoldNotification(applicationContext:Context){
        val notificationBundle = Bundle()
        notificationBundle.putInt("key_notification_type", 3)

        val notificationIntention = Intent(applicationContext, HomeActivityImpl::class.java)
        notificationIntention.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationIntention.putExtras(notificationBundle)
        // The same PendingIntent backs both the content tap and the action button. Because it is
        // FLAG_ONE_SHOT, it can be sent only once.
        val pendingIntent = PendingIntent.getActivity(applicationContext, 1904, notificationIntention, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)

        val text = applicationContext.getString(R.string.account_hold_notification_description)

        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The description text fills both the collapsed line and the big-text style.
        // setLargeIcon(null) leaves the notification without a large icon.
        val builder = NotificationCompat.Builder(applicationContext, "zalrenix_channel_id")
            .setSmallIcon(smallIcon2)
            .setColor(ContextCompat.getColor(applicationContext, R.color.color_purple))
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setAutoCancel(true)
            .setVibrate(longArrayOf(500, 500, 500, 500, 500))
            .setContentTitle(applicationContext.getString(R.string.account_hold_notification_title))
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .addAction(0, applicationContext.getString(R.string.fix_button_text), pendingIntent)
            .setLargeIcon(null)

        // Is Build/Version Oreo or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel("zalrenix_channel_id",
                applicationContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT).apply {
                lightColor = applicationContext.getColor(R.color.colorAccent)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                enableVibration(true)
                vibrationPattern = longArrayOf(500, 500, 500, 500, 500)
                // As in postNotification, an existing channel keeps its earlier vibration and
                // light settings.
                notificationManager.createNotificationChannel(this)
            }
            builder.setChannelId("zalrenix_channel_id")

        }

        val notification = builder.build()
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        // This must match the request code above so that later calls replace both the
        // PendingIntent and the notification.
        notificationManager.notify(1904, notification)

    }
}
