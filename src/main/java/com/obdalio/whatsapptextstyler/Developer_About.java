/*
 * Builds its whole screen in code: a single centered 20sp TextView, set as the activity's only
 * content view, showing the app label and version.
 */
package com.obdalio.whatsapptextstyler;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows the app's name and version.
 */
public class Developer_About extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView about = new TextView(this);
        about.setGravity(Gravity.CENTER);
        about.setTextSize(20);
        // The label is loaded from the manifest through the package manager; the version name and
        // code are build-time constants.
        about.setText(getApplicationInfo().loadLabel(getPackageManager()) + "\nVersion " + BuildConfig.VERSION_NAME
                + " (" + BuildConfig.VERSION_CODE + ")");
        setContentView(about);
    }
}
