/*
 * Turns a broadcast into a reminder notification. It makes sure the channel exists, then builds a
 * notification whose text is the intent's alarm_message extra. It posts that notification under a
 * fixed id, and tapping it opens StoriesActivity.
 */
package com.obravia.libstoryviewer.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.collagemaker.photoeditor.changesky.R;
import com.obravia.libstoryviewer.activity.StoriesActivity;

/** Posts the reminder that StoriesActivity arms when it finishes; a tap opens the home screen. */
public class PushReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "reminder";
    /**
     * Because the id is fixed, a new reminder replaces any that is still shown instead of stacking
     * beside it.
     */
    public static final int NOTIFICATION_ID = 12345;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0 (API 26) on. Creating a channel whose id already
        // exists does not make a second one, so this can run on every receive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_IMMUTABLE is required for pending intents when targeting Android 12 or later.
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, StoriesActivity.class), PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(intent.getStringExtra("alarm_message"))
                .setContentIntent(open)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
