/*
 * Runs a soft keyboard whose letter keys type styled characters. The input view is rebuilt on each
 * input start: a layout is picked from a stored theme value, and the letter labels come from the
 * style array named by the stored "KEY" selection. onKey routes each press to one of three
 * outcomes: committing text through the current InputConnection, swapping between letter and
 * symbol layouts, or opening Keyboard_Styles. The static keyboardView, SelKeyboard and isSymbol
 * are shared with the static setKeyboardView, so that method needs onCreateInputView to have set
 * keyboardView first. Binding and unbinding store a "KEYBOARD" flag and change the alpha of
 * EnableKeyboard.step2.
 */
package com.obdalio.whatsapptextstyler;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.util.List;

import obdalio.extra.PLog;
import obdalio.preference.PSharedPreference;

public class KeyBoard_Service extends InputMethodService implements
		KeyboardView.OnKeyboardActionListener {
	Keyboard keyboard_rounded;
	/**
	 * Static so the static setKeyboardView can relabel it; it holds whichever view
	 * onCreateInputView inflated last.
	 */
	static KeyboardView keyboardView;
	/**
	 * Current style selection: 0 and -1 are plain capitals and lower case, 1 to 32 pick
	 * Text_Styler arrays.
	 */
	static int SelKeyboard = 1;
	/**
	 * True while the symbol layout is showing; shift and the one-shot drop to lower case are
	 * skipped then.
	 */
	static boolean isSymbol = false;

	@Override
	public void onBindInput() {
		super.onBindInput();
		// Any exception from storing the flag or changing the alpha is logged and swallowed, so
		// binding goes on regardless.
		try {
			PSharedPreference.setBoolean(getApplicationContext(), "KEYBOARD",
					true);
			EnableKeyboard.step2.setAlpha(1f);
		} catch (Exception e) {
			PLog.print("ImageView Alpha Exception");
		}
	}

	@Override
	public void onStartInputView(EditorInfo attribute, boolean restarting) {
		super.onStartInputView(attribute, restarting);
		// A new view is built on every input start, so a changed theme or style shows the next
		// time a field takes input.
		setInputView(onCreateInputView());
	}

	@Override
	public boolean onUnbind(Intent intent) {
		try {
			PSharedPreference.setBoolean(getApplicationContext(), "KEYBOARD",
					false);
			EnableKeyboard.step2.setAlpha(0.4f);
		} catch (Exception e) {
			PLog.print("ImageView Alpha Exception");
		}
		return super.onUnbind(intent);
	}

	@Override
	public View onCreateInputView() {
		int themeColor = PSharedPreference.getInteger(getApplicationContext(),
				"THEMECOLOR", -16359854);
		// The stored default matches none of the cases, so with no saved theme the default layout
		// is used, as for any other unmatched value.
		switch (themeColor) {

		case -579068:
			keyboardView = (KeyboardView) getLayoutInflater().inflate(
					R.layout.keyboard_view_red, null);
			break;
		case -11161086:
			keyboardView = (KeyboardView) getLayoutInflater().inflate(
					R.layout.keyboard_view_green, null);
			break;
		case -13937211:
			keyboardView = (KeyboardView) getLayoutInflater().inflate(
					R.layout.keyboard_view_blue, null);
			break;
		case -457842:
			keyboardView = (KeyboardView) getLayoutInflater().inflate(
					R.layout.keyboard_view_pink, null);
			break;
		case -290547:
			keyboardView = (KeyboardView) getLayoutInflater().inflate(
					R.layout.keyboard_view_orange, null);
			break;
		case -5888574:
			keyboardView = (KeyboardView) getLayoutInflater().inflate(
					R.layout.keyboard_view_purple, null);
			break;
		case -14635580:
			keyboardView = (KeyboardView) getLayoutInflater().inflate(
					R.layout.keyboard_view_cyan, null);
			break;
		default:
			keyboardView = (KeyboardView) getLayoutInflater().inflate(
					R.layout.keyboard_view_default, null);
			break;
		}
		// Always starts on the letter layout; setKeyboardView then relabels it from the stored
		// selection, which defaults to 0, plain capitals.
		keyboard_rounded = new Keyboard(this, R.xml.keyboard_final);
		keyboardView.setKeyboard(keyboard_rounded);
		keyboardView.setOnKeyboardActionListener(this);
		setKeyboardView(PSharedPreference.getInteger(getApplicationContext(),
				"KEY", 0));
		return keyboardView;
	}

	@Override
	public void onPress(int primaryCode) {
	}

	@Override
	public void onRelease(int primaryCode) {
	}

	@Override
	public void onText(CharSequence text) {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeUp() {
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		InputConnection ic = getCurrentInputConnection();
		EditorInfo ei;
		// With no connected editor the press is dropped before any sound plays.
		if (ic == null)
			return;
		playSound(primaryCode);
		switch (primaryCode) {
		case Keyboard.KEYCODE_DELETE:
			CharSequence selectedText = ic.getSelectedText(0);
			if (TextUtils.isEmpty(selectedText)) {
				// Removes one code point, so a surrogate pair goes as a whole. The call exists
				// only from API N; below that a Delete key is sent, and the editor removes the
				// character before the cursor.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					ic.deleteSurroundingTextInCodePoints(1, 0);
				} else {
					sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
				}
			} else {
				// Committing an empty string replaces the selection, so a whole selection goes in
				// one press.
				ic.commitText("", 1);
			}
			break;
		case Keyboard.KEYCODE_DONE:
			ei = getCurrentInputEditorInfo();
			// Only the action bits are compared; Go, Search and Send run the editor's action,
			// while any other option sends a single Enter key-down event.
			switch (ei.imeOptions & EditorInfo.IME_MASK_ACTION) {
			case EditorInfo.IME_ACTION_GO:
				sendDefaultEditorAction(true);
				break;
			case EditorInfo.IME_ACTION_SEARCH:
				sendDefaultEditorAction(true);
				break;
			case EditorInfo.IME_ACTION_SEND:
				sendDefaultEditorAction(true);
				break;
			default:
				ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
						KeyEvent.KEYCODE_ENTER));
				break;
			}
			break;
		// Opens the style screen; the new-task flag is needed because startActivity is called from
		// a service, not an Activity.
		case -501:
			Intent dialogIntent = new Intent(this, Keyboard_Styles.class);
			dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(dialogIntent);
			break;
		case Keyboard.KEYCODE_SHIFT:
			// Shift only swaps plain capitals (0) and plain lower case (-1); with a styled
			// selection or the symbol layout it does nothing.
			if (SelKeyboard == 0 && isSymbol == false)
				setKeyboardView(-1);
			else if (SelKeyboard == -1 && isSymbol == false)
				setKeyboardView(0);
			break;
		case -505:
			// Each toggle builds a fresh Keyboard from XML, so earlier labels are lost. Returning
			// to letters reapplies the stored selection, not SelKeyboard; for example, after
			// shifting to -1 with "KEY" at 0, the keys come back as capitals.
			if (isSymbol == false) {
				isSymbol = true;
				keyboard_rounded = new Keyboard(this, R.xml.keyboard_symbol);
				keyboardView.setKeyboard(keyboard_rounded);
			} else {
				isSymbol = false;
				keyboard_rounded = new Keyboard(this, R.xml.keyboard_final);
				keyboardView.setKeyboard(keyboard_rounded);
				setKeyboardView(PSharedPreference.getInteger(
						getApplicationContext(), "KEY", 0));
			}
			break;
		case 400:
			ic.commitText("♡", 1);
			break;
		case 401:
			ic.commitText("☆", 1);
			break;
		case 402:
			ic.commitText("■", 1);
			break;
		case 403:
			ic.commitText("□", 1);
			break;
		case 404:
			ic.commitText("÷", 1);
			break;
		case 405:
			ic.commitText("₹", 1);
			break;
		case 406:
			ic.commitText("×", 1);
			break;
		case 407:
			ic.commitText("½", 1);
			break;
		case 408:
			ic.commitText("¼", 1);
			break;
		case 409:
			ic.commitText("░", 1);
			break;
		case 410:
			ic.commitText("«", 1);
			break;
		case 411:
			ic.commitText("»", 1);
			break;
		case 412:
			ic.commitText("♥", 1);
			break;
		case 413:
			ic.commitText("☼", 1);
			break;
		case 414:
			ic.commitText("♫", 1);
			break;
		case 415:
			ic.commitText("[", 1);
			break;
		case 416:
			ic.commitText("]", 1);
			break;
		case 417:
			ic.commitText("‼", 1);
			break;
		default:

			// The key code is cast to a single char and passed with the current style array to
			// Text_Styler.replace, and the result is committed.
			String[] myArray = getArray(SelKeyboard);
			ic.commitText(
					Text_Styler.replace(String.valueOf((char) primaryCode),
							myArray), 1);
			// Capitals last for one letter: after a letter typed with selection 0, the keys drop
			// to lower case (-1).
			if (SelKeyboard == 0 && isSymbol == false)
				setKeyboardView(-1);
			break;
		}
	}

	/**
	 * Stores the selection and relabels 26 letter keys of the current keyboard from the style
	 * array, by key-list position. For example, position 20 gets entry 0, which is "A" in
	 * DefaultArray. The positions assume the key order of keyboard_final, and each array needs at
	 * least 26 entries. Only labels change here; key codes stay as loaded.
	 */
	public static void setKeyboardView(int selection) {
		isSymbol = false;
		if (!isSymbol) {
			SelKeyboard = selection;
			String[] myArray = getArray(selection);
			Keyboard myKeyboard = keyboardView.getKeyboard();
			List<Keyboard.Key> myKeys = myKeyboard.getKeys();
			// Relabel the letter keys with the selected style's characters
			myKeys.get(20).label = myArray[0];

			myKeys.get(34).label = myArray[1];

			myKeys.get(32).label = myArray[2];

			myKeys.get(22).label = myArray[3];

			myKeys.get(12).label = myArray[4];

			myKeys.get(23).label = myArray[5];

			myKeys.get(24).label = myArray[6];

			myKeys.get(25).label = myArray[7];

			myKeys.get(17).label = myArray[8];

			myKeys.get(26).label = myArray[9];

			myKeys.get(27).label = myArray[10];

			myKeys.get(28).label = myArray[11];

			myKeys.get(36).label = myArray[12];

			myKeys.get(35).label = myArray[13];

			myKeys.get(18).label = myArray[14];

			myKeys.get(19).label = myArray[15];

			myKeys.get(10).label = myArray[16];

			myKeys.get(13).label = myArray[17];

			myKeys.get(21).label = myArray[18];

			myKeys.get(14).label = myArray[19];

			myKeys.get(16).label = myArray[20];

			myKeys.get(33).label = myArray[21];

			myKeys.get(11).label = myArray[22];

			myKeys.get(31).label = myArray[23];

			myKeys.get(15).label = myArray[24];

			myKeys.get(30).label = myArray[25];
			// Setting the keyboard again makes the view redraw its keys with the new labels.
			keyboardView.setKeyboard(myKeyboard);
		}
	}

	/**
	 * Maps a selection to its array; any value outside -1 to 32 falls back to the rounded style,
	 * the same as 1.
	 */
	private static String[] getArray(int selection) {
		String[] myArray;
		switch (selection) {
		case 0:
			myArray = DefaultArray;
			break;
		case -1:
			myArray = DefaultArraysmall;
			break;
		case 1:
			myArray = Text_Styler.myArray_Rounded;
			break;
		case 2:
			myArray = Text_Styler.myArray_Style8;
			break;
		case 3:
			myArray = Text_Styler.myArray_Flip;
			break;
		case 4:
			myArray = Text_Styler.myArray_Blue;
			break;
		case 5:
			myArray = Text_Styler.myArray_stylish;
			break;
		case 6:
			myArray = Text_Styler.myArray_Funky;
			break;
		case 7:
			myArray = Text_Styler.myArray_Style7;
			break;
		case 8:
			myArray = Text_Styler.myArray_square;
			break;
		case 9:
			myArray = Text_Styler.Array_lindu_full;
			break;
		case 10:
			myArray = Text_Styler.Array_lindA_full;
			break;
		case 11:
			myArray = Text_Styler.SlashText_full;
			break;
		case 12:
			myArray = Text_Styler.RefText_full;
			break;
		case 13:
			myArray = Text_Styler.INAPP_N3;
			break;
		case 14:
			myArray = Text_Styler.myArray_Sparkle;
			break;
		case 15:
			myArray = Text_Styler.myArray_ChinType;
			break;
		case 16:
			myArray = Text_Styler.myArray_JapType;
			break;
		case 17:
			myArray = Text_Styler.myArray_round;
			break;
		case 18:
			myArray = Text_Styler.INAPP_N2;
			break;
		case 19:
			myArray = Text_Styler.myArray_valel;
			break;
		case 20:
			myArray = Text_Styler.myArray_smallCap;
			break;
		case 21:
			myArray = Text_Styler.myArray_Arrow;
			break;
		case 22:
			myArray = Text_Styler.myArray_Bloody;
			break;
		case 23:
			myArray = Text_Styler.myArray_Symbolic;
			break;
		case 24:
			myArray = Text_Styler.myArray_fullyStylish;
			break;
		case 25:
			myArray = Text_Styler.myArray_ChinNew;
			break;
		case 26:
			myArray = Text_Styler.myArray_Style1;
			break;
		case 27:
			myArray = Text_Styler.myArray_Style2;
			break;
		case 28:
			myArray = Text_Styler.myArray_Style3;
			break;
		case 29:
			myArray = Text_Styler.myArray_Style4;
			break;
		case 30:
			myArray = Text_Styler.myArray_Style5;
			break;
		case 31:
			myArray = Text_Styler.myArray_Style6;
			break;
		case 32:
			myArray = Text_Styler.myArray_Style9;
			break;
		default:
			myArray = Text_Styler.myArray_Rounded;
			break;
		}
		return myArray;
	}

	private void playSound(int keyCode) {
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Codes 10 and 32 match the newline and space characters; Done also gets the return sound,
		// and every other key gets the standard click.
		switch (keyCode) {
		case Keyboard.KEYCODE_DELETE:
			audioManager
					.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE);
			break;
		case 10:
			audioManager
					.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN);
			break;
		case Keyboard.KEYCODE_DONE:
			audioManager
					.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN);
			break;
		case 32:
			audioManager
					.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR);
			break;
		default:
			audioManager
					.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
			break;
		}
	}

	/**
	 * Plain label sets for selections 0 and -1, in alphabet order to match the entry order
	 * setKeyboardView reads.
	 */
	static String[] DefaultArray = { "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z" };
	static String[] DefaultArraysmall = { "a", "b", "c", "d", "e", "f", "g",
			"h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t",
			"u", "v", "w", "x", "y", "z" };

}
