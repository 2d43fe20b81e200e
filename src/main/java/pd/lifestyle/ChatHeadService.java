/*
 * Shows a circular floating chat head over other apps and opens the Text_Styler screen when it is
 * tapped, unless Status_Downloader.active is set. onStartCommand builds the icon and the
 * FloatingViewManager once, placing the head at the X/Y last saved in preferences. onTouchFinished
 * saves the position after each drag. Dropping the head on the trash calls onFinishFloatingView,
 * which stops the service and posts a notification in its place, and onDestroy removes the view.
 */
package pd.lifestyle;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.obdalio.whatsapptextstyler.Notifier;
import com.obdalio.whatsapptextstyler.R;
import com.obdalio.whatsapptextstyler.Status_Downloader;
import com.obdalio.whatsapptextstyler.Text_Styler;

import floatingview.FloatingViewListener;
import floatingview.FloatingViewManager;

import java.lang.ref.WeakReference;

import obdalio.popup.PToast;
import obdalio.preference.PSharedPreference;

public class ChatHeadService extends Service implements FloatingViewListener {

    ImageView iconView;
    private FloatingViewManager mFloatingViewManager;
    /**
     * The binder handed to bound clients; it holds the service weakly.
     */
    private IBinder mChatHeadServiceBinder;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A non-null manager means the head is already on screen, so a repeated start returns
            // START_STICKY without adding a second view.
            if (mFloatingViewManager == null) {
                final DisplayMetrics metrics = new DisplayMetrics();
                final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(metrics);
                // The binder is created only here, so onBind before the first successful start
                // returns null.
                mChatHeadServiceBinder = new ChatHeadServiceBinder(this);

                LayoutInflater layoutInflater = LayoutInflater.from(this);
                // No parent is given because the manager attaches the icon straight to the window,
                // not to a view hierarchy.
                iconView = (ImageView) layoutInflater.inflate(R.layout.widget_chathead, null, false);
                iconView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in));
                iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While Status_Downloader.active is true, a tap only shows a toast and
                        // starts nothing.
                        if (!Status_Downloader.active) {
                            Intent intent = new Intent(getApplicationContext(), Text_Styler.class);
                            // A service is not an activity context, so Android needs
                            // FLAG_ACTIVITY_NEW_TASK to start the activity from here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            PToast.showT(getApplicationContext(), "TextStyler is already Running...");
                        }
                    }
                });
                mFloatingViewManager = new FloatingViewManager(this, this);
                mFloatingViewManager.setFixedTrashIconImage(R.drawable.ic_trash_fixed);
                mFloatingViewManager.setActionTrashIconImage(R.drawable.ic_trash_action);
                FloatingViewManager.Options options = new FloatingViewManager.Options();
                options.shape = FloatingViewManager.SHAPE_CIRCLE;
                // 16 dp is converted to pixels, so on a display with density 2.0 the margin is 32
                // px.
                options.overMargin = (int) (16 * metrics.density);
                // Restore the last position the chat head was dropped at
                options.floatingViewY = PSharedPreference.getInteger(getApplicationContext(), "CurrentY", 5000);
                // The defaults apply only until the first drag has stored a position.
                options.floatingViewX = PSharedPreference.getInteger(getApplicationContext(), "CurrentX", 0);

                mFloatingViewManager.addViewToWindow(iconView, options);
            } else {
                return START_STICKY;
            }
        } catch (Exception e) {
            // A chat head that could not be added leaves no manager, so a later start tries again.
            mFloatingViewManager = null;
            PToast.showT(getApplicationContext(), "Use Notification Mode !!!");
        }
        // Reached after the first creation and after a failure; the already-running path returned
        // earlier.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        removeFloatingView();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        PToast.showT(getApplicationContext(), "onBind");
        return mChatHeadServiceBinder;
    }


    /* **************************
     *  FloatingViewListener
     * **************************/

    @Override
    public void onFinishFloatingView() {
        // stopSelf leads to onDestroy, which removes the floating view, and the notification is
        // then posted so the styler stays reachable.
        stopSelf();
        Log.e("Finish", "Finishing Activity");
        showNotification();
    }

    @Override
    public void onTouchFinished(boolean isFinishing, int x, int y) {
        // isFinishing is not checked, so the position is stored even for the drag that drops the
        // head on the trash.
        PSharedPreference.setInteger(getApplicationContext(), "CurrentY", y);
        PSharedPreference.setInteger(getApplicationContext(), "CurrentX", x);
    }

    protected void showNotification() {
        RemoteViews contentView;
        contentView = new RemoteViews(getPackageName(), R.layout.bubble_hidden_notif);
        contentView.setImageViewResource(R.id.image, R.drawable.wts_notification_icon);

        // The notification opens the same Text_Styler screen that a tap on the chat head opens.
        Intent intent = new Intent(getApplicationContext(), Text_Styler.class);

        Notifier.createNotificationwithRemoteViewLayout(getApplicationContext(), intent, contentView,
                R.drawable.wts_notification_icon, true,
                "My_Channel", "Title", "Desc",
                23588);

    }

    /**
     * Removes the floating view from the window before the service is destroyed.
     */
    private void removeFloatingView() {
        // The null check and the reset below make later calls do nothing once the views are
        // removed.
        if (mFloatingViewManager != null) {
            mFloatingViewManager.removeAllViewToWindows();
            mFloatingViewManager = null;
            Log.e("Chat Head", "Clear");
        }
    }

    public static class ChatHeadServiceBinder extends Binder {
        /**
         * The service that you want to communicate.
         */
        private final WeakReference<ChatHeadService> mService;

        /**
         * ChatHeadServiceBinder constructor.
         *
         * @param service The service that you want to communicate.
         */
        ChatHeadServiceBinder(ChatHeadService service) {
            // The weak reference keeps a client holding this binder from keeping the service
            // alive, so getService can return null once the service is collected.
            mService = new WeakReference<>(service);
        }

        /**
         * Returns the service that you want to communicate.
         *
         * @return The service that you want to communicate.
         */
        public ChatHeadService getService() {
            return mService.get();
        }
    }
}
