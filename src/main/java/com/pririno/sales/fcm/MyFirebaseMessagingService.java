/*
 * Receives Firebase Cloud Messaging tokens and messages, and turns each message that carries a
 * data payload into one system notification. onNewToken keeps the latest token in a static
 * AppConstants field. onMessageReceived pulls the message, title and type from the data map and
 * hands them to sendFCMNotification. That method builds the notification and picks a target screen
 * from the saved login status and user info. On Android O and later it creates the channel first,
 * then posts the notification under one fixed id, so each new push replaces the one before it.
 */
package com.pririno.sales.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.pririno.sales.R;
import com.pririno.sales.SplashActivity;
import com.pririno.sales.home_bl_corp.HomeBLCorpActivity;
import com.pririno.sales.notifications.NotificationsActivity;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCMService";
    private NotificationManager mNotificationManager;
    public static final String PUSH_NOTIFICATION = "pushNotification";
    SharedObjects sharedObjects;

    private String Title;
    /**
     * A fixed id means every notify call updates or replaces the same notification rather than
     * adding another to the shade.
     */
    public static final int notifyID = 9001;
    String checkNotificationPreference = "";


    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // The token is held only in memory in a static field, so any code that needs it reads
        // AppConstants.TokenFCM after this callback has run.
        AppConstants.TokenFCM = s;
        Log.e("Refreshed token", AppConstants.TokenFCM);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e(TAG, "From " + remoteMessage.getFrom());
        // A notification is built only when the data map has at least one key; a missing
        // "message", "title" or "type" key reaches sendFCMNotification as null.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Data Payload " + remoteMessage.getData().toString());

            String message = remoteMessage.getData().get("message");

            String title = remoteMessage.getData().get("title");
            String type = remoteMessage.getData().get("type");

            sendFCMNotification(title, message, type);
        }
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Notification : " + remoteMessage.getNotification().getBody());

            String type = remoteMessage.getNotification().getTitle();
            String title = remoteMessage.getNotification().getTitle();


        }

    }

    private void sendFCMNotification(String title, String message,  String screen) {

        // The manager is fetched again on every call and kept in the field for the channel
        // creation and the notify call below.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Android reads this as a 0 ms delay, 300 ms on, 200 ms off, 300 ms on, then 500 ms off.
        long[] pattern = {0, 300, 200, 300, 500};

        // This channel id must match the one created below, because on Android O and later the
        // channel's settings control sound and vibration, not the builder's.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "fcm_db_channel");
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            mBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        }
        mBuilder.setSmallIcon(R.drawable.ic_bell);
        mBuilder.setSound(notificationSound);
        mBuilder.setVibrate(pattern);
        mBuilder.setLights(Color.WHITE, 500, 500);

        Intent intent;


        sharedObjects = new SharedObjects(this);

        // Routing: a logged-in top-level user goes to NotificationsActivity with a marker extra,
        // and a logged-in corporate-state user goes to HomeBLCorpActivity. Any other logged-in
        // user also goes to NotificationsActivity, while a user who is not logged in goes to
        // SplashActivity.
        if (sharedObjects.getPreference(AppConstants.STATUS).equalsIgnoreCase(AppConstants.STATUS_LOGIN)) {
            if (AppConstants.checkUserIsFromTop(sharedObjects.getUserInfo().getUSER_LEVEL())) {
                intent = new Intent(this, NotificationsActivity.class);
                intent.putExtra("Notification","Notification");
            } else if(AppConstants.checkUserIsFromCorporate(sharedObjects.getUserInfo().getSTATE())){
                intent = new Intent(this, HomeBLCorpActivity.class);
            }
            else {
                intent = new Intent(this, NotificationsActivity.class);
                intent.putExtra("Notification","Notification");
            }
        } else {
            intent = new Intent(this, SplashActivity.class);
        }

        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Request code 0 with FLAG_UPDATE_CURRENT means all pushes share one PendingIntent whose
        // extras are overwritten by the latest message. Android 12+ requires a mutability flag.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Auto-cancel removes the notification from the shade once the user taps it.
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(resultPendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String channelId = "fcm_db_channel";
            CharSequence channelName = "Channel human readable title";

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mAndroidChannel = new NotificationChannel(channelId, channelName, importance);

            // Configure the notification channel.
            mAndroidChannel.setShowBadge(false);

            mAndroidChannel.canShowBadge();
            // Creating a channel whose id already exists does not reset the user's settings for
            // it, so this is done on every push; on O and later it must happen before notify, or
            // the system drops the notification.
            mNotificationManager.createNotificationChannel(mAndroidChannel);
        }

        mNotificationManager.notify(notifyID, mBuilder.build());


    }

}
