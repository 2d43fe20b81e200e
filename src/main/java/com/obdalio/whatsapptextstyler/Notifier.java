package com.obdalio.whatsapptextstyler;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

/**
 * Posts the styler's notifications: a custom RemoteViews layout whose tap opens the given intent.
 */
public class Notifier {

    /**
     * Builds and posts a notification under id. A later call with the same id replaces it, and
     * cancel(id) removes it.
     */
    public static void createNotificationwithRemoteViewLayout(Context context, Intent intent, RemoteViews contentView,
                                                              int smallIcon, boolean autoCancel, String channelId,
                                                              String channelName, String channelDescription, int id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Channels exist from API 26 on, and a notification without one is dropped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            notificationManager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        // The notification is tapped from outside any task, so the activity needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;
        builder.setSmallIcon(smallIcon)
                .setContent(contentView)
                .setAutoCancel(autoCancel)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, flags));
        notificationManager.notify(id, builder.build());
    }
}
