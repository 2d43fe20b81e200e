/*
 * Drives the keyboard service under Robolectric. startKeyboard builds a plain activity with an
 * EditText, opens its InputConnection and binds it to a newly created KeyBoard_Service; type()
 * then feeds key codes straight to onKey, and label() reads key labels off the static
 * keyboardView. The service and the setup screen keep their state in static fields, so
 * resetStatics clears them before each test. Preferences written before startKeyboard decide which
 * style and theme the service loads.
 */
package com.obdalio.whatsapptextstyler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Binder;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import obdalio.preference.PSharedPreference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

/** The keyboard: its setup screen, the input method itself and its style picker. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = KeyboardTest.PickerShadow.class)
public class KeyboardTest {

    /** Records the input-method picker, which Robolectric's own shadow does not. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static, so tests read the flag without getting hold of the shadow instance; resetStatics
         * clears it before each test.
         */
        static boolean shown;

        /**
         * Replaces the picker with a flag, so the step-2 click can be checked.
         */
        @Implementation
        protected void showInputMethodPicker() {
            shown = true;
        }
    }

    private final android.app.Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can unbind the service. startKeyboard overwrites it, together with ime and
     * editor, on every call.
     */
    private ServiceController<KeyBoard_Service> host;
    private KeyBoard_Service ime;
    private EditText editor;

    @Before
    public void resetStatics() {
        // Without these resets, the keyboard view, the selected layout number, symbol mode and the
        // step-2 view would carry over from one test into the next.
        PickerShadow.shown = false;
        KeyBoard_Service.keyboardView = null;
        KeyBoard_Service.SelKeyboard = 1;
        KeyBoard_Service.isSymbol = false;
        EnableKeyboard.step2 = null;
    }

    @Test
    public void stepsOpenSettingsAndPickerAndBrightenWhenEnabledAndBound() {
        ActivityController<EnableKeyboard> screen = Robolectric.buildActivity(EnableKeyboard.class).setup();
        EnableKeyboard a = screen.get();
        // Both steps start dimmed to 0.4 and brighten to 1 only once their condition holds.
        assertEquals(0.4f, a.step1.getAlpha(), 0);
        assertEquals(0.4f, EnableKeyboard.step2.getAlpha(), 0);

        a.findViewById(R.id.step1Layout).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        a.findViewById(R.id.step2Layout).performClick();
        assertTrue(PickerShadow.shown);

        // Listing this service among the enabled input methods is what step 1 checks on resume.
        // Step 2 stays dim because the service is not bound yet.
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        ((ShadowInputMethodManager) shadowOf(imm)).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(a.getPackageName(), KeyBoard_Service.class.getName(), "Text Styler", null)));
        screen.pause().resume();
        assertEquals(1f, a.step1.getAlpha(), 0);
        assertEquals(0.4f, EnableKeyboard.step2.getAlpha(), 0);

        // Binding the service brightens step 2 at once through the static step2 view, and the
        // brightness survives a resume. Unbinding dims it again and leaves KEYBOARD false; the
        // default of true proves the value was written.
        startKeyboard(0);
        assertEquals(1f, EnableKeyboard.step2.getAlpha(), 0);
        screen.pause().resume();
        assertEquals(1f, EnableKeyboard.step2.getAlpha(), 0);
        host.unbind();
        assertEquals(0.4f, EnableKeyboard.step2.getAlpha(), 0);
        assertFalse(PSharedPreference.getBoolean(app, "KEYBOARD", true));
    }

    @Test
    public void typesInTheChosenStyleOnTheThemedKeyboard() {
        // Both values are read when the keyboard starts. The assertions below pair KEY 2 with the
        // Style8 labels and this colour with the red key frame.
        PSharedPreference.setInteger(app, "KEY", 2);
        PSharedPreference.setInteger(app, "THEMECOLOR", -579068);
        startKeyboard(0);
        assertTrue(PSharedPreference.getBoolean(app, "KEYBOARD", false));
        assertEquals(R.drawable.frame_red, shadowOf(
                (android.graphics.drawable.Drawable) ReflectionHelpers.getField(KeyBoard_Service.keyboardView, "mKeyBackground"))
                .getCreatedFromResId());
        // Style arrays are indexed by letter minus 'a': a is 0, q is 16 and z is 25, so h and i
        // give indexes 7 and 8.
        String[] s8 = Text_Styler.myArray_Style8;
        assertEquals(s8[0] + s8[16] + s8[25], label('a') + label('q') + label('z'));
        // Letters come out styled while space and digits pass through unchanged, giving s8[7] +
        // s8[8] + " 1".
        type('h', 'i', ' ', '1');
        assertEquals(s8[7] + s8[8] + " 1", text());
        // Three deletes remove '1', the space and s8[8], so each styled letter counts as a single
        // delete.
        type(Keyboard.KEYCODE_DELETE, Keyboard.KEYCODE_DELETE, Keyboard.KEYCODE_DELETE);
        assertEquals(s8[7], text());
        // -4 is enter. Its newline shows up only after the main looper has run.
        type(-4);
        idle();
        assertEquals(s8[7] + "\n", text());
        // -501 starts Keyboard_Styles from the application context.
        type(-501);
        Intent styles = shadowOf(app).getNextStartedActivity();
        assertEquals(Keyboard_Styles.class.getName(), styles.getComponent().getClassName());
    }

    @Test
    public void tappingAStyleStoresItRelabelsAndCloses() {
        startKeyboard(0);
        type(-501);
        // The styles screen is built from the very intent that the keyboard sent.
        Keyboard_Styles styles = Robolectric.buildActivity(Keyboard_Styles.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        styles.findViewById(R.id.txt_s1).performClick();
        // Tapping txt_s1 stores 26 as KEY (the -9 default proves it was written). It also relabels
        // the running keyboard to Style1 without a restart, and closes the screen.
        assertEquals(26, PSharedPreference.getInteger(app, "KEY", -9));
        assertEquals(Text_Styler.myArray_Style1[0], label('a'));
        assertTrue(styles.isFinishing());
        type('a');
        assertEquals(Text_Styler.myArray_Style1[0], text());
    }

    @Test
    public void shiftOneCapitalAndFallBackRules() {
        startKeyboard(0);
        // A fresh keyboard starts shifted for a single capital: once 'h' goes out as H, the labels
        // drop back to lower case.
        assertEquals("A", label('a'));
        type('h', 'i');
        assertEquals("Hi", text());
        assertEquals("a", label('a'));
        // -1 toggles shift by hand, first on and then off.
        type(-1);
        assertEquals("Q", label('q'));
        type(-1);
        assertEquals("q", label('q'));
        // An unknown layout number such as 99 shows the Rounded set. With shift on, 'b' still
        // types plain Rounded[1].
        KeyBoard_Service.setKeyboardView(99);
        type(-1, 'b');
        assertEquals(Text_Styler.myArray_Rounded[0], label('a'));
        assertEquals("Hi" + Text_Styler.myArray_Rounded[1], text());
    }

    @Test
    public void symbolLayoutRules() {
        PSharedPreference.setInteger(app, "KEY", 1);
        startKeyboard(0);
        // -505 switches to symbols, and the following -1 does not leave symbol mode.
        type(-505, -1);
        assertTrue(KeyBoard_Service.isSymbol);
        assertEquals("\u2661", label((char) 400));
        // Codes 400 to 417 each type one fixed symbol, in order; the space after them passes
        // through as is.
        for (int c = 400; c <= 417; c++) type(c);
        type(' ');
        assertEquals("\u2661\u2606\u25a0\u25a1\u00f7\u20b9\u00d7\u00bd\u00bc\u2591\u00ab\u00bb\u2665\u263c\u266b[]\u203c ", text());
        // A second -505 returns to the letters, which show Rounded labels under KEY 1.
        type(-505);
        assertFalse(KeyBoard_Service.isSymbol);
        assertEquals(Text_Styler.myArray_Rounded[16], label('q'));
    }

    @Test
    public void deleteSelectionAndEnterRules() {
        startKeyboard(0);
        editor.setText("hello");
        // With chars 1 to 4 of "hello" selected, one delete removes just "ell" and leaves "ho".
        editor.setSelection(1, 4);
        type(Keyboard.KEYCODE_DELETE);
        assertEquals("ho", text());
        // Below API N the key goes to the editor, which still removes a styled letter whole.
        editor.setText("h" + Text_Styler.myArray_Style8[7]);
        editor.setSelection(editor.length());
        // SDK_INT is faked to M to take the pre-N delete path. The finally block sets it back
        // however the step ends, and idle() lets the key reach the editor.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            type(Keyboard.KEYCODE_DELETE);
            idle();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        assertEquals("h", text());
        // Single-line fields, one per IME action. GO, SEARCH and SEND reach the listener as action
        // ids 2, 3 and 4 with no event, while DONE arrives as a KeyEvent with KEYCODE_ENTER.
        int[] options = {EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_DONE};
        List<Integer> actions = new ArrayList<>();
        for (int option : options) {
            startKeyboard(option);
            editor.setOnEditorActionListener((v, id, event) -> actions.add(event == null ? id : event.getKeyCode()));
            type(-4);
            idle();
        }
        assertEquals(List.of(2, 3, 4, KeyEvent.KEYCODE_ENTER), actions);
    }

    /**
     * imeOptions 0 keeps a multi-line editor, where enter inserts a newline. Any other value makes
     * the field single-line with that action.
     */
    private void startKeyboard(int imeOptions) {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        editor = new EditText(a);
        if (imeOptions != 0) {
            editor.setSingleLine();
            editor.setImeOptions(imeOptions);
        }
        a.setContentView(editor);
        editor.requestFocus();
        ((ShadowViewRootImpl) Shadow.extract(editor.getViewRootImpl())).callWindowFocusChanged(true);
        EditorInfo info = new EditorInfo();
        InputConnection ic = editor.onCreateInputConnection(info);
        host = Robolectric.buildService(KeyBoard_Service.class).create();
        ime = host.get();
        // The service is driven through its InputMethod interface: bindInput and startInput hand
        // over the editor's connection and EditorInfo, and only then is onStartInputView called.
        InputMethod im = (InputMethod) ime.onCreateInputMethodInterface();
        im.bindInput(new InputBinding(ic, new Binder(), 1, 1));
        im.startInput(ic, info);
        ime.onStartInputView(info, false);
    }

    private void type(int... codes) {
        for (int c : codes) {
            // onKey is called directly, with the code as the only entry of its codes array; letter
            // keys use their char value as the code.
            ime.onKey(c, new int[] {c});
        }
    }

    /**
     * Matches on each key's primary code and returns that key's label, or null when the current
     * layout has no key for the letter.
     */
    private String label(char letter) {
        for (Keyboard.Key k : KeyBoard_Service.keyboardView.getKeyboard().getKeys()) {
            if (k.codes[0] == letter) return String.valueOf(k.label);
        }
        return null;
    }

    private String text() {
        return editor.getText().toString();
    }

    private static void idle() {
        // Runs everything queued on the main looper; the enter path and the pre-N delete path need
        // this before their text appears.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
