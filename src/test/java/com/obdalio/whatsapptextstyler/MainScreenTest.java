/*
 * Launches a fresh Main_screen through Robolectric for each scenario and drives it by clicking its
 * views, idling the main looper after each click so posted work and dialogs settle. Results are
 * read back from the shared preferences (WTS, BUBBLE, SMARTSTYLE), the notification under id
 * 23588, started intents and services, and the latest AlertDialog or toast. Accessibility access
 * is granted by writing the secure settings that isAllowUsageAccess reads. Preferences written
 * between launches decide how the next launch restores itself, which is how restart behaviour is
 * tested.
 */
package com.obdalio.whatsapptextstyler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;
import obdalio.preference.PSharedPreference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import pd.lifestyle.ChatHeadService;

/** The launcher, run through its own views. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The app's accessibility service as a flattened component name, in the package/class form
     * stored in ENABLED_ACCESSIBILITY_SERVICES.
     */
    private static final String OURS = "com.obdalio.whatsapptextstyler/com.obdalio.whatsapptextstyler.GetProcessName";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void notificationModeOnOffAndRestoredOnRestart() {
        Main_screen main = launch().get();
        // Turning notification mode on posts the custom-layout notification whose tap opens
        // Text_Styler. It also stores WTS, disables the smart-style box and the mode switch, and
        // shows the second guide panel.
        click(main, R.id.onoff);
        Notification n = notification();
        assertEquals(R.layout.notification_layout, n.contentView.getLayoutId());
        assertEquals(Text_Styler.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(PSharedPreference.getBoolean(app, "WTS", false));
        assertFalse(main.findViewById(R.id.chk_whatsapp).isEnabled());
        assertFalse(main.findViewById(R.id.switch_bubble_notif).isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.guide2).getVisibility());
        // The status bar takes this colour while the mode is on and goes back to black when it is
        // off.
        assertEquals(-16359854, main.getWindow().getStatusBarColor());
        click(main, R.id.guideok);
        assertEquals(View.GONE, main.findViewById(R.id.guide2).getVisibility());

        // Every notification is cleared and the activity relaunched, to check that the start
        // reposts the notification and re-locks the controls from the stored WTS flag.
        manager().cancelAll();
        Main_screen again = launch().get();
        assertEquals(R.layout.notification_layout, notification().contentView.getLayoutId());
        assertFalse(again.findViewById(R.id.chk_whatsapp).isEnabled());

        // A second click turns the mode off: the notification is cancelled, WTS is stored false
        // and both controls are enabled again.
        click(again, R.id.onoff);
        assertNull(notification());
        assertFalse(PSharedPreference.getBoolean(app, "WTS", true));
        assertTrue(again.findViewById(R.id.chk_whatsapp).isEnabled());
        assertTrue(again.findViewById(R.id.switch_bubble_notif).isEnabled());
        assertEquals(Color.BLACK, again.getWindow().getStatusBarColor());
    }

    @Test
    public void bubbleModeIsRefusedAndFallsBackToNotificationMode() {
        Main_screen main = launch().get();
        // Switching to bubble mode stores BUBBLE, relabels the switch and toasts the mode name;
        // the two trailing spaces are part of the label.
        click(main, R.id.switch_bubble_notif);
        assertTrue(PSharedPreference.getBoolean(app, "BUBBLE", false));
        assertEquals("Bubble  ", text(main, R.id.switch_bubble_notif));
        assertEquals("Bubble Mode", ShadowToast.getTextOfLatestToast());

        // Turning on in bubble mode is refused with an error dialog. The refusal clears BUBBLE and
        // unchecks the switch before any notification exists.
        click(main, R.id.onoff);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(error).getMessage().toString().startsWith("Bubble Mode isn't work"));
        assertFalse(PSharedPreference.getBoolean(app, "BUBBLE", true));
        Switch mode = main.findViewById(R.id.switch_bubble_notif);
        assertFalse(mode.isChecked());
        assertEquals("Notification  ", mode.getText().toString());
        assertNull(notification());
        // Only the dialog's positive button posts the notification and stores WTS.
        press(error, DialogInterface.BUTTON_POSITIVE);
        assertEquals(R.layout.notification_layout, notification().contentView.getLayoutId());
        assertTrue(PSharedPreference.getBoolean(app, "WTS", false));
    }

    @Test
    public void modeSwitchPaths() {
        // Back to notification mode from the switch.
        Main_screen main = launch().get();
        click(main, R.id.switch_bubble_notif);
        click(main, R.id.switch_bubble_notif);
        assertFalse(PSharedPreference.getBoolean(app, "BUBBLE", true));
        assertEquals("Notification  ", text(main, R.id.switch_bubble_notif));

        // Smart style with bubble mode: the refusal leads straight to the Congratulations dialog.
        grantAccess();
        PSharedPreference.setBoolean(app, "SMARTSTYLE", true);
        PSharedPreference.setBoolean(app, "BUBBLE", true);
        main = launch().get();
        click(main, R.id.onoff);
        AlertDialog congrats = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Congratulations !!!", shadowOf(congrats).getTitle().toString());
        // The Congratulations dialog's positive button posts the notification, as in the plain
        // refusal path.
        press(congrats, DialogInterface.BUTTON_POSITIVE);
        assertEquals(R.layout.notification_layout, notification().contentView.getLayoutId());

        // Restarted with WTS on in bubble mode: overlay permission first, then the chat head.
        PSharedPreference.setBoolean(app, "SMARTSTYLE", false);
        PSharedPreference.setBoolean(app, "BUBBLE", true);
        main = launch().get();
        // Overlays are not allowed yet, so the launch first sends the user to the overlay
        // permission screen.
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // Once canDrawOverlays is true, a returned result of -1 (RESULT_OK) starts
        // ChatHeadService.
        shadowOf(main).receiveResult(ask, -1, null);
        assertEquals(ChatHeadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void smartStyleAsksForAccessThenFollowsIt() {
        ActivityController<Main_screen> controller = launch();
        Main_screen main = controller.get();
        CheckBox box = main.findViewById(R.id.chk_whatsapp);
        // Ticking the box without access opens an explanation dialog, and declining it leaves the
        // box unticked.
        box.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Access to Accesssibility Settings", shadowOf(ask).getTitle().toString());
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(box.isChecked());

        // Accepting only opens the accessibility settings. The box stays unticked and SMARTSTYLE
        // false until access really exists.
        box.performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(box.isChecked());
        assertFalse(PSharedPreference.getBoolean(app, "SMARTSTYLE", true));

        // The user turns the service on in the settings and comes back.
        grantAccess();
        // pause and resume rerun onResume, which checks access again, ticks the box and stores
        // SMARTSTYLE.
        controller.pause().resume();
        assertTrue(box.isChecked());
        assertTrue(PSharedPreference.getBoolean(app, "SMARTSTYLE", false));

        // With smart style on, turning on shows the Congratulations dialog first and posts nothing
        // until its positive button is pressed.
        click(main, R.id.onoff);
        AlertDialog congrats = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Congratulations !!!", shadowOf(congrats).getTitle().toString());
        assertNull(notification());
        press(congrats, DialogInterface.BUTTON_POSITIVE);
        assertEquals(R.layout.notification_layout, notification().contentView.getLayoutId());
    }

    @Test
    public void isAllowUsageAccessNeedsTheSwitchAndThisService() {
        Main_screen main = launch().get();
        // Access needs ACCESSIBILITY_ENABLED set to 1 and this service listed. The list alone, or
        // the switch with only another service, is refused.
        assertFalse(main.isAllowUsageAccess());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, OURS);
        assertFalse(main.isAllowUsageAccess());
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "a.b/a.b.Other");
        assertFalse(main.isAllowUsageAccess());
        // The service is found among colon-separated entries, and the match ignores case.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "a.b/a.b.Other:" + OURS.toUpperCase());
        assertTrue(main.isAllowUsageAccess());

        // With access, a new start restores the box from SMARTSTYLE and a tick asks nothing.
        PSharedPreference.setBoolean(app, "SMARTSTYLE", true);
        assertTrue(((CheckBox) launch().get().findViewById(R.id.chk_whatsapp)).isChecked());
        PSharedPreference.setBoolean(app, "SMARTSTYLE", false);
        main = launch().get();
        // The latest dialog is unchanged after the tick, which shows that with access the tick
        // opens no dialog and just stores SMARTSTYLE.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        main.findViewById(R.id.chk_whatsapp).performClick();
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(PSharedPreference.getBoolean(app, "SMARTSTYLE", false));
    }

    @Test
    public void storagePermissionThenStatusDownloader() {
        Main_screen main = launch().get();
        // Without WRITE_EXTERNAL_STORAGE the click only requests it, and Robolectric records the
        // request as a REQUEST_PERMISSIONS activity start.
        click(main, R.id.more);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        // Nothing else is started while the permission is missing; once it is granted, the same
        // click opens Status_Downloader.
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main, R.id.more);
        assertEquals(Status_Downloader.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        Main_screen main = launch().get();
        click(main, R.id.about);
        Intent about = shadowOf(main).getNextStartedActivity();
        // The About screen is built from the intent that the About button started.
        Developer_About screen = Robolectric.buildActivity(Developer_About.class, about).setup().get();
        // Developer_About sets a bare TextView as its content view, so it is the first child of
        // android.R.id.content; startsWith leaves the version code part unchecked.
        String shown = ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(shown, shown.startsWith("Text Styler\nVersion 22.14"));
    }

    @Test
    public void shareLinksAndMoreStyles() {
        Main_screen main = launch().get();
        // Share goes through a chooser titled "Share via" that wraps a plain-text send whose text
        // holds the app's store listing address.
        click(main, R.id.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.obdalio.whatsapptextstyler"));

        click(main, R.id.how);
        assertEquals("http://www.appmaker.example/app_videos_pages/wts.html", shadowOf(main).getNextStartedActivity().getDataString());
        click(main, R.id.helpimage);
        // The help image opens the address held in the R.string.help resource, and textView3 only
        // shows an information dialog.
        assertEquals(main.getString(R.string.help), shadowOf(main).getNextStartedActivity().getDataString());
        click(main, R.id.textView3);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("More text style will be added Soon"));
    }

    @Test
    public void themeAndDarkOnResumeBackClosesGuideFirst() {
        ActivityController<Main_screen> controller = launch();
        Main_screen main = controller.get();
        // Theme and dark-mode preferences written after launch take effect on the next onResume.
        // The assertions pair this colour with the orange frames and use it as the title text
        // colour.
        PSharedPreference.setInteger(app, "THEMECOLOR", -290547);
        PSharedPreference.setBoolean(app, "DARK", true);
        controller.pause().resume();
        assertEquals(R.drawable.frame_orange, shadowOf(main.findViewById(R.id.frame1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.frame_orange, shadowOf(main.findViewById(R.id.about).getBackground()).getCreatedFromResId());
        assertEquals(-290547, ((TextView) main.findViewById(R.id.textView1)).getCurrentTextColor());
        assertEquals(main.getColor(R.color.darkmode), ((ColorDrawable) main.findViewById(R.id.bg_main).getBackground()).getColor());
        assertEquals(Color.WHITE, ((Switch) main.findViewById(R.id.switch_bubble_notif)).getCurrentTextColor());

        // Back first closes a visible guide1 panel and keeps the activity; only a second back
        // finishes it.
        main.findViewById(R.id.guide1).setVisibility(View.VISIBLE);
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.guide1).getVisibility());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private ActivityController<Main_screen> launch() {
        // setup() takes a new instance through create, start and resume, so anything restored
        // comes from the preferences and not from a saved bundle.
        return Robolectric.buildActivity(Main_screen.class).setup();
    }

    private void grantAccess() {
        // Turns accessibility on and lists only this app's service, the state that
        // isAllowUsageAccess accepts.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, OURS);
    }

    private static void click(Main_screen main, int id) {
        main.findViewById(id).performClick();
        // Idling after the click lets handlers and dialogs posted to the main looper run before
        // the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Main_screen main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private NotificationManager manager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Notification notification() {
        // Returns null when nothing is showing under 23588, the id that Main_screen and
        // MyBroadcastReceiver post under.
        return shadowOf(manager()).getNotification(23588);
    }
}
