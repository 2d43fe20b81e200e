/*
 * Attaches a click listener to the given image that builds a mailto SENDTO intent, with a subject
 * naming the app label and version name, and starts it from the activity.
 */
package com.obdalio.whatsapptextstyler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import obdalio.popup.PToast;

/**
 * Turns an image into a button that opens an e-mail draft for sending a suggestion about the app.
 */
public class Suggest {

    public Suggest(final Activity activity, ImageView imageView) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SENDTO with a bare mailto: URI limits the handlers to e-mail apps; no recipient
                // is filled in.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Suggestion for "
                        + activity.getApplicationInfo().loadLabel(activity.getPackageManager())
                        + " " + BuildConfig.VERSION_NAME);
                // With no app able to handle mailto, startActivity throws, so a toast is shown
                // instead of the activity crashing.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    PToast.showT(activity, "No e-mail app found");
                }
            }
        });
    }
}
