/*
 * Turns each incoming push message's data payload into a shown notification. onMessageReceived
 * reads title, desc, resultCategory and imageUrl from the data map and downloads the image if it
 * can. It then picks which screen a tap opens from the category, builds the notification with or
 * without a big picture, and posts it on a high-importance channel. The downloaded bitmap is also
 * kept in the iconBitmap field, which each new message overwrites.
 */
package com.dalratro.westbengalboardresult.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dalratro.westbengalboardresult.R;
import com.dalratro.westbengalboardresult.view.MenuActivity;
import com.dalratro.westbengalboardresult.view.OtherResultActivity;
import com.dalratro.westbengalboardresult.view.TenthResultActivity;
import com.dalratro.westbengalboardresult.view.TwelthResultActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Holds the image from the most recent message, or null when there was no usable imageUrl or
     * the download failed; it is set and then read within the same call.
     */
    public Bitmap iconBitmap;

    // Builds and shows a notification for an incoming push message.
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Every step below reads only the data payload, so a message whose data lacks title or
        // desc gets null for that text.
        if (remoteMessage.getData() != null) {
            String title = remoteMessage.getData().getOrDefault("title", null);
            String desc = remoteMessage.getData().getOrDefault("desc", null);
            int resultCategory;
            try {
                // A missing key gives parseInt(null), which throws NumberFormatException, as does
                // text like "abc"; either way the category falls back to 4, which the routing
                // below treats like any unknown value.
                resultCategory = Integer.parseInt(remoteMessage.getData().getOrDefault("resultCategory", null));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                resultCategory = 4;
            } catch (Exception e) {
                e.printStackTrace();
                resultCategory = 4;
            }
            // Firebase calls onMessageReceived off the main thread, so this blocking download does
            // not stall the UI; any failure, including a null or malformed URL, leaves myBitmap
            // null and leads to the plain notification.
            String imageUrl = remoteMessage.getData().getOrDefault("imageUrl", null);
            Bitmap myBitmap = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(imageUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                myBitmap = BitmapFactory.decodeStream(input);
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Disconnecting in finally releases the connection whether decoding succeeded or
                // threw.
                if (connection != null) connection.disconnect();
            }
            iconBitmap = myBitmap;
            String channelId = getString(R.string.notification_channel);
            Intent intent;
            // Category 0 opens TenthResultActivity, 1 opens TwelthResultActivity and 2 opens
            // OtherResultActivity; any other number, such as the fallback 4, opens MenuActivity.
            if (resultCategory == 0) {
                intent = new Intent(this, TenthResultActivity.class);
            } else if (resultCategory == 1) {
                intent = new Intent(this, TwelthResultActivity.class);
            } else if (resultCategory == 2) {
                intent = new Intent(this, OtherResultActivity.class);
            } else {
                intent = new Intent(this, MenuActivity.class);
            }
            // CLEAR_TOP makes a tap reuse an existing instance of the target screen, dropping
            // activities above it, instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent;
            // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // used there; older versions use FLAG_UPDATE_CURRENT, which updates any matching
            // pending intent already made with request code 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = null;
            // Both branches set the same fields; only a successful download adds BigPictureStyle,
            // which shows the image when expanded and uses desc as the summary line.
            if (iconBitmap != null) {
                notificationBuilder = new NotificationCompat.Builder(this, channelId);
                notificationBuilder.setSmallIcon(R.drawable.tranparent_notification);
                // The large icon is always the launcher icon, never the downloaded image.
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                notificationBuilder.setColor(getResources().getColor(R.color.colorWhite));
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(desc);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setSound(soundUri);
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(myBitmap);
                bigPictureStyle.setSummaryText(desc);
                notificationBuilder.setStyle(bigPictureStyle);
            } else {
                notificationBuilder = new NotificationCompat.Builder(this, channelId);
                notificationBuilder.setSmallIcon(R.drawable.tranparent_notification);
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                notificationBuilder.setColor(getResources().getColor(R.color.colorWhite));
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(desc);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setSound(soundUri);
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            }
            notificationBuilder.setContentIntent(pendingIntent);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from Android 8; re-creating an existing channel id on each
            // message does not reset the user's settings for it, and IMPORTANCE_HIGH here pairs
            // with PRIORITY_MAX for older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, "Result", NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("All The Best");
                notificationManager.createNotificationChannel(channel);
            }
            Random random = new Random();
            // nextInt(999) yields 0 to 998, so ids run 1 to 999; a random id keeps earlier
            // notifications on screen, though two messages can draw the same id and the later
            // replaces the earlier.
            int notificationId = random.nextInt(999) + 1;
            if (notificationManager != null) {
                notificationManager.notify(notificationId, notificationBuilder.build());
            }
        }
    }
}
