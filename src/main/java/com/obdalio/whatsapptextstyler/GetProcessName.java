/*
 * Watches which window comes to the front. For a fixed set of package prefixes it either starts
 * ChatHeadService or posts a notification with id 23588, and for any other package it removes
 * them. onServiceConnected limits delivered events to window-state changes, and each handled event
 * is turned into a "package/class" string kept in the static ACTNAME. Nothing happens unless both
 * the WTS and SMARTSTYLE preferences are true; the BUBBLE preference then chooses between the chat
 * head service and the notification. The id 23588 must match in the posting call and in both
 * cancel calls, or a posted notification would never be removed.
 */
package com.obdalio.whatsapptextstyler;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RemoteViews;

import pd.lifestyle.ChatHeadService;

import obdalio.preference.PSharedPreference;

/**
 * Accessibility service that watches window changes and shows the styler notification
 * or chat head while a WhatsApp app or this app is in front.
 * */
public class GetProcessName extends AccessibilityService {



    /**
     * Last foreground component seen, stored as a flattened short name. It is static so other
     * classes can read it, and it is overwritten on every event handled while both preferences are
     * on.
     */
    public static String ACTNAME = "pd";
    NotificationManager mNotificationManager;
    int id = 0;
    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // Only window state changes are requested, which matches the single event type checked in
        // onAccessibilityEvent.
        info.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            info.flags = AccessibilityServiceInfo.FLAG_INCLUDE_NOT_IMPORTANT_VIEWS;
        }
        this.setServiceInfo(info);
    }
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
            if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                if (event.getPackageName() != null && event.getClassName() != null) {
                    // flattenToShortString begins with the package name, so the startsWith checks
                    // below compare package prefixes. A prefix such as com.whatsapp also matches
                    // any package whose name starts with it.
                    ComponentName componentName = new ComponentName(event.getPackageName().toString(), event.getClassName().toString());
                    // With WTS or SMARTSTYLE false the event is ignored entirely, so any
                    // notification or chat head shown earlier is left as it was.
                    if (PSharedPreference.getBoolean(this,"WTS",false)) {
                        if (PSharedPreference.getBoolean(this,"SMARTSTYLE",false)) {
                            ACTNAME = componentName.flattenToShortString();
                            Log.e("Act Name", "" + ACTNAME);
                            if (PSharedPreference.getBoolean(getApplicationContext(),"BUBBLE",false)) {
                                if (ACTNAME.startsWith("com.android.systemui") ||
                                        ACTNAME.startsWith("com.gbwhatsapp") ||
                                        ACTNAME.startsWith("com.whatsapp") ||
                                        ACTNAME.startsWith("com.obdalio.whatsapptextstyler")) {
                                    Intent intent = new Intent(getApplicationContext(), ChatHeadService.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // The service is started again on each matching window change.
                                    // A running service receives another start request instead of
                                    // a second instance being created.
                                    startService(intent);

                                } else {
                                    // dismissNotification checks BUBBLE again, and it is true on
                                    // this path, so the call stops ChatHeadService.
                                    dismissNotification(getApplicationContext());
                                }
                            } else {
                                if (ACTNAME.startsWith("com.android.systemui") ||
                                        ACTNAME.startsWith("com.gbwhatsapp") ||
                                        ACTNAME.startsWith("com.whatsapp") ||
                                        ACTNAME.startsWith("com.obdalio.whatsapptextstyler")) {
                                    RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_layout);
                                    contentView.setImageViewResource(R.id.image, R.drawable.wts_notification_icon);
                                    Intent intent = new Intent(getApplicationContext(), Text_Styler.class);
                                    // The notification's intent targets Text_Styler. The id 23588
                                    // passed here is the same one cancelled on the non-matching
                                    // paths.
                                    Notifier.createNotificationwithRemoteViewLayout(getApplicationContext(), intent, contentView, R.drawable.wts_notification_icon, true, "My_Channel", "Title", "Desc", 23588);
                                    // WTS is already true here, because this branch runs only
                                    // after that check has passed.
                                    PSharedPreference.setBoolean(getApplicationContext(), "WTS", true);

                                } else {
                                    // Clears the "N" preference before cancelling the notification
                                    // when a non-matching window comes to the front.
                                    PSharedPreference.setBoolean(getApplicationContext(),"N",false);
                                    mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                                    mNotificationManager.cancel(23588);
                                }
                            }
                        }
                    }
                }
            }
    }

    @Override
    public void onInterrupt() {
    }

    /**
     * Removes whichever indicator the BUBBLE preference selects: it stops ChatHeadService when
     * BUBBLE is true, otherwise it cancels notification 23588.
     */
    protected void dismissNotification(Context context) {
        if (PSharedPreference.getBoolean(context,"BUBBLE",false))
            context.stopService(new Intent(context, ChatHeadService.class));
        else {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(23588);
        }
    }
}
