package com.obdalio.whatsapptextstyler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import obdalio.preference.PSharedPreference;

/**
 * Sent by Text_Styler on every onCreate. The notification tap that opened the styler removes the
 * auto-cancel notification, so while notification mode is on it is posted again here.
 */
public class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PSharedPreference.getBoolean(context, "WTS", false) && !PSharedPreference.getBoolean(context, "BUBBLE", false)) {
            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
            contentView.setImageViewResource(R.id.image, R.drawable.wts_notification_icon);
            Intent it = new Intent(context, Text_Styler.class);
            // The same id as Main_screen's notification, so this replaces it rather than adding one.
            Notifier.createNotificationwithRemoteViewLayout(context, it, contentView, R.drawable.wts_notification_icon,
                    true, "My_Channel", "Title", "Desc", 23588);
        }
    }
}
