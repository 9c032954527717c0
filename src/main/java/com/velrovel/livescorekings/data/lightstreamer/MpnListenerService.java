/*
 * Turns Firebase data messages into custom-layout system notifications. onMessageReceived reads
 * the payload and builds a Bundle describing either a match or a bonus notification. It hands that
 * Bundle to sendNotification, which wraps it in an Intent for SplashActivity, renders the body
 * through CustomRemoteViews and posts the notification built by getNotification. The type string
 * stored in the Bundle is what CustomRemoteViews branches on, so both sides must use the
 * NOTIF_TYPE names.
 */
package com.velrovel.livescorekings.data.lightstreamer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.ui.splash.SplashActivity;
import com.velrovel.livescorekings.utils.DateTime;

import java.util.Map;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

public class MpnListenerService extends FirebaseMessagingService {
    private static final String TAG = "MpnSportListenerService";
    private static final String MESSAGE = "message";
    private static final String MATCH_ID = "matchId";
    private static final String SPORT_ID = "sportId";
    private static final String BONUS_MSG = "msg";

    private static final String CHANNEL_ID = "lsk_mpn_channel";
    /**
     * Id of the channel created with the whistle sound on Android O and later; every notification
     * is built against it.
     */
    private static final String BUILDER_CHANNEL_ID = "lsk_builder_channel_id";

    /**
     * The names are stored in the Bundle under "BNotifServiceType" and compared again in
     * getRemoteViews to pick the layout.
     */
    public enum NOTIF_TYPE {MATCH, BONUS}

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains data payload.
        Map<String, String> data = remoteMessage.getData();

        if (data != null) {
            String message = data.get(MESSAGE);
            String matchId = data.get(MATCH_ID);
            String sportId = data.get(SPORT_ID);
            String bonusMessage = data.get(BONUS_MSG);

            Bundle bundle = new Bundle();

            bundle.putInt("BRunByNotifService", 1);
            // Match takes priority, so when message, matchId and sportId are all present any msg
            // value is ignored. Example: {message: "a|Goal|1-0", matchId: "42", sportId: "1"}
            // yields a MATCH bundle with BMatches "42", posted under id 42.
            if (message != null && matchId != null && sportId != null) {
                bundle.putString("BMatches", matchId);
                bundle.putString(SPORT_ID, sportId);
                bundle.putString("BNotifServiceType", NOTIF_TYPE.MATCH.name());
                sendNotification(message, bundle);
            } else if (bonusMessage != null) {
                bundle.putString("BNotifServiceType", NOTIF_TYPE.BONUS.name());
                sendNotification(data.get(BONUS_MSG), bundle);
            }
        }
    }

    private void sendNotification(String message, @Nonnull Bundle bundle) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtras(bundle);
        // The match id serves as both the PendingIntent request code and the notification id;
        // bonus bundles carry no BMatches and fall back to 10.
        int matchId = 10;
        // BMatches must parse as an int, or parseInt throws NumberFormatException before anything
        // is posted.
        if (bundle.getString("BMatches") != null)
            matchId = Integer.parseInt(bundle.getString("BMatches"));

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With FLAG_UPDATE_CURRENT, notifications sharing a request code reuse one PendingIntent
        // whose extras are replaced by the latest bundle, so all bonus notifications share code
        // 10.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                matchId /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        // For a MATCH bundle the message needs at least three '|'-separated parts, since
        // getMatchRemoteView reads indexes 1 and 2.
        RemoteViews contentView = new CustomRemoteViews().getRemoteViews(message, bundle);

        NotificationManager col_notification = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        Notification builder = getNotification(contentView, col_notification, pendingIntent);
        // A fresh millisecond tag makes each (tag, id) pair differ, so a new notification for the
        // same match appears beside earlier ones instead of replacing them.
        String tag = Long.valueOf(System.currentTimeMillis()).toString();

        if (col_notification != null)
            col_notification.notify(tag, matchId, builder);
    }

    private Notification getNotification(RemoteViews contentView, NotificationManager col_notification, PendingIntent pendingIntent) {
        // Built from the numeric id of the raw whistle resource; it becomes the channel sound on O
        // and later and the builder sound below O.
        final Uri whistleUri = Uri.parse("android.resource://com.velrovel.livescorekings/" + R.raw.whistle);


        NotificationCompat.Builder col_builder = new NotificationCompat.Builder(this, BUILDER_CHANNEL_ID)
                .setSmallIcon(R.drawable.notif_icon_transparent)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // From Android O the channel decides sound and importance, and re-creating an existing
        // channel id does not change those settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            col_builder.setDefaults(Notification.DEFAULT_VIBRATE);

            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();

            NotificationChannel channel = new NotificationChannel(BUILDER_CHANNEL_ID,
                    "Livescore Kings", importance);

            channel.setSound(whistleUri, attributes);
            col_notification.createNotificationChannel(channel);

        } else {

            // Sound is set only on this branch; the channel id has no effect below O.
            col_builder.setSound(whistleUri)
                    .setChannelId(CHANNEL_ID);

        }

        // Both branches use the same view for the collapsed and the expanded layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            col_builder.setCustomContentView(contentView)
                    .setCustomBigContentView(contentView);

        } else {

            col_builder.setContent(contentView)
                    .setCustomBigContentView(contentView);

        }

        return col_builder.build();
    }

    private class CustomRemoteViews {
        /**
         * retrives custom remoteview object for different notifications.
         *
         * @param message Message passed from mpn payload.
         * @param bundle  Bundle with notification type values.
         * @return Custom RemoteViews
         */
        private RemoteViews getRemoteViews(String message, Bundle bundle) {
            RemoteViews col_notif_rview = null;
            String type = bundle.getString("BNotifServiceType");

            if (NOTIF_TYPE.MATCH.name().equals(type))
                col_notif_rview = getMatchRemoteView(message);
            if (NOTIF_TYPE.BONUS.name().equals(type))
                col_notif_rview = getBonusRemoteView(message);

            return col_notif_rview;
        }

        private RemoteViews getMatchRemoteView(String message) {
            // Pattern.quote is needed because split takes a regex, and a bare '|' would split
            // between every character. Example: "x|Goal!|A 1-0 B" gives title "Goal!" and body "A
            // 1-0 B"; part 0 is not displayed.
            String[] temp = message.split(Pattern.quote("|"));
            // get the display content view
            RemoteViews contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notif);
            // set the icon
            contentView.setImageViewResource(R.id.notifimage, R.drawable.notif_icon);
            // set the title
            contentView.setTextViewText(R.id.notiftitle, temp[1]);
            // set the time
            contentView.setTextViewText(R.id.notiftime, DateTime.getCurrentDate("H:mm"));
            // set the body of the notification
            contentView.setTextViewText(R.id.notiftext, temp[2]);

            return contentView;
        }

        /**
         * Same layout as a match, with a fixed title and the whole message as the body.
         */
        private RemoteViews getBonusRemoteView(String message) {
            // get the display content view
            RemoteViews contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_notif);
            // set the icon
            contentView.setImageViewResource(R.id.notifimage, R.drawable.notif_icon);
            // set the title
            contentView.setTextViewText(R.id.notiftitle, "Bonus");
            // set the time
            contentView.setTextViewText(R.id.notiftime, DateTime.getCurrentDate("H:mm"));
            // set the body of the notification
            contentView.setTextViewText(R.id.notiftext, message);

            return contentView;
        }
    }
}
