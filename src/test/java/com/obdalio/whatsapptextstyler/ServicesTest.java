/*
 * Drives the floating chat head service and the accessibility service under Robolectric, and reads
 * their effects back from the shadow window manager, the notification manager, the toast log and
 * the application's record of started activities and services. Chat head tests start the service,
 * take the newest window view as the head and feed it synthetic touch sequences. Accessibility
 * tests set preference flags first and then hand the service window-state events directly. The
 * static Status_Downloader.active flag is shared with other test classes, so it is cleared both
 * before and after each test.
 */
package com.obdalio.whatsapptextstyler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import java.lang.reflect.Proxy;
import java.util.List;
import obdalio.preference.PSharedPreference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import pd.lifestyle.ChatHeadService;

/** The chat head, with the floating view's tap, drag and trash, and the accessibility service. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * The Robolectric application: preferences written through it are the ones the services read,
     * and its shadow records the activities and services they start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The legacy shadow animator casts a window root's parent (ViewRootImpl) to View.
        ShadowView.setUseRealViewAnimations(true);
        Status_Downloader.active = false; // a static another test's open downloader may leave set
    }

    @After
    public void tearDown() {
        Status_Downloader.active = false;
        ShadowView.setUseRealViewAnimations(false);
    }

    @Test
    public void chatHeadAtSavedPlaceTapOpensStylerOrToasts() {
        PSharedPreference.setInteger(app, "CurrentX", 40);
        PSharedPreference.setInteger(app, "CurrentY", 100);
        ImageView head = startChatHead();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) head.getLayoutParams();
        assertEquals(40, lp.x);
        // The stored Y counts up from 470: with CurrentY 100, the head's bottom edge, lp.y plus
        // its measured height, is expected at 370, while X is used exactly as stored.
        assertEquals(470 - 100, lp.y + head.getMeasuredHeight());

        // A press, a move of 3 by 2 pixels and a release count as a tap rather than a drag, so the
        // styler is started, and it carries FLAG_ACTIVITY_NEW_TASK, which Android requires when an
        // activity is started from a service context.
        touch(head, MotionEvent.ACTION_DOWN, 60, 330);
        touch(head, MotionEvent.ACTION_MOVE, 63, 332); // within the touch slop
        touch(head, MotionEvent.ACTION_UP, 63, 332);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Text_Styler.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // With the downloader marked active, the same tap starts nothing and only shows a toast.
        Status_Downloader.active = true;
        touch(head, MotionEvent.ACTION_DOWN, 60, 330);
        touch(head, MotionEvent.ACTION_UP, 60, 330);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("TextStyler is already Running...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dragStoresThePlaceAndShowsTheTrashUntilTheDrop() {
        ImageView head = startChatHead();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) head.getLayoutParams();
        touch(head, MotionEvent.ACTION_DOWN, 20, 20);
        // A move of 40 by 100 pixels past the press turns the gesture into a drag, which adds the
        // trash as a second window view until the release removes it.
        touch(head, MotionEvent.ACTION_MOVE, 60, 120);
        assertEquals(2, windowViews().size()); // the head and the trash
        touch(head, MotionEvent.ACTION_UP, 60, 120);
        assertEquals(1, windowViews().size());
        // The drop stores X as it is and converts Y back with the same 470 rule, so a fresh start
        // reproduces lp.x and lp.y exactly.
        assertEquals(lp.x, PSharedPreference.getInteger(app, "CurrentX", -1));
        assertEquals(470 - head.getMeasuredHeight() - lp.y, PSharedPreference.getInteger(app, "CurrentY", -1));

        // The stored place is the one the next start uses.
        int x = lp.x, y = lp.y;
        View again = startChatHead();
        assertEquals(x, ((WindowManager.LayoutParams) again.getLayoutParams()).x);
        assertEquals(y, ((WindowManager.LayoutParams) again.getLayoutParams()).y);
    }

    @Test
    public void dropOnTrashStopsServiceAndPostsHiddenBubbleNotification() {
        ServiceController<ChatHeadService> controller = Robolectric.buildService(ChatHeadService.class).create().startCommand(0, 1);
        // Both starts reach the same service instance, and the window still holds one view, so a
        // repeated start must not add a second head.
        controller.startCommand(0, 2); // started again (the accessibility service does so on each WhatsApp window): still one head
        assertEquals(1, windowViews().size());
        ImageView head = (ImageView) windowViews().get(0);
        touch(head, MotionEvent.ACTION_DOWN, 20, 20);
        // The drag ends at (160, 420) and is dropped there: the release removes every window view
        // and the service stops itself, and after destroy the hidden-bubble notification remains,
        // with a tap that opens the styler.
        touch(head, MotionEvent.ACTION_MOVE, 160, 420);
        touch(head, MotionEvent.ACTION_UP, 160, 420);
        assertTrue(windowViews().isEmpty());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        Notification n = notification();
        assertEquals(R.layout.bubble_hidden_notif, n.contentView.getLayoutId());
        assertEquals(Text_Styler.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void chatHeadThatTheWindowRefusesIsBuiltOnTheNextStart() {
        WindowManager real = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        ShadowContextImpl base = Shadow.extract(app.getBaseContext());
        // The window service is replaced by a proxy that throws BadTokenException from addView and
        // forwards every other call to the real manager, imitating a refused overlay.
        base.setSystemService(Context.WINDOW_SERVICE, Proxy.newProxyInstance(WindowManager.class.getClassLoader(),
                new Class<?>[] {WindowManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("addView")) {
                        throw new WindowManager.BadTokenException("permission denied for window type");
                    }
                    return method.invoke(real, args);
                }));
        ServiceController<ChatHeadService> controller = Robolectric.buildService(ChatHeadService.class).create().startCommand(0, 1);
        // The refusal is reported with a toast instead of failing the start. After the real
        // manager is restored, a second start on the same instance must add the head.
        assertEquals("Use Notification Mode !!!", ShadowToast.getTextOfLatestToast());
        base.setSystemService(Context.WINDOW_SERVICE, real); // the overlay is allowed now
        controller.startCommand(0, 2);
        assertEquals(1, windowViews().size());
    }

    @Test
    public void whatsAppWindowPostsNotificationOtherAppCancelsIt() {
        GetProcessName host = Robolectric.buildService(GetProcessName.class).create().get();
        PSharedPreference.setBoolean(app, "WTS", true);
        PSharedPreference.setBoolean(app, "SMARTSTYLE", true);
        // With WTS and SMARTSTYLE on and BUBBLE unset, a WhatsApp conversation window posts
        // notification_layout, and a window from another package cancels it.
        host.onAccessibilityEvent(window("com.whatsapp", "com.whatsapp.Conversation"));
        assertEquals(R.layout.notification_layout, notification().contentView.getLayoutId());
        assertEquals(Text_Styler.class.getName(),
                shadowOf(notification().contentIntent).getSavedIntent().getComponent().getClassName());
        host.onAccessibilityEvent(window("com.android.chrome", "org.chromium.Main"));
        assertNull(notification());
    }

    @Test
    public void bubbleModeStartsAndStopsTheChatHeadAndWtsOffDoesNothing() {
        GetProcessName host = Robolectric.buildService(GetProcessName.class).create().get();
        PSharedPreference.setBoolean(app, "WTS", true);
        PSharedPreference.setBoolean(app, "SMARTSTYLE", true);
        PSharedPreference.setBoolean(app, "BUBBLE", true);
        // With BUBBLE on, the WhatsApp window starts ChatHeadService instead of posting, and a
        // window from another app stops it; no notification is posted in either step.
        host.onAccessibilityEvent(window("com.whatsapp", "com.whatsapp.HomeActivity"));
        assertEquals(ChatHeadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        host.onAccessibilityEvent(window("com.android.chrome", "org.chromium.Main"));
        assertEquals(ChatHeadService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(notification());

        PSharedPreference.setBoolean(app, "WTS", false);
        PSharedPreference.setBoolean(app, "BUBBLE", false);
        // With WTS and BUBBLE off, the same WhatsApp event neither starts a service nor posts
        // anything.
        host.onAccessibilityEvent(window("com.whatsapp", "com.whatsapp.HomeActivity"));
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(notification());
    }

    /**
     * Each call builds a new service instance and returns the newest view in the window manager as
     * its head.
     */
    private ImageView startChatHead() {
        Robolectric.buildService(ChatHeadService.class).create().startCommand(0, 1);
        List<View> views = windowViews();
        return (ImageView) views.get(views.size() - 1);
    }

    private List<View> windowViews() {
        // Lists the views currently added through the application's window manager, as recorded by
        // its Robolectric shadow.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private static void touch(View view, int action, float rawX, float rawY) {
        // Builds a single-pointer event with zero down and event times at the given coordinates,
        // dispatches it straight to the view, then recycles it.
        MotionEvent event = MotionEvent.obtain(0, 0, action, rawX, rawY, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static AccessibilityEvent window(String pkg, String cls) {
        // Builds the window-state-changed event that the accessibility service receives when a
        // window of the given package and class comes to the front.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(cls);
        return event;
    }

    private Notification notification() {
        // Looks up the notification under id 23588, the id the shown services post under; the
        // result is null when none is showing.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(23588);
    }
}
