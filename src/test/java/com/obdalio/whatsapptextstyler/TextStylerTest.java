/*
 * Opens Text_Styler with a NEW_TASK intent, types into its input one character at a time, and taps
 * or long-presses style buttons. It then reads the output view, its typeface, toasts, dialogs,
 * started intents and stored preferences. Style locks are kept in the integer preference ID, and
 * paid styles are gated by MakeAvailableFont.isAvailable over a PURCHASE flag and per-style reward
 * timestamps, so the tests check both the screen and those stored values. open() rebuilds the
 * activity over the same preferences, so a later open sees what earlier steps stored.
 */
package com.obdalio.whatsapptextstyler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import obdalio.preference.PSharedPreference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

/** The styler screen, opened as the notification opens it, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class TextStylerTest {
    /**
     * Suffix expected at the end of the label of a style that is still locked.
     */
    private static final String LOCK = "\uD83D\uDD12";
    /**
     * One hour in milliseconds, the unlock window. Timestamps placed one minute inside it or one
     * minute past it test each side of that window.
     */
    private static final long HOUR = 60 * 60 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * pause().resume() on this controller re-runs the resume path without rebuilding the activity.
     */
    private ActivityController<Text_Styler> controller;
    /**
     * The activity from the latest open(); every helper reads its views from here.
     */
    private Text_Styler s;

    @Test
    public void tapStylesTheInputOnce() {
        open();
        install("com.whatsapp");
        // type appends one character at a time, so the input's listeners see each step the way
        // typing would produce it.
        type("Hello World");
        // Bold keeps the visible text unchanged and only sets the output typeface to bold.ttf,
        // while the shared text wraps each word in asterisks.
        tap(R.id.bold);
        assertEquals("Hello World", out());
        assertEquals("bold.ttf", font());
        assertEquals("*Hello* *World*", shared().getStringExtra(Intent.EXTRA_TEXT));
        // Typing after a plain tap does not restyle the output: it stays Hello World until the
        // next style tap, which then also converts the !.
        type("!");
        assertEquals("Hello World", out());
        tap(R.id.rounded);
        assertEquals("\u24d7\u24d4\u24db\u24db\u24de \u24e6\u24de\u24e1\u24db\u24d3!", out());
        tap(R.id.flip);
        assertEquals("!p\u05df\u0279o\u028d o\u05df\u05df\u01dd\u0265", out());
        // The emoji style opens a list dialog and already applies an emoji version of the text. OK
        // closes the dialog, and a second tap shows the same dialog instance again.
        tap(R.id.tv_with_emoji);
        Dialog list = ShadowDialog.getLatestDialog();
        assertNotNull(list.findViewById(R.id.listview_emoji));
        assertEquals(" Hello\uD83D\uDD90\uD83C\uDFFC World!", out());
        list.findViewById(R.id.ok).performClick();
        assertFalse(list.isShowing());
        tap(R.id.tv_with_emoji);
        assertEquals(list, ShadowDialog.getLatestDialog());
        // Style1 on a selection styles only the selection and shares what it shows.
        EditText input = s.findViewById(R.id.input);
        // With 0 to 5 selected, Style1 converts only Hello. In the second case, only the first ab
        // of ab ab is converted, even though the same text appears again after it.
        input.setSelection(0, 5);
        tap(R.id.txt_s1);
        String hello = s.convertText("Hello", Text_Styler.myArray_Style1);
        assertEquals(hello + " World!", out());
        assertEquals(out(), shared().getStringExtra(Intent.EXTRA_TEXT));
        input.setText("ab ab");
        input.setSelection(0, 2);
        tap(R.id.txt_s1);
        assertEquals(s.convertText("ab", Text_Styler.myArray_Style1) + " ab", out());
    }

    @Test
    public void longPressLocksUntilATap() {
        open();
        type("ab");
        // A long press both styles and locks: the next typed c is converted too. The style's
        // number, 4 here, is stored in ID, so a new open keeps the lock and shows its notice.
        longPress(R.id.rounded);
        assertEquals("\u24d0\u24d1", out());
        type("c");
        assertEquals("\u24d0\u24d1\u24d2", out());
        assertEquals(4, PSharedPreference.getInteger(app, "ID", 0));
        open();
        assertEquals("Style Locked !!!Click other to unlock", text(R.id.txt_longtap));
        type("xy");
        assertEquals("\u24e7\u24e8", out());
        // A plain tap releases the lock: ID goes back to 0, typing no longer converts, and the
        // notice returns to its default text.
        tap(R.id.rounded);
        type("z");
        assertEquals("\u24e7\u24e8", out());
        assertEquals(0, PSharedPreference.getInteger(app, "ID", -1));
        assertEquals("Long tap on Style to Lock it while typing...", text(R.id.txt_longtap));
    }

    @Test
    public void whatsAppButtonSharesToWhatsAppOrGbWhatsApp() {
        open();
        // The checks run in order: empty input, then no style chosen, then neither WhatsApp
        // package installed, in which case nothing is started.
        tap(R.id.whatsappL);
        assertEquals("Please Enter Text...", ShadowToast.getTextOfLatestToast());
        type("Hi there");
        tap(R.id.whatsappL);
        assertEquals("Please Select Style...", ShadowToast.getTextOfLatestToast());
        tap(R.id.italic);
        tap(R.id.whatsappL);
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        // With only com.gbwhatsapp installed, the send intent targets it; once com.whatsapp is
        // also installed, that package is chosen instead.
        install("com.gbwhatsapp");
        Intent send = shared();
        assertEquals("com.gbwhatsapp", send.getPackage());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Italic wraps each word in underscores.
        assertEquals("_Hi_ _there_", send.getStringExtra(Intent.EXTRA_TEXT));
        install("com.whatsapp");
        assertEquals("com.whatsapp", shared().getPackage());
    }

    @Test
    public void paidStylesStayLockedUntilBoughtOrUnlocked() {
        open();
        type("ab");
        // A locked paid style first offers a choice. Choosing the ad with no ad loaded shows a
        // wait dialog, which closes on idle and is followed by a toast saying the style stays
        // locked.
        assertTrue(text(R.id.INAPP_PURCHASE_tv_curl).endsWith(LOCK));
        tap(R.id.INAPP_PURCHASE_tv_curl);
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Choose option", shadowOf(choose).getTitle().toString());
        assertEquals("Show Ad & Unlock for an Hour.", choose.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog wait = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(wait.isShowing());
        idle();
        assertFalse(wait.isShowing());
        assertEquals("No ad available right now, the style stays locked", ShadowToast.getTextOfLatestToast());
        // A long press offers the same choice. The negative button neither sets PURCHASE nor
        // produces output, and the label keeps its LOCK after a resume.
        longPress(R.id.INAPP_PURCHASE_tv_curl);
        choose = ShadowAlertDialog.getLatestAlertDialog();
        choose.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(PSharedPreference.getBoolean(app, "PURCHASE", false));
        assertEquals("", out());
        controller.pause().resume();
        assertTrue(text(R.id.INAPP_PURCHASE_tv_curl).endsWith(LOCK));

        // PURCHASE opens every paid style. Without it, a style whose stamp lies a minute inside
        // the hour opens, while one a minute past the hour shows a new choice dialog and leaves
        // the previous output in place.
        PSharedPreference.setBoolean(app, "PURCHASE", true);
        tap(R.id.INAPP_PURCHASE_tv_curl);
        assertEquals(s.convertText("ab", Text_Styler.myArray_Curl), out());
        PSharedPreference.setBoolean(app, "PURCHASE", false);
        PSharedPreference.setLong(app, MakeAvailableFont.txt_wide22, System.currentTimeMillis() - HOUR + 60000);
        PSharedPreference.setLong(app, MakeAvailableFont.txt_caps24, System.currentTimeMillis() - HOUR - 60000);
        tap(R.id.INAPP_PURCHASE_tv_wideSpace);
        assertEquals(s.convertText("ab", Text_Styler.myArray_WideSpace), out());
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(R.id.INAPP_PURCHASE_tv_capsmall);
        assertNotSame(before, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(s.convertText("ab", Text_Styler.myArray_WideSpace), out());
    }

    @Test
    public void colourPickStoresAndReframes() {
        open();
        tap(R.id.color);
        // The picker is a DialogFragment added by a transaction, so pending transactions are
        // executed before it is looked up by its tag.
        s.getSupportFragmentManager().executePendingTransactions();
        DialogFragment picker = (DialogFragment) s.getSupportFragmentManager().findFragmentByTag("colorpicker");
        ArrayList<View> swatch = new ArrayList<>();
        // Swatches are found by content description. Picking #FB910D stores that colour as
        // THEMECOLOR, gives the four framed views the frame_orange background, and removes the
        // picker.
        picker.getDialog().getWindow().getDecorView().findViewsWithText(swatch, "#FB910D", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        swatch.get(0).performClick();
        idle();
        assertEquals(Color.parseColor("#fb910d"), PSharedPreference.getInteger(app, "THEMECOLOR", 0));
        for (int id : new int[] {R.id.input, R.id.output, R.id.scrollViewbg, R.id.whatsappL}) {
            assertEquals(R.drawable.frame_orange, shadowOf(s.findViewById(id).getBackground()).getCreatedFromResId());
        }
        assertNull(s.getSupportFragmentManager().findFragmentByTag("colorpicker"));
    }

    @Test
    public void statusButtonHandsTheOutputOn() {
        open();
        type("Hi");
        tap(R.id.rounded);
        // Without storage permission, the first tap only requests it. After the permission is
        // granted, the tap opens the status screen and hands it the current output through the
        // static TextsWithStatus.
        tap(R.id.whatsapp_status_downloaderL);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(s).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.whatsapp_status_downloaderL);
        assertEquals(Status_Downloader.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("\u24d7\u24d8", Status_Downloader.TextsWithStatus);
    }

    @Test
    public void buttonsDialogsSuggestAndOutputTouch() {
        PSharedPreference.setInteger(app, "PSTATUSDOWNLOADER", 1);
        PSharedPreference.setInteger(app, "RATE", 3);
        // With these preset counters, this open shows both the rate prompt and the intro dialog,
        // and rating starts a market view for the app's own package.
        open();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate", shadowOf(rate).getTitle().toString());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.obdalio.whatsapptextstyler", store.getDataString());
        // The intro is the first dialog in the shown list, and its ok view closes it.
        Dialog intro = ShadowDialog.getShownDialogs().get(0);
        intro.findViewById(R.id.ok).performClick();
        assertFalse(intro.isShowing());

        tap(R.id.img_keboardL);
        assertEquals(EnableKeyboard.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.setttings_btn);
        assertEquals(Main_screen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.suggest);
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Suggestion for Text Styler 22.14", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // While a long-press lock is on, touching the output leaves it visible. After a plain tap,
        // a touch hides the output and moves focus to the input.
        type("Hi");
        longPress(R.id.bold);
        touchOutput();
        assertEquals(View.VISIBLE, s.findViewById(R.id.output).getVisibility());
        tap(R.id.bold);
        touchOutput();
        assertEquals(View.INVISIBLE, s.findViewById(R.id.output).getVisibility());
        assertTrue(s.findViewById(R.id.input).hasFocus());
    }

    @Test
    public void notificationStaysWhileNotificationModeIsOn() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        PSharedPreference.setBoolean(app, "WTS", true);
        PSharedPreference.setBoolean(app, "BUBBLE", true);
        // Opening the styler posts the notification only when WTS is on and BUBBLE is off; with
        // WTS off, an open does not repost a notification that was cancelled.
        open();
        assertNull(shadowOf(nm).getNotification(23588));
        PSharedPreference.setBoolean(app, "BUBBLE", false);
        open();
        Notification n = shadowOf(nm).getNotification(23588);
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Text_Styler.class.getName(), tap.getComponent().getClassName());
        PSharedPreference.setBoolean(app, "WTS", false);
        nm.cancel(23588);
        open();
        assertNull(shadowOf(nm).getNotification(23588));
    }

    @Test
    public void conversionsKeepOrDropCase() {
        open();
        type("Ab z9\nyo  x");
        tap(R.id.rounded);
        // Rounded gives the same result for Ab as for ab, so it drops case, and it passes the
        // digit, spaces and newline through.
        assertEquals("\u24d0\u24d1 \u24e9" + "9\n\u24e8\u24de  \u24e7", out());
        tap(R.id.ref);
        String[] ref = Text_Styler.RefText_full;
        // Ref keeps case by indexing RefText_full with lowercase letters at 0 to 25 and capitals
        // from 26, so A maps to 26, b to 1, z to 25, o to 14 and x to 23.
        assertEquals(ref[26] + ref[1] + " " + ref[25] + "9\n" + ref[24] + ref[14] + "  " + ref[23], out());
        tap(R.id.bold);
        // Bold puts its asterisk markup in the output field while the view shows plain text, so
        // the field is read directly; the two spaces before x come out as three.
        assertEquals("*Ab* *z9*\n*yo*   *x*", s.output);
        // Regional-indicator letters keep a space between them, so "za" shows no flag.
        type("\nza");
        tap(R.id.blue);
        assertTrue(out().endsWith("\ud83c\uddff \ud83c\udde6 "));
    }

    @Test
    public void gateOpensForAPurchaseOrWithinAnHourOfAnAdReward() {
        long now = System.currentTimeMillis();
        // Nothing stored means locked. A reward stamp 59 minutes old keeps n131 open, one 61
        // minutes old lets n134 lapse, and the labels n1 and n4 show the same result.
        assertFalse(MakeAvailableFont.isAvailable(app, MakeAvailableFont.n131));
        PSharedPreference.setLong(app, MakeAvailableFont.n131, now - HOUR + 60000);
        PSharedPreference.setLong(app, MakeAvailableFont.n134, now - HOUR - 60000);
        assertTrue(MakeAvailableFont.isAvailable(app, MakeAvailableFont.n131));
        assertFalse(MakeAvailableFont.isAvailable(app, MakeAvailableFont.n134));
        open();
        assertFalse(text(R.id.n1).contains(LOCK));
        assertTrue(text(R.id.n4).endsWith(LOCK));
        // PURCHASE lifts the locks on the next resume, and clearing it brings the LOCK back.
        PSharedPreference.setBoolean(app, "PURCHASE", true);
        controller.pause().resume();
        assertFalse(text(R.id.n4).contains(LOCK));
        PSharedPreference.setBoolean(app, "PURCHASE", false);
        controller.pause().resume();
        assertTrue(text(R.id.n4).endsWith(LOCK));

        // An earned reward unlocks the style it was asked for, on its own label.
        s.videoAd = new RewardedAd() {
            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
                listener.onUserEarnedReward(null);
            }
        };
        String free = text(R.id.tv_fullystylish);
        // Both a tap and a long press reach the ad offer. Resetting the stamp and resuming relocks
        // the style before the second unlock, and the free style's label must stay unchanged
        // throughout.
        unlockThroughAd(true, R.id.INAPP_PURCHASE_txt_stylish, MakeAvailableFont.txt_sty);
        unlockThroughAd(false, R.id.INAPP_PURCHASE_txt_emojinew, MakeAvailableFont.txt_emoj63);
        PSharedPreference.setLong(app, MakeAvailableFont.txt_emoj63, 0);
        controller.pause().resume();
        unlockThroughAd(true, R.id.INAPP_PURCHASE_txt_emojinew, MakeAvailableFont.txt_emoj63);
        assertEquals(free, text(R.id.tv_fullystylish));
        assertEquals("Style unlocked for an hour", ShadowToast.getTextOfLatestToast());

        // A paid lock is replayed on resume only within the hour; after it, typing leaves it off.
        PSharedPreference.setLong(app, MakeAvailableFont.txt_wide22, now - HOUR + 60000);
        type("ab");
        longPress(R.id.INAPP_PURCHASE_tv_wideSpace);
        type("c");
        open();
        type("d");
        assertEquals("\uff44", out());
        // With these stamps cleared, each listed ID is a paid style that is no longer open. Stored
        // as a lock, it is dropped on open: typing converts nothing and ID is reset to 0.
        for (String key : new String[] {MakeAvailableFont.n131, MakeAvailableFont.txt_wide22,
                MakeAvailableFont.txt_sty, MakeAvailableFont.txt_emoj63}) {
            PSharedPreference.setLong(app, key, 0);
        }
        for (int paid : new int[] {21, 22, 24, 31, 34, 51, 55, 56, 62, 63}) {
            PSharedPreference.setInteger(app, "ID", paid);
            open();
            type("xy");
            assertEquals("", out());
            assertEquals(0, PSharedPreference.getInteger(app, "ID", -1));
        }
    }

    @Test
    public void launchCountersShowTheIntroOnStarts2_3_11AndTheRatePromptOn4() {
        // Records on which of eleven starts each dialog appears. A dialog with an ok view counts
        // as the intro and one titled Rate as the rate prompt, and only dialogs shown since the
        // previous start are examined.
        List<Integer> intro = new ArrayList<>();
        List<Integer> rate = new ArrayList<>();
        for (int start = 1; start <= 11; start++) {
            int seen = ShadowDialog.getShownDialogs().size();
            open();
            for (Dialog d : ShadowDialog.getShownDialogs().subList(seen, ShadowDialog.getShownDialogs().size())) {
                if (d.findViewById(R.id.ok) != null) intro.add(start);
                else if ("Rate".contentEquals(shadowOf((AlertDialog) d).getTitle())) rate.add(start);
            }
        }
        assertEquals(Arrays.asList(2, 3, 11), intro);
        assertEquals(Arrays.asList(4), rate);
        // PSTATUSDOWNLOADER counts the opens, so after eleven starts it reads 11.
        assertEquals(11, PSharedPreference.getInteger(app, "PSTATUSDOWNLOADER", 0));
    }

    /**
     * Reaches the offer by long press or tap and accepts the ad. It then checks that the label
     * lost its LOCK and that the stored stamp now opens the style.
     */
    private void unlockThroughAd(boolean longPress, int label, String key) {
        if (longPress) longPress(label);
        else tap(label);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(text(label).contains(LOCK));
        assertTrue(MakeAvailableFont.isAvailable(app, key));
    }

    private void open() {
        // The NEW_TASK flag matches how the chat head starts this screen.
        Intent intent = new Intent(app, Text_Styler.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        controller = Robolectric.buildActivity(Text_Styler.class, intent).setup();
        s = controller.get();
        idle();
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // Registers a minimal package, so package-manager lookups by that name find it.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private Intent shared() {
        // Taps the WhatsApp button and unwraps the send intent from the chooser it starts, failing
        // if anything else was started.
        tap(R.id.whatsappL);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private void type(String text) {
        EditText input = s.findViewById(R.id.input);
        for (char c : text.toCharArray()) input.append(String.valueOf(c));
    }

    private void tap(int id) {
        s.findViewById(id).performClick();
        idle();
    }

    private void longPress(int id) {
        s.findViewById(id).performLongClick();
        idle();
    }

    private void touchOutput() {
        // A single ACTION_DOWN at the origin is enough to reach the output's touch handling.
        s.findViewById(R.id.output).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private String text(int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    private String out() {
        return text(R.id.output);
    }

    private String font() {
        TextView output = s.findViewById(R.id.output);
        // Reads the family name that Robolectric's legacy typeface shadow recorded when the
        // output's typeface was created, such as bold.ttf.
        return ((ShadowLegacyTypeface) Shadow.extract(output.getTypeface())).getFontDescription().getFamilyName();
    }

    private static void idle() {
        // Runs only the tasks due now, without moving the looper's clock ahead.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
