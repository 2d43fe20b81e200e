/*
 * Guides the user through two steps for this app's keyboard: opening the system input method
 * settings, then opening the keyboard picker. onCreate binds the step views, chooses a frame
 * drawable for the key view from the stored THEMECOLOR value and wires each step layout to its
 * system screen. onResume runs after onCreate and again each time the user returns from those
 * screens. It shows each step icon at full alpha or dims it to 0.4 according to the current state.
 */
package com.obdalio.whatsapptextstyler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import obdalio.extra.PLog;
import obdalio.preference.PSharedPreference;

public class EnableKeyboard extends Activity {

    public static ImageView step2;
    ImageView step1;
    RelativeLayout step1L, step2L;
    TextView key;

    @Override
    protected void onResume() {
        super.onResume();
        // Step 1 shows as done when this package appears among the enabled input methods.
        if (isUsingCustomInputMethod()) {
            step1.setAlpha(1f);

        } else {
            step1.setAlpha(0.4f);
            step2.setAlpha(0.4f);
        }

        // This block runs after the one above and always sets step2. The KEYBOARD preference alone
        // therefore decides step 2's alpha, and the earlier dimming of step2 is always
        // overwritten.
        if (PSharedPreference.getBoolean(EnableKeyboard.this, "KEYBOARD", false)) {
            PLog.print("Set 1");
            step2.setAlpha(1f);
        } else {
            PLog.print("Set 0.4");
            step2.setAlpha(0.4f);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable_keyboard);
        step1 = findViewById(R.id.step1I);
        step2 = findViewById(R.id.step2I);
        step1L = findViewById(R.id.step1Layout);
        step2L = findViewById(R.id.step2Layout);
        key = findViewById(R.id.key);
        // The default stored value matches none of the cases below, so with no saved theme the
        // default frame is used.
        int themeColor = PSharedPreference.getInteger(getApplicationContext(), "THEMECOLOR", -16359854);
        switch (themeColor) {
            case -14635580: // Cyan
                key.setBackgroundResource(R.drawable.frame_cyan);
                break;
            case -11161086: // Green
                key.setBackgroundResource(R.drawable.frame_green);
                break;
            case -13937211: // Blue
                key.setBackgroundResource(R.drawable.frame_blue);
                break;
            case -290547: // Orange
                key.setBackgroundResource(R.drawable.frame_orange);
                break;
            case -579068: // Red
                key.setBackgroundResource(R.drawable.frame_red);
                break;
            case -5888574: // Purple
                key.setBackgroundResource(R.drawable.frame_purple);
                break;
            case -457842: // Pink
                key.setBackgroundResource(R.drawable.frame_pink);
                break;
            default: // Default
                key.setBackgroundResource(R.drawable.frame_default);
                break;
        }
        step1L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                EnableKeyboard.this.startActivity(intent);
            }
        });
        step2L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) EnableKeyboard.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Opens the system dialog for choosing the active keyboard. This activity is not
                // told which keyboard the user picks, so step 2's state comes only from the
                // KEYBOARD preference.
                inputMethodManager.showInputMethodPicker();
            }
        });


    }

    public boolean isUsingCustomInputMethod() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // The check searches the list's string form for the package name as a substring instead of
        // comparing each entry's package. Any enabled entry whose text contains the name therefore
        // counts.
        String enabledInputMethods = inputMethodManager.getEnabledInputMethodList().toString();
        PLog.print("List = " + enabledInputMethods);
        if (enabledInputMethods.contains(getPackageName())) {
            return true;
        } else {
            return false;
        }
    }
}
