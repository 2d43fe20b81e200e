/*
 * Smoke tests for the launch path: every activity must reach a laid-out state through Robolectric
 * setup and expose one view its layout supplies, and each service must be creatable. The launcher
 * additionally checks its visible controls and its initial switch text.
 */
package com.obdalio.whatsapptextstyler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pd.lifestyle.ChatHeadService;

/** The app starts: the launcher with its controls, every other screen with its layout, the services. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsItsControls() {
        Main_screen main = Robolectric.buildActivity(Main_screen.class).setup().visible().get();
        for (int id : new int[] {R.id.onoff, R.id.about, R.id.more, R.id.share, R.id.helpimage, R.id.how, R.id.textView3}) {
            // On a first launch every listed control must be VISIBLE and the WhatsApp checkbox
            // enabled.
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        assertTrue(((CheckBox) main.findViewById(R.id.chk_whatsapp)).isEnabled());
        assertEquals("Notification  ", ((Switch) main.findViewById(R.id.switch_bubble_notif)).getText().toString());
    }

    @Test
    public void everyScreenOpensWithItsLayout() {
        assertNotNull(open(Text_Styler.class).findViewById(R.id.whatsappL));
        assertNotNull(open(Status_Downloader.class).findViewById(R.id.gridviewphotos));
        assertNotNull(open(EnableKeyboard.class).findViewById(R.id.step1Layout));
        assertNotNull(open(Keyboard_Styles.class).findViewById(R.id.txt_s9));
        ViewGroup about = open(Developer_About.class).findViewById(android.R.id.content);
        // The first child of Developer_About's content view must be a TextView whose text contains
        // 22.14.
        assertTrue(((TextView) about.getChildAt(0)).getText().toString().contains("22.14"));
    }

    @Test
    public void servicesAreCreatedByTheHost() {
        Robolectric.buildService(ChatHeadService.class).create().get();
        Robolectric.buildService(GetProcessName.class).create().get();
        // The keyboard service must also return a non-null input view once it is created.
        assertNotNull(Robolectric.buildService(KeyBoard_Service.class).create().get().onCreateInputView());
    }

    /**
     * Builds and sets up the given activity with a default intent and returns it.
     */
    private static Activity open(Class<? extends Activity> type) {
        return Robolectric.buildActivity(type).setup().get();
    }
}
